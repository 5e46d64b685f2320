package mipt.gui.graph.plot.legend;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import mipt.gui.BundleLocale;
import mipt.gui.choice.DefaultTableRenderer;
import mipt.gui.graph.impl.ColorsCollection;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.dots.DotPrototype;

/**
*   This class containes a table with legend, where user can edit all parameters of plot curves.
*/

public class Legend implements LegendListener {
	
	/** Resource bundle for internationalized messages */
	protected static ResourceBundle bundle = BundleLocale.getBundle("mipt.gui.graph.plot.legend.LegendBundle");

	private Object[] dots;
	private ColorsCollection defaultColors;
	
	/** This field is true if a legend was edited by user. */
	private boolean isEdited = false;
	private int maxVisibleRowCount = 4;

	/** 
	*	Width of the columns containing with icons (in pixels).
	*/
	private int fixedColumnsWidth = -1;
	
	/** Legend table. */
	protected JTable table; //Stored separately from the component creating

	protected TableCellEditor[] cellEditors;
	protected TableCellRenderer[] cellRenderers;
	protected Object[] header;
	protected Renderer renderer;
	protected ColorCell colorCell;

	private ArrayList listeners = new ArrayList(5);
	
	/**
	 * Creates an legend without signed symbols (dots).
	 */
	public Legend() {
		init();
	}
	
	/**
	 * Creates an legend with signed suggested symbols (dots).
	 */
	public Legend(Object[] dots) {
		this.dots = dots;
		init();
	}
	
	@Override
	public void legendChanged(LegendEvent e) {
		for (int i = 0; i < listeners.size(); ++i)
			((LegendListener) listeners.get(i)).legendChanged(e);
		// The flag is set after all listeners run, so listeners still see the previous state.
		isEdited = true;
	}

	public void addLegendListener(LegendListener listener) {
		listeners.add(listener);
	}
	
	public void removeLegendListener(LegendListener listener) {
		listeners.remove(listener);
	}

	/** Updates <code>plot</code>'s curves styles. */
	public void addPlotUpdater(final Plot plot) {
		addLegendListener(new LegendListener() {
			@Override
			public void legendChanged(LegendEvent e) {
				updatePlot(plot, e);
			}
		});
	}

	protected void updatePlot(Plot plot, LegendEvent e) {
		int curve = e.getRow();
		CurveStyle style = plot.getCurveStyle(curve);
		switch (e.getColumn()) {
			// Column 1 holds the dot; the new dot is built from the chosen prototype using the
			// current one.
			case 1: { //A dot is changing
				style.dot = ((DotPrototype)e.getValue()).create((DotPrototype) style.dot);
			} break;
			case 2: //A color of dot is changing
				if (style.dot != null) ((DotPrototype)style.dot).setStyle(true, (Color)e.getValue());
				break;
			case 3: //A color of line is changing
				if (style.lineStyle != null) style.lineStyle.color = (Color)e.getValue();
				break;
		}
		plot.setCurveStyle(style, curve);
		plot.repaint();
	}	

	//Changes the legend
	public void addRow(LegendRow row) {
		((DefaultTableModel)getTable().getModel()).addRow(row.getRow());
		setPrefSize();
	}
	
	public final LegendRow addRow(String rowName) {
		LegendRow row = createRow(rowName, null, null, null);
		addRow(row);
		return row;
	}
	
	public final Object addRow(String rowName, Color color) {
		LegendRow row = createRow(rowName, null, color, color);
		addRow(row);
		//Only for standard style
		return row instanceof StandardLegendRow ? ((StandardLegendRow)row).getDot() : null;
	}
	
	public final Color addRow(String rowName, Object dot) {
		LegendRow row = createRow(rowName, dot, null, null);
		addRow(row);
		//Only for standard style
		return row instanceof StandardLegendRow ? ((StandardLegendRow)row).getLinecolor() : null;
	}
	
	public void removeAll() {
		((DefaultTableModel)getTable().getModel()).setNumRows(0);
		setPrefSize();
	}
	
	public void removeRow(int row) {
		((DefaultTableModel)getTable().getModel()).removeRow(row);
		setPrefSize();
	}

	private void setPrefSize() {
		int rowCount = getRowCount();
		// The viewport height is clamped to 1..maxVisibleRowCount rows, e.g. 10 rows with the
		// default limit of 4 give 4 row heights.
		if (rowCount > maxVisibleRowCount) rowCount = maxVisibleRowCount;
		if (rowCount < 1) rowCount = 1;
		getTable().setPreferredScrollableViewportSize(new Dimension(0, getTable().getRowHeight() * rowCount));
		// Any structural change of the rows resets the edited flag; only color or dot edits set it
		// again.
		isEdited = false;
	}
	
	//Rows creation
	public LegendRow createRow(String rowName, Object dot, Color dotColor, Color lineColor) {
		// The new row's index is the current row count, so defaults follow the order in which rows
		// are added.
		int index = getRowCount();
		if (dot == null) { //If dot == null, then it sets onto default from list
			if (dots != null && dots.length > 0) {
				int dotIndex = index;
				int dotCount = dots.length;
				while (dotIndex >= dotCount) dotIndex -= dotCount;
				dot = dots[dotIndex];
			}
		}
		//Is it null, then sets onto default
		if (dotColor == null) {
			dotColor = getDefaultColors().getColor(index);
			if (lineColor == null) lineColor = dotColor;
		} else {
			if (lineColor == null) lineColor = getDefaultColors().getColor(index);
		}
		return new StandardLegendRow(rowName, dot, dotColor, lineColor);
	}
	
	protected LegendRow createRow(Object[] data) {
		return new StandardLegendRow(data[0], data[1], (Color)data[2], (Color)data[3]);
	}
	
	//Information about table
	public int getColumnCount() {
		return 4;
	}
	
	public final int getRowCount() {
		return getTable().getRowCount();
	}
	
	/**
	 * Rebuilds a row object from the model data, so the column order must match
	 * createRow(Object[]).
	 */
	public LegendRow getRow(int index) {
		Object row = ((DefaultTableModel)getTable().getModel()).getDataVector().get(index);
		return createRow(((Vector)row).toArray());
	}
	
	protected boolean getIsEditable(int i) {
		if (i != 0) return true;
		else return false;
	}

	/**
	 * Returns legend table.
	 * If the table isn't exists, then it's created.
	 */
	public final JTable getTable() {
		if (table == null) {
			table = initTable();
			// Sets the initial viewport height so that at least one row shows below the header.
			setPrefSize(); //For adding the heading
		}
		return table;
	}
	
	protected void init() {
		int columnCount = getColumnCount();
		
		//Creating of renderer for dots and color cell
		renderer = new Renderer();
		colorCell = new ColorCell();
		colorCell.setLegendListener(this);
		
		//Initializing of column-renderers and editors for the table
		cellEditors = new TableCellEditor[columnCount]; 
		cellRenderers = new TableCellRenderer[columnCount]; 
		
		header = new Object[columnCount];
		for (int i = 0; i < columnCount; ++i) {
			header[i] = initHeader(i);
			cellEditors[i] = initEditor(i);
			cellRenderers[i] = initRenderer(i);
		}
	}
	
	/**
	 * Creates a table cell editor.
	 */
	protected TableCellEditor initEditor(int i) {
		switch (i) {
			case 1: { //The cells contains dot selector
				final JComboBox combo = new JComboBox();
				combo.setRenderer(renderer);
				if (dots != null) for (int j = 0; j < dots.length; ++j) combo.addItem(dots[j]);
				final DefaultCellEditor comboEditor = new mipt.gui.choice.DefaultCellEditor(combo);
				comboEditor.addCellEditorListener(new CellEditorListener() {
					@Override
					public void editingCanceled(ChangeEvent e) {
					}
					@Override
					public void editingStopped(ChangeEvent e) {
						// The edited cell is taken from the table selection, since the combo
						// editor does not report its position.
						int column = getTable().getSelectedColumn();
						int row = getTable().getSelectedRow();
						legendChanged(new LegendEvent(row, column, comboEditor.getCellEditorValue()));
					}
				});
				return comboEditor;
			}
			case 2: //The cells contains symbol color selector
			case 3: //The cells contains line color selector
				return colorCell;
			default: return null;
		}
	}
	
	/**
	 * Creates a table column header text.
	 */
	protected String initHeader(int i) {
		switch (i) {
			case 0:
				return bundle.getString("name");
			case 1:
				return bundle.getString("dot");
			case 2:
				return bundle.getString("dotcolor");
			case 3:
				return bundle.getString("linecolor");
			default:
				return null;
		}
	}
	
	/**
	 * Creates a table cell renderer.
	 */
	protected TableCellRenderer initRenderer(int i) {
		switch (i) {
			case 1: //The cells contains dots
			{
				return renderer;
			}
			case 2: //The cells contains symbol color selector
			case 3: //The cells contains line color selector
			{
				return colorCell;
			}
			default: //The cells contains string
			{
				return new DefaultTableRenderer();
			}
		}
	}
	
	/**
	 * Creates a legend table.
	 */
	protected JTable initTable() {
		// Every row shares one editor and one renderer per column, indexed by column number.
		table = new JTable() {
			@Override
			public TableCellEditor getCellEditor(int row, int column) {
				return cellEditors[column];
			}
			@Override
			public TableCellRenderer getCellRenderer(int row, int column) {
				return cellRenderers[column];
			}
        };
		table.setModel(new DefaultTableModel(header, 0) {
			@Override
			public boolean isCellEditable(int row, int column) {
				return getIsEditable(column);
			}
		});
		initColumns(table.getColumnModel());
		return table;
	}
	
	/**
	 * Setting widths of the columns with icons.
	 * This method is called from initTable() and setFixedColumnsWidth().
	 */
	protected void initColumns(TableColumnModel columns) {
		// A negative width means the columns keep their default sizes.
		if (fixedColumnsWidth < 0) return;
		// Column 0 (the name) stays resizable; only the columns after it are limited.
		for (int i = 1; i < columns.getColumnCount(); ++i) {
			setColumnWidth(columns, i, fixedColumnsWidth);
		}
	}	
	
	protected void setColumnWidth(TableColumnModel columns, int column, int width) {
		columns.getColumn(column).setMaxWidth(width);
		columns.getColumn(column).setResizable(false);
	}
		
	/** Returns an index of the column containing dots. */
	protected int getDotColumnIndex() {
		return 1;
	}	

	public void setSelectedDot(Object dot, int rowIndex) {
		// A negative index means the legend has no dot column.
		if (getDotColumnIndex() < 0) return;
		table.getModel().setValueAt(dot, rowIndex, getDotColumnIndex());
	}
	
	//Getter, Setter, Is
	public final Object[] getDots() {
		return dots;
	}
	public void setDots(Object[] dots) {
		this.dots = dots;
	}
	public ColorsCollection getDefaultColors() {
		if (defaultColors == null) defaultColors = new ColorsCollection();
		return defaultColors;
	}
	public void setDefaultColors(ColorsCollection defaultColors) {
		this.defaultColors = defaultColors;
	}
	public final int getMaxVisibleRowCount() {
		return maxVisibleRowCount;
	}
	public void setMaxVisibleRowCount(int maxVisibleRowCount) {
		this.maxVisibleRowCount = maxVisibleRowCount;
	}
	public int getFixedColumnsWidth() {
		return fixedColumnsWidth;
	}
	public void setFixedColumnsWidth(int fixedColumnsWidth) {
		this.fixedColumnsWidth = fixedColumnsWidth;
		// Applied at once only if the table already exists; otherwise initTable applies it later.
		if (table != null) initColumns(table.getColumnModel());
	}
	public void setCellEditor(int column, TableCellEditor editor) {
		cellEditors[column] = editor;
	}
	public void setCellRenderer(int column, TableCellRenderer renderer) {
		cellRenderers[column] = renderer;
	}
	public void setColumnHeader(int column, Object columnHeader) {
		header[column] = columnHeader;
	}
	public final boolean isEdited() {
		return isEdited;
	}
	public void setEdited(boolean isEdited) {
		this.isEdited = isEdited;
	}
}
