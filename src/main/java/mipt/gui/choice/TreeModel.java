/*
 * Tree model that counts nodes, finds nodes and paths by user object, and applies edits to user
 * objects. Searches run depth-first from a start node and return the first match, comparing by
 * identity unless compareObjectsByEquals is set. Every visited node must be a
 * DefaultMutableTreeNode. valueForPathChanged renames a Named user object, replaces any other one,
 * or only refreshes the node when doNothingWhenChange is set.
 */
package mipt.gui.choice;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import mipt.common.Named;
import mipt.common.NodeIterator;

/**
* + renames Named user objects when a node is edited
* + returns tree nodes count
*/

public class TreeModel extends DefaultTreeModel
{
	private static final long serialVersionUID = -135235613298043036L;

	protected boolean doNothingWhenChange = false;
	protected boolean compareObjectsByEquals = false;

	public TreeModel(TreeNode root) {super(root);}
	public TreeModel(TreeNode root, boolean asksAllowsChildren) {super(root, asksAllowsChildren);}

	public int getTotalChildCount() {return getTotalChildCount((TreeNode) getRoot());}
	
	/**
	 * Counts every node below parent, not parent itself.
	 */
	public int getTotalChildCount(TreeNode parent)
	{
		int n = parent.getChildCount();
		int m = 0;
		// Each child adds itself plus its own descendants: a root with child A holding three
		// leaves and leaf child B gives (1+3)+(1+0) = 5.
		for (int i=0; i<n; i++) m += 1 + getTotalChildCount(parent.getChildAt(i));      
		return m;
	}
	
	public Iterator iterator() {return new NodeIterator((TreeNode) getRoot(), false);}
	
	public final DefaultMutableTreeNode nodeOf(Object value)
	{
		return nodeOf((DefaultMutableTreeNode)getRoot(), value);
	}	
	
	public int nodeIndexOf(DefaultMutableTreeNode node, Object value)
	{
		// Returns the index of node's direct child whose subtree holds value, or -1; node itself
		// is not tested.
		int n = node.getChildCount();
		for (int i=0; i<n; i++)
			if (nodeOf((DefaultMutableTreeNode) node.getChildAt(i), value) != null)
				return i;
		
		return -1;
	}

	public DefaultMutableTreeNode nodeOf(DefaultMutableTreeNode node, Object value)
	{
		boolean equal;
		// With equals, a null user object matches only a null value, and equals is called on the
		// user object, not on value.
		if (compareObjectsByEquals)
			if (node.getUserObject() == null)
				equal = value == null;
			else
				equal = node.getUserObject().equals(value);
		else
			equal = node.getUserObject() == value;
		
		if (equal) return node;
		
        int n = node.getChildCount();
		for (int i=0; i<n; i++)
		{
			DefaultMutableTreeNode result = nodeOf((DefaultMutableTreeNode) node.getChildAt(i), value);
		
			if (result != null)
				return result;
		}
		
		return null;
	}	
	
	public final TreePath pathOf(Object value)
	{
		return pathOf((DefaultMutableTreeNode)getRoot(), value);
	}	
	
	public final TreePath pathOf(DefaultMutableTreeNode node, Object value)
	{
		DefaultMutableTreeNode result = nodeOf(node, value);
		
		if (result == null) return null;
		
		// getPath runs up to the tree's root, so the path starts there even when the search began
		// lower down.
		return new TreePath(result.getPath());
	}

	public void setDoNothingWhenChange(boolean doNothing) {doNothingWhenChange = doNothing;}

	/** Renames a Named user object or replaces the user object, unless doNothingWhenChange is set */
    public void valueForPathChanged(TreePath path, Object newValue)
	{
    	DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
        
        if (doNothingWhenChange)
        {
            // Listeners are still told the node changed, so views redraw it with the unchanged
            // user object.
            nodeChanged(node);
        	
        	return;
        }
      	
    	Object userObject = node.getUserObject();
    	
    	if (userObject instanceof Named)
    	    ((Named) userObject).setName((String) newValue);
    	else
    	    node.setUserObject(newValue);
    	
	    nodeChanged(node);
	}

	public boolean isCompareObjectsByEquals() {
		return compareObjectsByEquals;
	}
	public void setCompareObjectsByEquals(boolean compareObjectsByEquals) {
		this.compareObjectsByEquals = compareObjectsByEquals;
	}
}
