/*
 * A JTable subclass that installs its own editors and renderers per value class and turns mouse
 * clicks into ActionEvents. Editors are built by reflection in createEditor, from the class
 * returned by getCellEditorClass, with an editing component as the constructor argument.
 * editClickCount is shared by createEditor and setEditClickCount, so new and existing editors
 * start on the same number of clicks. MouseToActionConverter reads actionClickCount and
 * isLeftButtonToEdit from its owner. It compares them with the cell editor's click count so that a
 * click which starts editing does not also fire an action.
 */
package mipt.gui.choice;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import mipt.common.Named;
import mipt.gui.DoubleTextField;
import mipt.gui.IntegerTextField;
import mipt.gui.UIUtils;
import mipt.gui.Viewable;

/**
 * Table with default editors and renderers for common value classes
 */
public class Table extends JTable {
	private static final long serialVersionUID = -1565352247258599501L;
	protected boolean isLeftButtonToEdit = true;
	protected boolean isRightButtonToEdit = false;
	protected int editClickCount = 2;
	private int		actionClickCount = 2;

	public Table(Object[][] data, Object[] headers) {
		this(new TableModel(data, headers));
		}
	public Table(Object[] columnNames) {
		this(new TableModel(columnNames));
		}
	public Table() {
		}
	public Table(javax.swing.table.TableModel dm) {
		super(dm);
		}
	public Table(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
		}
	protected void createDefaultEditors() {
		// A fresh Hashtable replaces the one JTable fills, so only the five classes registered
		// below get default editors. When the JTable constructor calls this, this class's field
		// initializers have not run yet, so editClickCount still reads 0 and createEditor leaves
		// each editor's click count unchanged.
		defaultEditorsByColumnClass = new Hashtable();
		JTextField stringEditor;
		stringEditor = new JTextField();
		stringEditor.setBorder(new LineBorder(Color.black));
		setDefaultEditor(String.class, 
			createEditor(stringEditor, String.class));
		// The variable is reused, but each editor gets its own component instance, because one
		// component cannot serve two editors.
		stringEditor = new DefaultCellEditor.DatetimeTextField();
		stringEditor.setBorder(new LineBorder(Color.black));			
		setDefaultEditor(Date.class, 
			createEditor(stringEditor, Date.class));

		stringEditor = new DoubleTextField();
		stringEditor.setHorizontalAlignment(JTextField.RIGHT);
		stringEditor.setBorder(new LineBorder(Color.black));			
		setDefaultEditor(Double.class, createEditor(stringEditor, Double.class));
		stringEditor = new IntegerTextField();
		stringEditor.setHorizontalAlignment(JTextField.RIGHT);
		stringEditor.setBorder(new LineBorder(Color.black));			
		setDefaultEditor(Integer.class, createEditor(stringEditor, Integer.class));
		JCheckBox bool = new JCheckBox();
		bool.setHorizontalAlignment(JCheckBox.CENTER);
		setDefaultEditor(Boolean.class, createEditor(bool, Boolean.class));
		}
	protected void createDefaultRenderers() {
		super.createDefaultRenderers();
		DefaultTableRenderer renderer = new DefaultTableRenderer();
		// With Object's entry gone, any class whose superclass chain reaches Object without an
		// entry falls back to the String renderer through the override below.
		defaultRenderersByColumnClass.remove(Object.class);
		setDefaultRenderer(String.class, renderer);
		setDefaultRenderer(Boolean.class, renderer);
		setDefaultRenderer(Integer.class, renderer);
		setDefaultRenderer(Named.class, renderer);
		setDefaultRenderer(Viewable.class, renderer);
		}
	/**
	 * An Object[] argument is spread into several constructor arguments; any other value is passed
	 * as a single argument. For example, setBooleanValues passes {trueText, falseText}, so a
	 * (String, String) constructor is looked up. getConstructor needs the parameter types to equal
	 * the arguments' runtime classes exactly. A missing constructor or any other reflective
	 * failure makes this return null.
	 */
	protected TableCellEditor createEditor(Object constructorArg, Class type) {
		Object[] args;
		Class[] argsTypes;
		if ( constructorArg instanceof Object[] ) {
			args = (Object[] )constructorArg;
			argsTypes = new Class[args.length];
			for ( int i = 0; i < args.length; i++ )
				argsTypes[i] = args[i].getClass();
			}
		else {
			args = new Object[]{constructorArg};
			argsTypes = new Class[]{constructorArg.getClass()};
			}
		try {
			TableCellEditor editor = (TableCellEditor )getCellEditorClass(type)
				.getConstructor(argsTypes)
				.newInstance(args);
			// Only javax DefaultCellEditor instances have a click count to set, and a count of 0
			// or less leaves the editor's own value.
			if ( editClickCount>0 && editor instanceof javax.swing.DefaultCellEditor )
				((javax.swing.DefaultCellEditor )editor).setClickCountToStart(editClickCount);
			return editor;
			}
		catch ( Exception e ) {
			return null;
			}
		};
	public void ensureCellIsVisible(int row, int column) {
		// Scroll the view to show the cell
		scrollRectToVisible(getCellRect(row, column, true));
		}
	public void ensureEnoughRowHeight(int h) {
		if ( h > getRowHeight() )
			setRowHeight(h);
		}
	public void ensureEnoughRowHeightFor(Object[] listInCell) {
		// One text line per element. For example, 3 elements with a font height of 16 give 48
		// pixels, and the row height is raised only if it is below that.
		ensureEnoughRowHeight(listInCell.length * getFontMetrics(getFont()).getHeight());
		}
	/**
	 * Subclasses can override this hook to change which editor class createEditor instantiates,
	 * whatever the value type.
	 */
	protected Class getCellEditorClass(Class type) {
		return DefaultCellEditor.class;
		}
	/**
	 * Returns cell rendered by value of appropriate class
	 */
	public TableCellRenderer getDefaultRenderer(Class columnClass) {
		if ( columnClass == null )
			return null;
		// JTable's lookup climbs superclasses by calling back into this override. The interface
		// search below therefore runs only when that chain gives nothing, as for an interface
		// type, whose superclass is null.
		TableCellRenderer renderer = super.getDefaultRenderer(columnClass);
		if ( renderer != null )
			return renderer;
		Class[] ifaces = columnClass.getInterfaces();
		for ( int i = 0; i < ifaces.length; i++ ) {
			renderer = getDefaultRenderer(ifaces[i]);
			if ( renderer != null )
				return renderer;
			}
		return getDefaultRenderer(String.class);
		} 
	public final int getEditClickCount() {
		return editClickCount;
		}
	public final TableModel getTableModel() {
		return (TableModel )getModel();
		}
	public boolean isLeftButtonToEdit() { return isLeftButtonToEdit; }
	public boolean isRightButtonToEdit() { return isRightButtonToEdit; }
	/**
	 * The renderer casts each non-null value to Boolean and shows null as empty text. The editor
	 * is built from the two texts, so the editor class needs a two-String constructor.
	 */
	public void setBooleanValues(final String trueText, final String falseText) {
		DefaultTableCellRenderer rend = new DefaultTableCellRenderer() {
			protected void setValue(Object value) {
				setText(value==null ? "" : (((Boolean )value).booleanValue() ? 
					trueText : falseText));
				}
			};
		rend.setHorizontalAlignment(JLabel.CENTER);
		setDefaultRenderer(Boolean.class, rend);
		setDefaultEditor(Boolean.class, createEditor(new Object[]{ trueText, falseText}, 
			Boolean.class));
		}
	public void setBooleanYesNo() {
		setBooleanValues(UIUtils.getResource().getString("Yes"), 
			UIUtils.getResource().getString("No"));
		}
	public void setButtonsToEdit(boolean left, boolean right) {
		isLeftButtonToEdit = left;
		isRightButtonToEdit = right;
		}
	/**
	 * Only editors in the default table are updated. Column editors set with setCellEditor keep
	 * their count, but later createEditor calls use the new value.
	 */
	public void setEditClickCount(int count) {
		editClickCount = count;
		Enumeration e = defaultEditorsByColumnClass.elements();
		while ( e.hasMoreElements() ) {
			Object editor = e.nextElement();
			if ( editor instanceof javax.swing.DefaultCellEditor )
				((javax.swing.DefaultCellEditor )editor).setClickCountToStart(count);
			}
		}
	/**
	 * Gives the count of the editor that would edit this cell, and editClickCount for editors
	 * without a click count.
	 */
	public final int getEditClickCount(int row, int col) {
		TableCellEditor editor = getCellEditor(row, col);
		if ( editor instanceof javax.swing.DefaultCellEditor )
			return ((javax.swing.DefaultCellEditor )editor).getClickCountToStart();
		return editClickCount;
		}
	public void setEditClickCount(int count, int row, int col) {
		TableCellEditor editor = getCellEditor(row, col);
		if ( editor instanceof javax.swing.DefaultCellEditor )
			((javax.swing.DefaultCellEditor )editor).setClickCountToStart(count);
		}
	public final int getActionClickCount() {
		return actionClickCount;
	}
	/**
	 * The action count is the number of mouseclicks that cause 
	 *  ActionEvents to be sent to the action listeners.
	*/
	public void setActionClickCount(int clickCount) {
		actionClickCount = clickCount;
	}
	/**
	 * A null type targets the editors set on the columns, and Object.class targets every class
	 * default. Any other type targets the editor getDefaultEditor finds, which may be registered
	 * for a superclass of that type.
	 */
	public void setEditorConverter(Class type, ConvertingCellEditor.EditorConverter converter) {
		if ( type == null ) {
			for ( int i = 0; i < getColumnCount(); i++ ) {
				TableCellEditor editor = getColumnModel().getColumn(i).
					getCellEditor();
				if ( editor instanceof ConvertingCellEditor )
					((ConvertingCellEditor )editor).setConverter(converter);
				}
			return;
			}
		else if ( type == Object.class ) {
			Enumeration e = defaultEditorsByColumnClass.elements();
			while ( e.hasMoreElements() ) {
				TableCellEditor editor = (TableCellEditor )e.nextElement();
				if ( editor instanceof ConvertingCellEditor )
					((ConvertingCellEditor )editor).setConverter(converter);
				}
			return;
			}
		TableCellEditor editor = getDefaultEditor(type);
		if ( editor instanceof ConvertingCellEditor )
			((ConvertingCellEditor )editor).setConverter(converter);
		}
	/**
	 * 
	 * @param column int the view column index
	 * @param values Object[] the model values? to consider
	 */
	public void setPossibleColumnValues(int column, Object[] values, Class elementsClass) {
		// The editable ComboBox becomes the editor's constructor argument. Set on the view column,
		// this editor wins over the class defaults for that column only.
		ComboBox cb = new ComboBox(values);
		cb.setEditable(true);	 						
		getColumnModel().getColumn(column).setCellEditor(
			createEditor(cb, 
				getCellEditorClass(elementsClass)));
		}
	public void updateUI() {
		// UIManager maps the "TableUI" ID to this class name, and the class name to the Class
		// object it instantiates. These keys go into the shared defaults, so JTables whose UI is
		// created afterwards also get this delegate.
		UIManager.getDefaults().put("TableUI", mipt.gui.plaf.TableUI.class.getName());
		UIManager.getDefaults().put(mipt.gui.plaf.TableUI.class.getName(), 
			mipt.gui.plaf.TableUI.class);
		super.updateUI();
	}
	/**
	 * Adds an ActionListener which rises when the event mouceClicked occurs.
	 * The listener gets the ActionEvent with the row and column indexes, 
	 * concatenated with ',', as the argument string for event.getActionCommand().
	 */
	public void addActionListener(ActionListener listener) {
		// Each call adds a separate mouse listener, so a listener added twice is notified twice.
		addMouseListener(new MouseToActionConverter(this, listener));
	}
	public boolean editCellAt(int row, int col, EventObject expanded) {
		if ( ! super.editCellAt(row, col, expanded) )
			return false;
		TableCellEditor editor = getCellEditor();
		// The editor component is repainted as soon as editing starts, so it shows before the next
		// paint of the table.
		if ( editor instanceof javax.swing.DefaultCellEditor )
			((javax.swing.DefaultCellEditor )editor).getComponent().repaint();
		return true;
	}

	public static class MouseToActionConverter 
		extends mipt.gui.choice.List.MouseToActionConverter
	{
	final Table owner;
	public MouseToActionConverter(Table owner, ActionListener listener) {
		super(listener);
		this.owner = owner;
		}
	/**
	 * Only left clicks count. With actionClickCount 2, a single click is ignored and a double
	 * click is an action.
	 */
	protected boolean isAction(MouseEvent event) {
		if ( ! SwingUtilities.isLeftMouseButton(event) )
			return false;
		if ( event.getClickCount() >= owner.getActionClickCount() )
			return true;
		return false;
		}
	public void mouseClicked(MouseEvent event) {
		if ( ! isAction(event) )
			return;
		Table table = owner;
		// Editing clicks are screened out only when left-button editing is on; otherwise every
		// qualifying click fires.
		boolean editEvent = table.isLeftButtonToEdit();
		if ( editEvent ) {
			int c = table.columnAtPoint(event.getPoint());
			int r = table.rowAtPoint(event.getPoint());
			// The model gets the model column index, while getCellEditor takes view indexes.
			if ( table.getModel().isCellEditable(r, table.convertColumnIndexToModel(c)) ) {
				TableCellEditor editor = table.getCellEditor(r, c);
				// An editable cell whose editor has no click count never fires an action.
				if ( ! ( editor instanceof javax.swing.DefaultCellEditor) )
					return;
				// For example, if the editor starts on 2 clicks and actionClickCount is 2, the
				// double click edits and fires nothing. With actionClickCount 3, the third click
				// fires.
				if ( owner.getActionClickCount() <= 
						((javax.swing.DefaultCellEditor )editor).getClickCountToStart() )
					return; // it was the editing click
				}
			}
		fireActionPerformed(event);
		}
	/**
	 * Returns "row,column" with the model column index.
	 */
	protected String getActionCommand(MouseEvent event) {
		// The row stays a view index while the column becomes a model index. A click on view row 3
		// over model column 1 gives "3,1".
		JTable table = (JTable )event.getSource();
		int c = table.convertColumnIndexToModel(table.columnAtPoint(event.getPoint()));
		int r = table.rowAtPoint(event.getPoint());
		return r+","+c;
		}
	}
}
