/*
 * Swing tree that turns arrays, Hashtables, Vectors or existing nodes into a
 * mipt.gui.choice.TreeModel, shows user objects by name, expands or collapses whole subtrees and
 * starts editing at nodes found by user object. Most constructors first build a bare root through
 * Tree(Object), then swap in a model from createModel, which wraps the root made by createRoot;
 * only Tree(TreeModel) keeps the given model as is. nodeOf, pathOf and startEditingObject cast the
 * current model to TreeModel, and insertNodeInto casts it to DefaultTreeModel. updateUI reinstalls
 * the renderer and an editor built from it, and setEditClickCount passes its count on to that
 * editor.
 */
package mipt.gui.choice;

import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 Tree that builds its model from arrays, hashtables, vectors or nodes.
* Supports expanding or collapsing whole subtrees
* Supports editing of nodes by user object
*/

public class Tree extends JTree
{
	private static final long serialVersionUID = 6544512755496417544L;
	
	/**
	 * Click count as the caller set it; getEditClickCount reports it raised to at least 1, so a
	 * stored 0 or -3 reads back as 1.
	 */
	protected int editClickCount = 1;
	
	/**
	 * Tree(Object) leaves a root whose user object is null, and createRoot returns that TreeNode
	 * unchanged, so the result is an empty tree backed by TreeModel.
	 */
	public Tree() {this((Object)null); setModel(createModel(getModel().getRoot(), false));}
	
	public Tree(Object[] value)
	{
		this((Object) null);
		setModel(createModel(value));
		// The root built for a collection holds only the getRootObject label, so it is hidden and
		// its children show as top-level rows with expand handles.
		setRootVisible(false);
		setShowsRootHandles(true);
	}
	
	public Tree(Object rootObject)
	{
		super(new DefaultMutableTreeNode(rootObject, true), false);
	}
	
	public Tree(Hashtable value)
	{
		this((Object) null);
		setModel(createModel(value));
		setRootVisible(false);
		setShowsRootHandles(true);
	}
	
	public Tree(Vector value)
	{
		this((Object) null);
		setModel(createModel(value));
		setRootVisible(false);
		setShowsRootHandles(true);
	}
	
	public Tree(javax.swing.tree.TreeModel newModel) {super(newModel);}
	public Tree(TreeNode root) {this((Object) null); setModel(createModel(root, false));}
	public Tree(TreeNode root, boolean asksAllowsChildren) {this((Object) null); setModel(createModel(root, asksAllowsChildren));}
	
	/** Shows the name of the user object of DefaultMutableTreeNode */
    public String convertValueToText(Object value, boolean selected,
							         boolean expanded, boolean leaf, int row,
									 boolean hasFocus)
	{
    	// Nodes are labelled by DefaultCellRenderer.convertName applied to their user object; any
    	// other value falls back to JTree's own text.
    	if (value instanceof DefaultMutableTreeNode)
    		return DefaultCellRenderer.convertName(((DefaultMutableTreeNode) value).getUserObject());
	    
    	return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
	}
	
	protected javax.swing.tree.TreeModel createModel(Object value) {return createModel(value, false);}
	
	protected javax.swing.tree.TreeModel createModel(Object value, boolean askAllowsChildren)
	{
		return new mipt.gui.choice.TreeModel(createRoot(value), askAllowsChildren);
	}
	
	public TreeNode createRoot(Object value)
	{
		// A null value yields a root whose user object is null, not the getRootObject label.
		if (value == null) return new DefaultMutableTreeNode(null);
		if (value instanceof TreeNode) return (TreeNode) value;
		
		if ((value instanceof Object[]) || (value instanceof Hashtable) || (value instanceof Vector))
		{
			DefaultMutableTreeNode root = new DefaultMutableTreeNode(getRootObject());
			// createChildren adds a DynamicUtilTreeNode for each array or Vector element, or for
			// each Hashtable key, and nested collections become those nodes' children.
			JTree.DynamicUtilTreeNode.createChildren(root, value);
			return root;
		}
	    
		// Any other object gives a lone labelled root, and the value itself is not kept in the
		// tree.
		return new DefaultMutableTreeNode(getRootObject());
	}

	public final int 	getEditClickCount() {return editClickCount < 1 ? 1 : editClickCount;}
	protected Object 	getRootObject() {return "root";}
	
	public void insertNodeInto(MutableTreeNode newChild, MutableTreeNode parent, int index)
	{
		((DefaultTreeModel) getModel()).insertNodeInto(newChild, parent, index);
		// When the root gains its first child, the root path is expanded so that child shows even
		// while the root is hidden.
		if (parent == getModel().getRoot() && parent.getChildCount() == 1)
			expandPath(new TreePath(parent));
	}

	/**
	 * Both lookups throw ClassCastException unless the model is a mipt.gui.choice.TreeModel.
	 */
	public final DefaultMutableTreeNode nodeOf(Object value) {return ((TreeModel) getModel()).nodeOf(value);}	
	public final TreePath pathOf(Object value) {return ((TreeModel) getModel()).pathOf(value);}

	public void setEditClickCount(int clickCount)
	{
		editClickCount = clickCount;
		// The editor gets the raw count, not the clamped one, and only when the current editor is
		// a DefaultTreeEditor.
		if (getCellEditor() instanceof DefaultTreeEditor)
			((DefaultTreeEditor) getCellEditor()).getRealEditor().setClickCountToStart(clickCount);
	}
	
	public void setExpanded(boolean expanded)
	{
		TreePath rootPath = new TreePath(getModel().getRoot());
		
		// Collapsing keeps a hidden root expanded and collapses each top-level subtree instead, so
		// those children stay listed.
		if (expanded || isRootVisible())
		    setExpandedPath(rootPath, expanded);
		else
		{
			TreeNode root = (TreeNode) getModel().getRoot();
			int n = root.getChildCount();
			for (int i=0; i<n; i++)
				setExpandedPath(rootPath.pathByAddingChild(root.getChildAt(i)), false);
		}
	}
	
	public void setExpandedPath(TreePath path, boolean expanded)
	{
		TreeNode node = (TreeNode) path.getLastPathComponent();
        int n = node.getChildCount();
        for (int i=0; i<n; i++)
        {
        	TreeNode child = node.getChildAt(i);
        	
        	// Leaves are skipped, and each child subtree is set before this path, so the whole
        	// subtree ends in one state.
        	if (!child.isLeaf())
        	    setExpandedPath(path.pathByAddingChild(child), expanded);
        }

        setExpandedState(path, expanded);
	}

	public boolean startEditingObject(Object userObject)
	{
		TreePath path = pathOf(userObject);
		if (path == null) return false;
		
		// startEditingAtPath does nothing on a tree that is not editable, so true only means the
		// object was found.
		startEditingAtPath(path);
		return true;
	}
	
	public boolean startEditingSelected()
	{
		TreePath path = getSelectionPath();
		if (path == null) return false;

		startEditingAtPath(path);
		return true;
	}
	
	/** It is important to update Editor */
	public void updateUI()
	{
		// JTree's constructor calls updateUI, so this also installs the renderer and editor at
		// creation; the editor is built around this same renderer instance.
		DefaultTreeCellRenderer renderer = new DefaultTreeRenderer();
		setCellRenderer(renderer);
		setCellEditor(new DefaultTreeEditor(this, renderer));
	    super.updateUI();
	}
	
	/**
	 * Each listener is wrapped in its own List.MouseToActionConverter and registered as a mouse
	 * listener.
	 */
	public void addActionListener(ActionListener listener) {addMouseListener(new List.MouseToActionConverter(listener));}
}
