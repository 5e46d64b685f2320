/*
 * Renders one list cell: colours, font and enabled state follow the list and the selection, and
 * the value is shown through the inherited showValue.
 */
package mipt.gui.choice;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

import mipt.gui.Viewable;

/**
 * List cell renderer showing values as DefaultCellRenderer does.
 */
public class DefaultListRenderer extends DefaultCellRenderer implements ListCellRenderer
{
	public Component getListCellRendererComponent(JList list, Object value, int index,
		boolean isSelected, boolean hasFocus)
	{
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		setFont(list.getFont());
		setEnabled(list.isEnabled());
		// Unfocused cells use the table renderer's one-pixel empty border.
		setBorder(hasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : DefaultTableRenderer.noFocusBorder);
		// showIcon keeps a previous icon when it shows none
		setIcon(null);
		// The icon key follows the list's enabled state.
		return showValue(value, list.isEnabled() ? Viewable.ICON : Viewable.DISABLED_ICON);
	}
}
