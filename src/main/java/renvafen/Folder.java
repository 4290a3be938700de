package renvafen;

import javax.swing.tree.MutableTreeNode;

/**
 * A Game that also carries an optional allowedOn count and a note.
 */
public class Folder extends Game implements MutableTreeNode {
    private String allowedOn;
    private String note;
    
    public Folder(MutableTreeNode myparent, String name){
        super(myparent, name);
        // Empty strings so isValid can trim them.
        allowedOn = new String();
        note = new String();
    }
    /**
     * allowedOn stays null here. trim() then throws inside isValid's try block, the exception is
     * caught, and such a folder reports invalid.
     */
    public Folder() {
    }

    /**
     * Getter for property allowedOn.
     * @return Value of property allowedOn.
     */
    public String getAllowedOn() {
        return this.allowedOn;
    }

    /**
     * Setter for property allowedOn.
     * @param allowedOn New value of property allowedOn.
     */
    public void setAllowedOn(String allowedOn) {
        String oldValue = this.allowedOn;
        this.allowedOn = allowedOn;
        propertySupport.firePropertyChange("allowedOn", oldValue, allowedOn);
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

    @Override
    public boolean isValid(){
        boolean allowedIsNumber = true;
        try{
            // A blank value is allowed. Otherwise the trimmed text must parse as an int of zero or
            // more. " 3 " passes, while "-1", "3.5", "abc" and values beyond the int range fail.
            if(allowedOn.trim().length() > 0)
                allowedIsNumber = Integer.parseInt(allowedOn.trim()) >= 0;
        }
        catch(Exception ex){
            allowedIsNumber = false;
        }

        // getName() must be non-null here, because a null name throws outside the try block.
        return getName().length() > 0 && allowedIsNumber;
    }
}
