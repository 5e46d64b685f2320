/*
 * Renders one table cell: colours follow the table and the selection, the font is the table's, and
 * the value is shown through the inherited showValue.
 */
package mipt.gui.choice;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import mipt.gui.Viewable;

/**
 * Table cell renderer showing values as DefaultCellRenderer does.
 */
public class DefaultTableRenderer extends DefaultCellRenderer implements TableCellRenderer
{
	/**
	 * One-pixel empty border on every side for unfocused cells, shared with DefaultListRenderer.
	 */
	protected static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		setFont(table.getFont());
		setBorder(hasFocus ? UIManager.getBorder("Table.focusCellHighlightBorder") : noFocusBorder);
		// showIcon keeps a previous icon when it shows none
		setIcon(null);
		// The disabled icon key is used while the table is disabled.
		return showValue(value, table.isEnabled() ? Viewable.ICON : Viewable.DISABLED_ICON);
	}
}
