package mipt.gui.choice;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.StringTokenizer;

import javax.swing.ComboBoxEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import mipt.common.DatetimeFormat;
import mipt.common.DatetimeFormatter;
import mipt.gui.DoubleTextField;
import mipt.gui.IntegerTextField;

/**
 * DefaultCellEditor supply lots of editors for different types of objects.
 * There are default editor for boolean type (represented like combo box
 * with two states), editors for date/time content and editors for
 * integer and double types. There are cancelCellEditing method for causing
 * to cancel editing by ESC key and initCancelCellEditing method for adding
 * the listeners for this.
 * 
 */
public class DefaultCellEditor extends javax.swing.DefaultCellEditor
{
	/**
	 * Text the editors read as null on input and output; it is public and mutable, so changing it
	 * affects every editor.
	 */
	public static String NULL_VALUE = "-";

	public static class DatetimeTextField extends JTextField
	{
		public DatetimeTextField()
		{
			super();
		}

		public DatetimeTextField(int columns)
		{
			super(columns);
		}

		public DatetimeTextField(String text)
		{
			super(text);
		}

		public DatetimeTextField(String text, int columns)
		{
			super(text, columns);
		}

		public DatetimeTextField(Document doc, String text, int columns)
		{
			super(doc, text, columns);
		}
	}

	/**
	 * Set while a delegate writes a value, so listeners fired by that write cannot end editing.
	 */
	private boolean isSettingValue = false;
	/**
	 * Shadows the delegate of the Swing superclass; every method here uses this one, and the
	 * inherited delegate is detached in each constructor.
	 */
	public EditorDelegate delegate;

	/**
	 * Call this method on cell editor to cancel editing a cell.
	 */
	public void cancelCellEditing() {
		fireEditingCanceled();
	}

	/**
	 * Returns the value contained in the editor.
	 *
	 * @see getTableCellEditorComponent
	 * @see getTreeCellEditorComponent
	 */
	public Object getCellEditorValue() 
	{
		return delegate.getCellEditorValue();
	}

	/**
	 * Sets an initial value for the editor. <p>
	 * Returns the component that should be added to the client's
	 * Component hierarchy.  Once installed in the client's hierarchy
	 * this component will then be able to draw and receive user input.
	 *
	 * @return the component that edits the cell
	 * @see getCellEditorValue
	 */
	public Component getEditorComponent(Object value) 
	{
		setValue(value);
		return editorComponent;
	}

	/**
	 * Sets an initial <code>value</code> for the editor. <p>
	 *
	 * Returns the component that should be added to the client's component
	 * hierarchy.  Once installed in the client's hierarchy this component
	 * will then be able to draw and receive user input.
	 *
	 * @param	table		the JTable that is asking the editor to edit
	 * @param	value		the value of the cell to be edited; it is up to the
	 *				specific editor to interpret and draw the value.  For example,
	 *				if value is the string "true", it could be rendered as a
	 *				string or it could be rendered as a check box that is checked.
	 *				null is a valid value
	 * @param	isSelected	true if the cell is to be rendered with highlighting
	 * @param	row     	the row of the cell being edited
	 * @param	column  	the column of the cell being edited
	 * @return	the component for editing
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) 
	{
		editorComponent.setFont(table.getFont());
		return getEditorComponent(value);
	}

	/**
	 * Sets an initial <code>value</code> for the editor. <p>
	 *
	 * Returns the component that should be added to the client's component
	 * hierarchy.  Once installed in the client's hierarchy this component
	 * will then be able to draw and receive user input.
	 *
	 * @param	tree	the JTree that is asking the editor to edit
	 * @param	value	the value of the cell to be edited; it is up to the
	 *			specific editor to interpret and draw the value.  For example,
	 *			if value is the string "true", it could be rendered as a
	 *			string or it could be rendered as a check box that is checked.
	 *			null is a valid value
	 * @param	isSelected	true if the cell is to be rendered with highlighting
	 * @param	expanded	true if the node is expanded
	 * @param	leaf	true if the node is a leaf node
	 * @param	row     the row index of the node being edited
	 * @return	the component for editing
	 */
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) 
	{
		editorComponent.setFont(tree.getFont());
		value = tree.convertValueToText(value, isSelected, expanded, leaf, row, false);
		return getEditorComponent(value);
	}

	protected void initCancelCellEditing(Component component)
	{
		// Escape cancels editing instead of committing it.
		component.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
					cancelCellEditing();
			}
		});

		// Losing focus commits the edit; stopCellEditing may refuse and request focus back.
		component.addFocusListener(new FocusAdapter()
		{
			public void focusLost(FocusEvent e)
			{
				stopCellEditing();
			}
		});
	}

	/**
	 * The Swing superclass has no constructor without arguments, so a shared dummy check box is
	 * passed and its listener removed at once.
	 */
	protected DefaultCellEditor()
	{
		super(dummySuperArgument);
		dummySuperArgument.removeActionListener(super.delegate);
	}

	private static JCheckBox dummySuperArgument = new JCheckBox();

	/**
	 * Create a cell editor for boolean type.
	 * Creates a cell editor as ComboBox with two values: value corresponding
	 * True and value corresponding False of the boolean type.
	 * 
	 * @param True representation for true state
	 * @param False representation for false state
	 */
	public DefaultCellEditor(String True, String False)
	{
		this();
		initBoolean(True, False);
	}

	protected void initBoolean(String True, String False)
	{
		// An empty selection or NULL_VALUE typed into the field stands for null; see
		// shouldStopEditing below.
		final JComboBox comboBox = new JComboBox(new String[] { True, False });
		editorComponent = comboBox;
		BasicComboBoxRenderer renderer = new BasicComboBoxRenderer();
		renderer.setHorizontalAlignment(JTextField.CENTER);
		comboBox.setRenderer(renderer);
		DefaultComboBoxEditor editor = new DefaultComboBoxEditor();
		editor.getField().setHorizontalAlignment(JTextField.CENTER);
		comboBox.setEditor(editor);
		delegate = createDelegate(True, False, comboBox);
		comboBox.addItemListener(delegate);
		comboBox.setEditable(true);
		editor.addActionListener(delegate);
		// A double click is needed so that a single click can still select the cell.
		clickCountToStart = 2;
		initCancelCellEditing(editor.getField());
	}

	protected EditorDelegate createDelegate(final String True, final String False, final JComboBox comboBox)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value)
			{
				// Any non-null value that is not a Boolean throws ClassCastException here.
				comboBox.setSelectedItem(value == null? "": ((Boolean)value).booleanValue()? True: False);
			}

			public Object getCellEditorValue()
			{
				// The combo box is editable, so the item may be any typed text; only
				// case-insensitive matches of True or False count as a value.
				String item = (String)comboBox.getSelectedItem();
				if(item.equalsIgnoreCase(True))
					return Boolean.TRUE;
				if(item.equalsIgnoreCase(False))
					return Boolean.FALSE;
				return null;
			}

			public boolean shouldSelectCell(EventObject anEvent)
			{
				if(anEvent instanceof MouseEvent)
				{
					MouseEvent e = (MouseEvent)anEvent;
					// Drag events do not select the cell, so a drag over it does not change the
					// selection.
					return e.getID() != MouseEvent.MOUSE_DRAGGED;
				}
				return true;
			}

			public boolean shouldStopEditing()
			{
				String item = (String)comboBox.getSelectedItem();

				// Editing can stop only on True, False, NULL_VALUE or the empty text that
				// setValue(null) selects.
				if(item.equalsIgnoreCase(True) || item.equalsIgnoreCase(False) || item.equals(NULL_VALUE)
					|| item.length() == 0)
					return true;
				return false;
			}

		};
	}

	/**
	 * Create a boolean cell editor. In this editor single click on the cell
	 * sets the state of the check box in the cell.
	 * 
	 * @param checkBox <code>JCheckBox</code> representation for editing
	 */
	public DefaultCellEditor(JCheckBox checkBox)
	{
		super(checkBox);
		// Super registered its own delegate on the box, so it is removed to avoid stopping editing
		// twice.
		checkBox.removeActionListener(super.delegate);
		initBoolean(checkBox);
	}

	/**
	 * Named so because it redoes the superclass constructor's wiring with this class's delegate.
	 */
	public void super_(final JCheckBox checkBox)
	{
		editorComponent = checkBox;
		delegate = createDelegate(checkBox);
		checkBox.addActionListener(delegate);
	}

	protected EditorDelegate createDelegate(final JCheckBox checkBox)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value)
			{
				boolean selected = false;
				if(value instanceof Boolean)
					selected = ((Boolean)value).booleanValue();
				else
					if(value instanceof String)
						selected = value.equals("true");
				checkBox.setSelected(selected);
			}
			
			public Object getCellEditorValue()
							{
								return checkBox.isSelected()? Boolean.TRUE: Boolean.FALSE;  
							}
		};
	}

	protected void initBoolean(JCheckBox checkBox)
	{
		super_(checkBox);
		// One click toggles the box at once, unlike the other editors.
		clickCountToStart = 1;
		initCancelCellEditing(checkBox);
	}

	/**
	 * Create a cell editor for datetime content.
	 * Creates an editor as <code>DatetimeTextField</code>
	 * 
	 * @param field <code>DatetimeTextField</code> representation for editing
	 */
	public DefaultCellEditor(DatetimeTextField field)
	{
		super(field);
		field.removeActionListener(super.delegate);
		initDatetime(field);
	}
	
	protected void initDatetime(DatetimeTextField field)
	{
		editorComponent = field;
		delegate = createDelegate(field);
		field.addActionListener(delegate);
		clickCountToStart = 2;
		initCancelCellEditing(field);
	}

	protected EditorDelegate createDelegate(final DatetimeTextField field)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value) 
			{
				if((value == null) || value.equals(NULL_VALUE))
					field.setText("");
				else
					if(value instanceof Date)
						field.setText(DatetimeFormatter.formatSimple((Date)value, DatetimeFormat.DATETIME_SUBJECT, DatetimeFormat.FULL_STYLE));
					else
						field.setText(value.toString());
			}

			public Object getCellEditorValue() 
			{
				String text = field.getText();
				// An empty field or NULL_VALUE means null; any other text that does not parse also
				// yields null, but shouldStopEditing refuses it first.
				if((text.length() == 0) || text.equals(NULL_VALUE))
					return null;
				return string2date(text);
			}

			public boolean shouldStopEditing()
			{
				String text = field.getText();
				if((text.length() == 0) || text.equals(NULL_VALUE))
					return true;
				if(string2date(text) == null)
					return false;
				return true;
			}
		};
	}

	protected Date string2date(String text)
	{
		try
		{
			return parseDate(text);
		}
		catch(ParseException e)
		{
			return null;
		}
	}

	/**
	 * Create a cell editor for double type.
	 * Creates an editor as <code>DoubleTextField</code>
	 * 
	 * @param field <code>DoubleTextField</code> representation for editing
	 */
	public DefaultCellEditor(DoubleTextField field)
	{
		super(field);
		field.removeActionListener(super.delegate);
		initDouble(field);
	}
	
	protected void initDouble(DoubleTextField field)
	{
		editorComponent = field;
		delegate = createDelegate(field);
		field.addActionListener(delegate);
		clickCountToStart = 2;
		initCancelCellEditing(field);
	}

	protected EditorDelegate createDelegate(final DoubleTextField field)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value) 
			{
				if((value == null) || value.equals(NULL_VALUE))
					field.setDoubleValue(Double.NaN);
				else
				{
					// Only Double values are accepted; other types throw ClassCastException.
					field.setDoubleValue(((Double)value).doubleValue());
				}
				field.selectAll();
			}

			public Object getCellEditorValue() 
			{
				if(field.getText().equals(NULL_VALUE))
					return null;
				double value = field.getDoubleValue();
				// NaN marks an empty field, so it comes back as null.
				return Double.isNaN(value)? null: new Double(value);
			}
		};
	}

	/**
	 * Create a cell editor for integer type.
	 * Creates an editor as <code>IntegerTextField</code>
	 * 
	 * @param field <code>IntegerTextField</code> representation for editing
	 */
		public DefaultCellEditor(IntegerTextField field)
	{
		super(field);
		field.removeActionListener(super.delegate);
		initInteger(field);
	}

	protected void initInteger(IntegerTextField field)
	{
		editorComponent = field;
		delegate = createDelegate(field);
		field.addActionListener(delegate);
		clickCountToStart = 2;
		initCancelCellEditing(field);
	}
		
	protected EditorDelegate createDelegate(final IntegerTextField field)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value) 
			{
				// Integer.MIN_VALUE marks null, so that number itself cannot be edited and reads
				// back as null.
				if((value == null) || value.equals(NULL_VALUE))
					field.setIntegerValue(Integer.MIN_VALUE);
				else
					field.setIntegerValue(((Integer)value).intValue());
				field.selectAll();
			}

			public Object getCellEditorValue() 
			{
				if(field.getText().equals(NULL_VALUE))
					return null;
				int value = field.getIntegerValue();
				return value == Integer.MIN_VALUE? null: new Integer(value);
			}
		};
	}
	
	/**
	 * Create a cell editor for other types. The value is edited as text
	 * in the given field.
	 */
	public DefaultCellEditor(JTextField field)
	{
		super(field);
		field.removeActionListener(super.delegate);
		initString(field);
	}

	protected void initString(JTextField field)
	{
		super_(field);
		clickCountToStart = 2;
		initCancelCellEditing(field);
	}

	/**
	 * Create a cell editor for other types. The given combo box is used
	 * as the editor component and the value is its selected item.
	 */
	public DefaultCellEditor(JComboBox comboBox)
	{
		super(comboBox);
		comboBox.removeActionListener(super.delegate);
		initObjects(comboBox);
	}

	/**
	 * Table.createEditor looks the constructor up by the exact class of its argument.
	 */
	public DefaultCellEditor(ComboBox comboBox)
	{
		this((JComboBox) comboBox);
	}
	
	protected void initObjects(JComboBox comboBox)
	{
		super_(comboBox);
		clickCountToStart = 2;
		ComboBoxEditor editor = comboBox.getEditor();
		// The Escape and focus handling apply only when the combo box uses this package's
		// DefaultComboBoxEditor.
		if(editor instanceof DefaultComboBoxEditor)
			initCancelCellEditing(((DefaultComboBoxEditor)editor).getField());
	}

	public boolean isCellEditable(EventObject evt)
	{
		return delegate.isCellEditable(evt);
	}

	public static Date parseDate(String text) throws ParseException
	{
		if(text == null)
			return null;
		// Dates and times may use any of - . / : or space; "2023-05-17 14:30" gives year 2023,
		// month index 4, day 17, 14:30:00.
		StringTokenizer tok = new StringTokenizer(text, "-./: ");
		// Null or separator-only text yields null and no exception, which string2date passes on as
		// null.
		if(!tok.hasMoreTokens())
			return null;
		int pos = -1;
		try
		{
			int year = Integer.parseInt(tok.nextToken());
			int month = Integer.parseInt(tok.nextToken()) - 1;
			int day = Integer.parseInt(tok.nextToken());
			// A third field above 31 is taken as the year, so day-first input like "17.05.2023"
			// also works.
			if(day > 31)
			{
				int temp = year;
				year = day;
				day = temp;
			}
			Calendar cal = Calendar.getInstance();
			
			// Without a time part a java.sql.Date at midnight is returned; with one, a Timestamp
			// with whole seconds.
			if(!tok.hasMoreTokens())
			{
				// Calendar is lenient by default, so values out of range roll over; month 13
				// becomes January of the next year.
				cal.set(year, month, day, 0, 0, 0);
				cal.set(Calendar.MILLISECOND, 0);
				return new java.sql.Date(cal.getTime().getTime());
			}
			int hour = Integer.parseInt(tok.nextToken());
			int min = Integer.parseInt(tok.nextToken());
			int sec = 0;
			if(tok.hasMoreTokens())
			{
				sec = Integer.parseInt(tok.nextToken());
			}
			
			cal.set(year, month, day, hour, min, sec);
			cal.set(Calendar.MILLISECOND, 0);

			return new Timestamp(cal.getTime().getTime());
		}
		catch (Exception e)
		{
			// Missing or non-numeric fields end up here; the error offset is always -1.
			throw new ParseException(text, pos);
		}
	}

	public void setValue(Object value)
	{
		isSettingValue = true;
		delegate.setValue(value);
		isSettingValue = false;
	}

	public boolean shouldSelectCell(EventObject evt)
	{
		return delegate.shouldSelectCell(evt);
	}
	
	protected boolean shouldStopEditing()
	{
		return delegate.shouldStopEditing();
	}

	public boolean stopCellEditing() 
	{
		// Refuses to stop while setValue runs, as listeners fired by that write would otherwise
		// end editing.
		if(isSettingValue)
			return false;
		boolean stopped = shouldStopEditing();
		if(!stopped)
		{
			// On invalid input the text is selected and focus requested back so the user can
			// retype at once.
			if(editorComponent instanceof JTextComponent)
				((JTextComponent)editorComponent).selectAll();
			else if(editorComponent instanceof ComboBox)
				((ComboBox)editorComponent).getField().selectAll();
			editorComponent.requestFocus();
		}
		else
		{
		    fireEditingStopped();
		}
		return stopped;
	}

	public void super_(final JComboBox comboBox)
	{
		editorComponent = comboBox;
		delegate = createDelegate(comboBox);
		comboBox.addItemListener(delegate);
	}
	
	protected EditorDelegate createDelegate(final JComboBox comboBox)
	{
		return new EditorDelegate()
		{
			public void setValue(Object value) 
			{
				comboBox.setSelectedItem (value);
			}
			
	        public Object getCellEditorValue() 
	        {
	            return comboBox.getSelectedItem();
	        }
	        
	        public boolean shouldSelectCell(EventObject anEvent) 
			{
				if(anEvent instanceof MouseEvent)
				{
					MouseEvent e = (MouseEvent)anEvent;
					return e.getID() != MouseEvent.MOUSE_DRAGGED;
				}
				return true;
			}
		};
	}
	
	public void super_(final JTextField field)
	{
		editorComponent = field;
		clickCountToStart = 2;
		delegate = createDelegate(field);
		field.addActionListener(delegate);
	}
	
	protected EditorDelegate createDelegate(final JTextField field)
	{
		return new EditorDelegate()
		{
			public void setValue(final Object value) 
			{
				// Null is shown as getNullText(), empty by default; subclasses may override it.
				field.setText((value != null) ? value.toString(): getNullText()); 
			}
			
	        public Object getCellEditorValue()
			{
	            // Only the exact NULL_VALUE text reads as null; an empty field comes back as the
	            // empty string.
	            if(field.getText().equals(NULL_VALUE))
	        		return null;

				return field.getText(); 
	        }
		};
	}

	protected String getNullText()
	{
		return "";
	}

	public abstract class EditorDelegate implements ActionListener, ItemListener, Serializable
	{
		public abstract void setValue(Object value);
		
        public abstract Object getCellEditorValue();

        public boolean isCellEditable(EventObject anEvent)
		{
			if(anEvent instanceof MouseEvent)
			{
				// Mouse events start editing only after clickCountToStart clicks; key events and
				// other events always do.
				if(((MouseEvent)anEvent).getClickCount() >= getClickCountToStart())
					return true;
				return false;
			}
			return true;
		}

		public boolean shouldSelectCell(EventObject anEvent)
		{
			return true;
		}
		
		public boolean shouldStopEditing()
		{
			return true;
		}
		
        public void actionPerformed(ActionEvent e) 
        {
        	// Action events from a combo box are ignored; for combo boxes editing ends through
        	// item events.
        	if(e.getSource() instanceof JComboBox)
            	return;
       		stopCellEditing();
        }

        public void itemStateChanged(ItemEvent e) 
        {
            // Deselection comes before the new selection, so only the selecting event ends
            // editing.
            if (e.getSource() instanceof JComboBox && e.getStateChange() == ItemEvent.DESELECTED)
    	    		return;
        	stopCellEditing();
        }
	}
	
}
