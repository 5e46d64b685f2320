/*
 * Draws tree cells whose DefaultMutableTreeNode holds a Named object using its name and, for
 * Viewable objects, their own icon and font style. All other nodes get the standard Swing
 * rendering. When the object offers no icon for the current state, the standard leaf, open or
 * closed icon is used instead.
 */
package mipt.gui.choice;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import mipt.common.Named;
import mipt.gui.Viewable;

public class DefaultTreeRenderer extends DefaultTreeCellRenderer
{

	public Component getTreeCellRendererComponent(JTree tree, Object value,
		boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
		setEnabled(tree.isEnabled());
		if(sel)
			setForeground(getTextSelectionColor());
		else
			setForeground(getTextNonSelectionColor());
		setFont(tree.getFont());

		//Show icon
		{
			Object showValue = null;
			if(value instanceof DefaultMutableTreeNode)
			{
				showValue = ((DefaultMutableTreeNode) value).getUserObject();
				if(!(showValue instanceof Named)) showValue = null;
			}
			if(showValue == null) return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

			// A disabled tree asks for the disabled icon; an enabled one asks for the open icon on
			// expanded non-leaf nodes, else the plain icon.
			int whatIcon = tree.isEnabled() ? ((!leaf && expanded) ? Viewable.OPEN_ICON : Viewable.ICON) : Viewable.DISABLED_ICON;
			DefaultCellRenderer.showValue(this, true, showValue, whatIcon);
			if(!(showValue instanceof Viewable) || ((Viewable) showValue).getIcon(whatIcon) == null)
			{
				Icon icon = leaf ? getLeafIcon() : expanded ? getOpenIcon() : getClosedIcon();
				if(tree.isEnabled())
					setIcon(icon);
				else
					setDisabledIcon(icon);
			}
			// Set here because this path skips the superclass call that normally records the
			// selection.
			selected = sel;
		}
		setComponentOrientation(tree.getComponentOrientation());
		this.hasFocus = hasFocus;
		return this;
	}

	private static final long serialVersionUID = -1155416893145566354L;
}
