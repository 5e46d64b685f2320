/*
 * A cell editor that lets a pluggable converter reshape a value before it is shown and check or
 * replace it after editing. Incoming values pass through convertValueBeforeEdit in setValue and
 * the tree path. shouldStopEditing first asks the delegate, then convertValueAfterEdit, refusing
 * to stop on FORBID. With no converter set, it behaves like the parent editor.
 */
package mipt.gui.choice;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;

import mipt.gui.DoubleTextField;
import mipt.gui.IntegerTextField;

public class ConvertingCellEditor extends DefaultCellEditor
{

	private static final long serialVersionUID = 2530859746595955082L;

	public static interface EditorConverter
	{
		/**
		 * Sentinel returned by convertValueAfterEdit to reject the edited value.
		 */
		public final static Object FORBID = initForbid();

		/**
		 * The sentinel is the DefaultCellEditor Class object, loaded by name once and cached in
		 * defaultCellEditorClass; it is tested by identity, so a converter must return this very
		 * object.
		 */
		static Object initForbid()
		{
			Class c = defaultCellEditorClass;
			if(c == null)
			{ 
				try {
					c = Class.forName("mipt.gui.choice.DefaultCellEditor");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				} 
				defaultCellEditorClass = c;
			}
			return c;
		}

		public Object convertValueBeforeEdit(Object value, ConvertingCellEditor cellEditor);
		public Object convertValueAfterEdit(Object value, ConvertingCellEditor cellEditor);
	}

	public static final Object FORBID = EditorConverter.FORBID;
	static Class defaultCellEditorClass; 

	protected EditorConverter converter = null;
	
	protected ConvertingCellEditor()
	{
		super();
	}

	public ConvertingCellEditor(String True, String False)
	{
		super(True, False);
	}

	public ConvertingCellEditor(JCheckBox checkBox)
	{
		super(checkBox);
	}

	public ConvertingCellEditor(JComboBox comboBox) 
	{
		super(comboBox);
	}

	public ConvertingCellEditor(JTextField field)
	{
		super(field);
	}

	public ConvertingCellEditor(DatetimeTextField field)
	{
		super(field);
	}

	public ConvertingCellEditor(DoubleTextField field)
	{
		super(field);
	}

	public ConvertingCellEditor(IntegerTextField field)
	{
		super(field);
	}

	/**
	 * A null from the converter falls back to the tree's text for the node; super.setValue is
	 * called so the value is not converted a second time.
	 */
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded, boolean leaf, int row) 
	{
		editorComponent.setFont(tree.getFont());
		Object convertedValue = null;
		if(converter != null)
			convertedValue = converter.convertValueBeforeEdit(value, this);
		if(convertedValue == null)
			value = tree.convertValueToText(value, isSelected, expanded, leaf, row, false);
		else
			value = convertedValue;
		super.setValue(value);

		return editorComponent;
	}

	public void setConverter(EditorConverter converter) {
		this.converter = converter;
	}

	/**
	 * Unlike the tree path, a null result from the converter is passed to the delegate as it is.
	 */
	public void setValue(Object value) {
		if(converter != null)
			value = converter.convertValueBeforeEdit(value, this);
		super.setValue(value);
	}
	
	protected boolean shouldStopEditing()
	{
		if(!delegate.shouldStopEditing())
			return false;
		Object newValue = getCellEditorValue();
		Object changedValue = newValue; // without a converter the edit is kept as it is
		if(converter != null)
		{
			changedValue = converter.convertValueAfterEdit(newValue, this);
			if(changedValue == EditorConverter.FORBID)
				return false;
		}
		// This is an identity test, so a replacement object is stored even if it equals the edited
		// one; it goes through convertValueBeforeEdit again on the way in.
		if(newValue != changedValue)
			setValue(changedValue);
		return true;
	}
	
}
