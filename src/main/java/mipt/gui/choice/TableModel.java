package mipt.gui.choice;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * Table model with per-column editability
*/
public class TableModel extends DefaultTableModel {
	private static final long serialVersionUID = 3464751554522435920L;
	protected Vector nonEditableColumns = new Vector(2);
	public TableModel() {
		super();
	}
	public TableModel(Object[] columnNames) {
		super(columnNames, 0);
		}
	public TableModel(Object[][] data, Object[] headers) {
		super(data, headers);
		}
	/**
	 * Returns the class of the first non-null value in the column, String if there is none
	 */
	public Class getColumnClass(int index) {
		// The class can change as rows change. It is String when the table is empty or the column
		// holds only nulls.
		int n = getRowCount();
		for ( int i = 0; i < n; i++ ) {
			Object value = getValueAt(i, index);
			if ( value != null )
				return value.getClass();
			}
		return String.class;
		}
	/**
	 * 
	 * @return java.lang.Object[]
	 * @param rowIndex int the model's row index
	 */
	public Object[] getRow(int rowIndex) {
		return getDataVector().get(rowIndex).toArray();
		}
	public boolean isCellEditable(int row, int column) {
		return isColumnEditable(column);
		}
	public final boolean isColumnEditable(int column) {
		// Columns are stored by model index, so the row does not matter. Columns added or removed
		// later are not re-indexed.
		return ! nonEditableColumns.contains(new Integer(column));
		}
	public final int getNonEditableColumnCount() {
		return nonEditableColumns.size();
		}
	public void removeAllRows() {
		// Clears the rows but keeps the column identifiers.
		setRows(new Object[0][getColumnCount()]);
		}
	public void setEditable(boolean isEditable) {
		nonEditableColumns.clear();
		if ( isEditable )
			return;
		for ( int i = 0; i < getColumnCount(); i++ )
			setNonEditableColumn(i);
		}
	/**
	 * 
	 * @param column int the zero based column index
	 */
	public void setEditableColumn(int column) {
		nonEditableColumns.remove(new Integer(column));
		}
	/**
	 * 
	 * @param column int the zero based column index
	 */
	public void setNonEditableColumn(int column) {
		Object elem = new Integer(column);
		// Duplicates are skipped, so the non-editable column count stays the number of distinct
		// columns.
		if ( nonEditableColumns.contains(elem) )
			return;
		nonEditableColumns.add(elem);
		}
	public void setNonEditableColumns(int[] listColumns) {
		nonEditableColumns.clear();
		for ( int i = 0; i < listColumns.length; i++ )
			setNonEditableColumn(listColumns[i]);
		}
	public void setRow(Object[] o, int row) {
		// The row index must already exist, otherwise setElementAt throws. Only that row's update
		// event is fired.
		getDataVector().setElementAt(convertToVector(o), row);
		fireTableChanged(new TableModelEvent(this, row));
		}
	public void setRows(Object[][] o) {
		// Passing columnIdentifiers keeps the headers while fireing a structure change.
		setDataVector(convertToVector(o), columnIdentifiers);
		}
	}
