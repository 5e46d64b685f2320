/*
 * Tree cell editor for the package's Tree that places its text field after icons supplied by
 * Viewable user objects. determineOffset repeats the icon choice made when drawing, so the field
 * starts where the text was drawn. setTree copies the tree's edit click count into the real
 * editor. getRealEditor, setCellEditorByClass and setTree all cast realEditor to this package's
 * DefaultCellEditor.
 */
package mipt.gui.choice;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;

import mipt.gui.Viewable;

public class DefaultTreeEditor extends DefaultTreeCellEditor
{

	public DefaultTreeEditor(Tree tree)
	{
		this(tree, (TreeCellEditor) null);
	}

	public DefaultTreeEditor(Tree tree, DefaultTreeCellRenderer renderer)
	{
		super(tree, renderer);
	}

	public DefaultTreeEditor(Tree tree, DefaultTreeCellRenderer renderer, TreeCellEditor editor)
	{
		super(tree, renderer, editor);
	}

	public DefaultTreeEditor(Tree tree, TreeCellEditor editor)
	{
		// Reuses the tree's renderer only when it is a DefaultTreeCellRenderer, so offsets can use
		// its icon gap; otherwise null.
		super(tree, tree.getCellRenderer() instanceof DefaultTreeCellRenderer ? 
			(DefaultTreeCellRenderer) tree.getCellRenderer() : null, editor);
	}

	protected TreeCellEditor createTreeCellEditor()
	{
		return new DefaultCellEditor(new DefaultTextField(UIManager.getBorder("Tree.editorBorder")));
	}

	protected void determineOffset(JTree tree, Object value,
		boolean isSelected, boolean expanded,
		boolean leaf, int row)
	{
		Object showValue = null;
		if(value instanceof DefaultMutableTreeNode)
		{
			showValue = ((DefaultMutableTreeNode) value).getUserObject();
			if(!(showValue instanceof Viewable)) showValue = null;
		}
		if(showValue == null) super.determineOffset(tree, value, isSelected, expanded, leaf, row);
		else
		{
			// 1 = open icon, 0 = closed icon
			editingIcon = ((Viewable) showValue).getIcon((!leaf && expanded) ? 1 : 0);
			if(editingIcon != null)
			{
				if(renderer != null)
					offset = renderer.getIconTextGap();
				else
					offset = 4;
				// The offset is the gap plus the icon width: a 4-pixel gap and a 16-pixel icon put
				// the text field 20 pixels in, and no icon gives 0.
				offset += editingIcon.getIconWidth();
			}
			else offset = 0;
		}
	}

	public final javax.swing.DefaultCellEditor getRealEditor()
	{
		return (DefaultCellEditor) realEditor;
	}
	
	public TreeCellEditor setCellEditorByClass(Class editorClass)
	{
		try
		{
			// editorClass needs a public constructor taking a JTextField, which receives the
			// current editor's field. Any failure returns null and leaves realEditor unchanged.
			realEditor = (TreeCellEditor) editorClass.getConstructor(new Class[]{Class.forName("javax.swing.JTextField")}).
				newInstance(new Object[]{((DefaultCellEditor) realEditor).getComponent()});
			return realEditor;
		}
		catch(Exception exc)
		{
			return null;
		}
	}

	protected void setTree(JTree tree)
	{
		super.setTree(tree);
		((DefaultCellEditor) realEditor).setClickCountToStart(((Tree) tree).getEditClickCount());
	}
}
