/*
 * Combo box editor that shows items as DefaultCellRenderer.convertName text and returns the
 * original item while that text is unedited.
 */
package mipt.gui.choice;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalComboBoxEditor;

public class DefaultComboBoxEditor extends MetalComboBoxEditor
{

	public DefaultComboBoxEditor()
	{
		this(null);
	}

	public DefaultComboBoxEditor(JTextField field)
	{
		super();
		// Under a look and feel other than Metal, Metal's own field is replaced by a plain
		// borderless 9-column field.
		if(field != null)
			setField(field);
		else
			if(!UIManager.getLookAndFeel().getID().equals("Metal"))
				setField(createField());
	}

	protected JTextField createField()
	{
		JTextField editor = new JTextField("", 9);
		editor.setBorder(null);
		return editor;
	}

	public final JTextField getField()
	{
		return editor;
	}
	
	public void setField(JTextField field)
	{
		// Moves this editor's focus listener from the old field to the new one.
		if(editor != null) editor.removeFocusListener(this);
		editor = field;
		editor.addFocusListener(this);
	}

	/**
	 * The item last set; it is given back while the text still shows it.
	 */
	protected Object item;

	public void setItem(Object anObject)
	{
		item = anObject;
		editor.setText(DefaultCellRenderer.convertName(anObject));
	}

	public Object getItem()
	{
		String text = editor.getText();
		// With a Named item called Alpha, the text Alpha returns the item itself, while edited
		// text such as Alphab returns the String.
		if(item != null && DefaultCellRenderer.convertName(item).equals(text)) return item;
		return text;
	}



}
