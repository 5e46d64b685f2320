/*
 * Walks a Swing tree, returning each node before its descendants, or only the root's children when
 * not recursive; the root itself comes last, and only if shouldReturnRoot is set. The TreePath
 * holds one Node cursor per level, from the root down to the last returned node, and next, hasNext
 * and remove all work from it. remove requires mutable nodes.
 */
package mipt.common;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
* Iterates tree depth-first order
*/
public class NodeIterator implements Iterator
{

/**
 * Cursor over one node's children; child is the index of the next child to hand out.
 */
protected static class Node
{
    public TreeNode node;
    protected int child = 0;
    public Node(TreeNode node)
    {
        this.node = node;
    }

    public boolean hasMoreChildren()
    {
        if(child < node.getChildCount())
            return true;
        return false;
    }

    public TreeNode getNextChild()
    {
        if(child == node.getChildCount()) return null;
        return node.getChildAt(child++);
    }

    /**
     * The next getNextChild call then returns the sibling that moved into the removed index.
     */
    public void removeChild()
    {
        // child points past the last returned child
        child--;
        ((MutableTreeNode)node).remove(child);
    }
}

protected TreePath path;
protected boolean shouldReturnRoot = false;
protected boolean recursive = true;


public NodeIterator(TreeNode root)
{
    path = new TreePath(new Object[] { new Node(root) });
}

public NodeIterator(TreeNode root, boolean shouldReturnRoot)
{
    this(root);
    this.shouldReturnRoot = shouldReturnRoot;
}

public NodeIterator(TreeNode root, boolean shouldReturnRoot, boolean recursive)
{
    this(root, shouldReturnRoot);
    this.recursive = recursive;
}

public void setRecursive(boolean recursive)
{
    this.recursive = recursive;
}

public void setShouldReturnRoot(boolean shouldReturnRoot)
{
    this.shouldReturnRoot = shouldReturnRoot;
}

protected static Node getCurrentNode(TreePath path)
{
    if(path == null) return null;
    return (Node)path.getLastPathComponent();
}

/**
 * Works on its own copy of the path, climbing the ancestors until one still has unvisited
 * children, so checking does not move the iterator.
 */
protected static boolean hasNext(TreePath path, boolean shouldReturnRoot, boolean recursive)
{
    Node node = getCurrentNode(path);
    if(node == null) return false;
    if(node.hasMoreChildren()) return true;
    if(recursive)
    {
        path = path.getParentPath();
        if(path == null) return shouldReturnRoot;
        return hasNext(path, shouldReturnRoot, recursive);
    }
    return shouldReturnRoot;
}

public boolean hasNext()
{
    return hasNext(path, shouldReturnRoot, recursive);
}

/**
 * Returns null rather than throwing once the walk is over. When the current node has no children
 * left, it pops a level and retries from the parent; a child it returns is pushed, so that child's
 * subtree comes next.
 */
public Object next()
{
    Node node = getCurrentNode(path);
    if(node == null) return null;

    TreeNode treeNode = node.getNextChild();

    if(recursive)
    {
        if(treeNode == null)
        {
            path = path.getParentPath();
            if(path == null)
            {
                if(shouldReturnRoot)
                    treeNode = node.node;
            }
            else
                return next();
        }
        else
        {
            node = new Node(treeNode);
            path = path.pathByAddingChild(node);
        }
    }
    else
    {
        if(treeNode == null)
        {
            if(shouldReturnRoot)
                treeNode = node.node;
            path = null;
        }
    }

    return treeNode;
}

public void remove()
{
    Node node = getCurrentNode(path);
    if(node == null) return;
    // Without recursion the path holds the root only, whose last returned child is removed.
    if(!recursive)
    {
        node.removeChild();
        return;
    }
    // The last returned node is at the top of the path, so popping it and calling its parent's
    // cursor removes it; the walk then goes on with its next sibling.
    path = path.getParentPath();
    if(path == null) return;
    getCurrentNode(path).removeChild();
}

/**
 * If addNode appends children in call order, this prints 1, 2, 2.1, 2.2, 2.2.1; the root is
 * skipped because shouldReturnRoot is false by default.
 */
public static void main(String args[])
{
    ObjectTree tree = new ObjectTree();
    tree.addNode("1", tree.getRoot());
    DefaultMutableTreeNode node = tree.addNode("2", tree.getRoot());
    tree.addNode("2.1", node);
    node = tree.addNode("2.2", node);
    node = tree.addNode("2.2.1", node);
    tree.getRoot().setUserObject("root");
    Iterator iter = new NodeIterator(tree.getRoot());
    while(iter.hasNext())
        System.out.println(iter.next());
}

}
