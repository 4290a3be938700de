package renvafen;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A game of the code list. Its children are its folders and codes.
 */
public class Game implements MutableTreeNode {
    private String name;
    private String gameID;
    private String date;
    private ArrayList<MutableTreeNode> children;
    private MutableTreeNode parent;
    protected PropertyChangeSupport propertySupport;

    public Game(MutableTreeNode myparent, String name) {
        this();
        this.name = name;
        parent = myparent;
        gameID = new String();
        date = new String();
    }

    public Game() {
        propertySupport = new PropertyChangeSupport(this);
        children = new ArrayList<MutableTreeNode>();
    }

    public String toString() {
        return name;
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
     * Getter for property gameID.
     * @return Value of property gameID.
     */
    public String getGameID() {
        return this.gameID;
    }

    /**
     * Setter for property gameID.
     * @param gameID New value of property gameID.
     */
    public void setGameID(String gameID) {
        String oldValue = this.gameID;
        this.gameID = gameID;
        propertySupport.firePropertyChange("gameID", oldValue, gameID);
    }

    /**
     * Getter for property date.
     * @return Value of property date.
     */
    public String getDate() {
        return this.date;
    }

    /**
     * Setter for property date.
     * @param date New value of property date.
     */
    public void setDate(String date) {
        String oldValue = this.date;
        this.date = date;
        propertySupport.firePropertyChange("date", oldValue, date);
    }

    /**
     * All fields are required.
     */
    public boolean isValid() {
        return name.length() > 0 && gameID.length() > 0 && date.length() > 0;
    }

    public TreeNode getChildAt(int childIndex) {
        return children.get(childIndex);
    }

    public int getIndex(TreeNode node) {
        return children.indexOf(node);
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public boolean getAllowsChildren() {
        return true;
    }

    public Enumeration children() {
        return new Enumdapter(children.iterator());
    }

    public void setParent(MutableTreeNode newParent) {
        parent = newParent;
    }

    public void remove(MutableTreeNode node) {
        children.remove(node);
    }

    public void insert(MutableTreeNode child, int index) {
        children.add(index, child);
    }

    public void setUserObject(Object object) {
    }

    public void remove(int index) {
        children.remove(index);
    }

    public void removeFromParent() {
        parent.remove(this);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertySupport.removePropertyChangeListener(listener);
    }
}
