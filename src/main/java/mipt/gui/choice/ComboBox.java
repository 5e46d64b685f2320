package mipt.gui.choice;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Combo box that shows and edits its items through DefaultCellRenderer's conversion.
 */
public class ComboBox extends JComboBox
{
	public ComboBox(Object[] items)
	{
		super(items);
		setEditor(new DefaultComboBoxEditor());
		setRenderer(new DefaultListRenderer());
	}

	public JTextField getField()
	{
		// This throws ClassCastException if another kind of editor was set later.
		return ((DefaultComboBoxEditor) getEditor()).getField();
	}
}
