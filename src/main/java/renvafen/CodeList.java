/*
 * Root node of the code-list tree. It keeps its children, usually games, in an ArrayList whose
 * order is the child order the Swing tree sees. It has no parent of its own unless setParent is
 * called, and removeFromParent does nothing.
 */
package renvafen;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class CodeList implements MutableTreeNode {
	private ArrayList<MutableTreeNode> children;
	private MutableTreeNode parent;

	public CodeList() {
		parent = null;
		children = new ArrayList<MutableTreeNode>();
	}
        
        public String toString(){
            return "Code List";
        }

	/**
	 * Accepts any MutableTreeNode and appends it at the end; the child's own parent reference is
	 * left unchanged.
	 */
	public void addGame(MutableTreeNode game) {
		children.add(game);
	}

        /**
         * Clears all games from this code list
         *
         */
	public void clearGames() {
            children.clear();
        }

	/**
	 * Removes the first element equal to the game; if it is absent the list stays as it was.
	 */
	public void removeGame(Game thegame) {
		children.remove(thegame);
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

	/**
	 * The Enumdapter wraps a live ArrayList iterator, so adding or removing children while the
	 * enumeration is in use makes the next step throw ConcurrentModificationException.
	 */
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
        //This is a no-operation.
    }


    public void remove(int index) {
        children.remove(index);
    }


    public void removeFromParent() {
        //this is a no-op... can't remove the root.
    }
}
