package mipt.common;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Keeps arbitrary objects as user objects of Swing tree nodes under a root that holds no object of
 * its own.
 */
public class ObjectTree
{
    private DefaultMutableTreeNode root = new DefaultMutableTreeNode();
public ObjectTree() {
	super();
}
public DefaultMutableTreeNode addNode(Object o, DefaultMutableTreeNode parent)
{
	DefaultMutableTreeNode node = new DefaultMutableTreeNode(o);
	parent.add(node);
	return node;
}
 public final DefaultMutableTreeNode getRoot() 
 {
	 return root;
 }
	public Object getObject(TreeNode root) 
	{
		// Throws ClassCastException for any TreeNode that is not a DefaultMutableTreeNode.
		return ((DefaultMutableTreeNode)root).getUserObject();
	}
	public Object[] getChildren(TreeNode root) 
	{
		Object[] children = new Object[root.getChildCount()];
		for(int j = 0; j < children.length; j++)
			children[j] = getObject(root.getChildAt(j));
		return children;
	}
	/**
	 @return Iterator over tree nodes
	 @param root - iteration tree root
	 @param isIncludeThisNode - whether include in iterator current root node
	 @param isIncludeDescendant - whether include in iterator descendants of current root node
	 */
	public Iterator getChildrenIterator(TreeNode root, boolean isIncludeThisNode, boolean isIncludeDescendant)
	{
	// The returned iterator yields user objects, not nodes; anything that is not a
	// DefaultMutableTreeNode, and null, passes through unchanged.
	return new NodeIterator(root, isIncludeThisNode, isIncludeDescendant) {
		public Object next()
		{
			Object next = super.next();
			if( next == null )
				return null;
			if( !(next instanceof DefaultMutableTreeNode) )
				return next;
			return ((DefaultMutableTreeNode)next).getUserObject();
		}
	};
	}
	/**
	 @return Iterator over all nodes including root or all descendants
	 */
	public final Iterator getAllNodesIterator(boolean isIncludeRoot)
	{
		return getChildrenIterator( root, isIncludeRoot, true);
	}
	/**
	 @return node of the subtree holding the same (identical) object, or null
	 */
	public TreeNode findNodeWith(Object element, TreeNode node)
	{
		// Matches by identity, not equals, and searches depth first, so the first match in child
		// order wins.
		if( element == getObject(node) )
			return node;
		int n = node.getChildCount();
		for(int j = 0; j < n; j++)
		{
			TreeNode child = node.getChildAt(j);
			child = findNodeWith( element, child);
			if( child != null )
				return( child);
		}
		return( null);
	}
	public String toString()
	{
		// The root is included, so the first line is the root's user object, printed as "null" for
		// the default root.
		Iterator iter = getAllNodesIterator(true);
		StringBuffer buf = new StringBuffer();
		while( iter.hasNext() )
		{
			buf.append( iter.next() );
			buf.append("\r\n");
		}
		return( buf.toString() );
	}

}
