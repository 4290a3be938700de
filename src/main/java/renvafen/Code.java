package renvafen;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Leaf node of the code tree. It never has children, so every child query returns an empty answer
 * and the structural mutators do nothing.
 */
public class Code implements MutableTreeNode, Serializable {
    private String name;
    private String code;
    private String note;
    private CodeType codeType;
    private MutableTreeNode parent;
    protected PropertyChangeSupport propertySupport;
    
    public Code(MutableTreeNode myparent, String title) {
        propertySupport = new PropertyChangeSupport(this);
        name = title;
        parent = myparent;
        // Empty strings rather than null, because StringTokenizer throws NullPointerException on
        // null text. The no-arg constructor leaves name, code, note and codeType null.
        code = new String();
        note = new String();
    }

    public Code() {
        propertySupport = new PropertyChangeSupport(this);
    }

    public String toString() {
        return name;
    }

    public TreeNode getChildAt(int childIndex) {
        return null; // No child nodes
    }

    public int getIndex(TreeNode node) {
        return -1;
    }

    public boolean isLeaf() {
        return true;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getChildCount() {
        return 0;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    /**
     * Returns null, not an empty enumeration, so callers must check isLeaf or getChildCount before
     * enumerating.
     */
    public Enumeration children() {
        return null;
    }

    /**
     * Getter for property name.
     * @return Value of property name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Setter for property name.
     * @param name New value of property name.
     */
    public void setName(String name) {
        String oldValue = this.name;
        this.name = name;
        propertySupport.firePropertyChange("name", oldValue, name);
    }

    /**
     * Getter for property code.
     * @return Value of property code.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Setter for property code.
     * @param code New value of property code.
     */
    public void setCode(String code) {
        String oldValue = this.code;
        this.code = code;
        propertySupport.firePropertyChange("code", oldValue, code);
    }

	/**
	 * Used to output text for the code list file
	 * (prepends certain code types with text)
	 * @return String
	 */
	public String getXMLFormattedCode() {
		StringTokenizer output = new StringTokenizer(code);
		String result = new String();
                // codeType must be non-null here. Neither constructor assigns it, so setCodeType
                // or setXMLFormattedCode has to run first.
                result += codeType.getXmlValue();
		// Any whitespace, including the newlines prettyPrint inserts, collapses to single spaces,
		// and a trailing space is left. With "master " and "A B\nC" the result is "master A B C ".
		while (output.hasMoreTokens()) {
			result += output.nextToken() + " ";
		}
		return result;
	}
	
	/**
	 * Used to input text INTO the Codelist which can be later
	 * output by getXMLFormattedCode()
	 * @param formCode String
	 */
	public void setXMLFormattedCode(String formCode) {
            //determine the code type
            String rawCode = formCode;
            // Assigns codeType and code directly, so unlike the setters no property change events
            // fire and bound panels are not notified.
            List<CodeType> codeTypes = CodeType.GetTypeList();
            // Falls back to the first type, whose prefix is empty, when no prefix matches.
            codeType = codeTypes.get(0);
            for(CodeType ct : codeTypes){
                // Empty prefixes are skipped because every string starts with "". The trailing
                // space in each prefix means "masterX" does not match "master ".
                if(ct.getXmlValue().length() > 0 && rawCode.startsWith(ct.getXmlValue())){
                    rawCode = rawCode.substring(ct.getXmlValue().length());
                    codeType = ct;
                    break;
                }
            }
            
            //Now actually set code....
            code = prettyPrint(rawCode);
	}

	// Puts two tokens on each line.
	public String prettyPrint(String code) {
		// Whitespace is normalised as in getXMLFormattedCode. "a b c" becomes "a b\nc ", so an odd
		// token count ends with a space and an even count ends with a newline.
		StringTokenizer read = new StringTokenizer(code);
		String output = new String();
		int lines = 0;
		while (read.hasMoreTokens()) {
			output += read.nextToken();
			lines++;
			// The counter only ever holds 0 or 1 between tokens, so it cannot grow.
			if (lines % 2 == 0) {
				lines -= 2;
				output += "\n";
			} else {
				output += " ";
			}
		}
		return output;
	}
    /**
     * Getter for property note.
     * @return Value of property note.
     */
    public String getNote() {
        return this.note;
    }

    /**
     * Setter for property note.
     * @param note New value of property note.
     */
    public void setNote(String note) {
        String oldValue = this.note;
        this.note = note;
        propertySupport.firePropertyChange("note", oldValue, note);
    }

    /**
     * Getter for property codeType.
     * @return Value of property codeType.
     */
    public CodeType getCodeType() {
        return this.codeType;
    }

    /**
     * Setter for property codeType.
     * @param codeType New value of property codeType.
     */
    public void setCodeType(CodeType codeType) {
        CodeType oldValue = this.codeType;
        this.codeType = codeType;
        propertySupport.firePropertyChange("codeType", oldValue, codeType);
    }

    public void setParent(MutableTreeNode newParent) {
        parent = newParent;
    }

    public void remove(MutableTreeNode node) {
    }

    public void insert(MutableTreeNode child, int index) {
    }

    public void setUserObject(Object object) {
    }

    public void remove(int index) {
    }

    public void removeFromParent() {
        // parent must be non-null, which is not the case after the no-arg constructor until
        // setParent is called.
        parent.remove(this);
    }



    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.removePropertyChangeListener(listener);
    }
    
}
