/*
 * Checks the editors and models of the custom Table and related classes. A date must survive the
 * date editor, a column with possible values must edit through a ComboBox, a converter-less editor
 * must return the text as typed, an editable combo must keep a Named item selected, and a yes/no
 * cell must allow null. The last case checks that TreeModel counts every descendant once.
 */
package mipt.gui.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import javax.swing.table.TableCellEditor;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class CellEditingTest
{
	@Test
	public void aDateShownInTheEditorParsesBackToTheSameDate()
	{
		Table table = new Table();
		Calendar calendar = Calendar.getInstance();
		calendar.set(2002, Calendar.NOVEMBER, 23, 13, 25, 13);
		// Milliseconds are cleared so the expected date has no sub-second part to compare.
		calendar.set(Calendar.MILLISECOND, 0);
		Date date = calendar.getTime();

		TableCellEditor editor = table.getDefaultEditor(Date.class);
		editor.getTableCellEditorComponent(table, date, true, 0, 0);
		// The value goes into the editor through getTableCellEditorComponent and comes out through
		// stopCellEditing, which must succeed and return an equal Date.
		assertTrue(editor.stopCellEditing());
		assertEquals(date, editor.getCellEditorValue());
	}

	@Test
	public void aColumnWithPossibleValuesEditsThroughItsComboBox()
	{
		Table table = new Table();
		table.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {{"a"}}, new Object[] {"letter"}));
		// Possible values install an editor on column 0 itself, which is why the test reads it
		// from the column model rather than from the table's defaults.
		table.setPossibleColumnValues(0, new Object[] {"a", "b"}, String.class);
		TableCellEditor editor = table.getColumnModel().getColumn(0).getCellEditor();
		assertSame(ComboBox.class, editor.getTableCellEditorComponent(table, "b", true, 0, 0).getClass());
		assertEquals("b", editor.getCellEditorValue());
	}

	@Test
	public void anEditorWithoutAConverterKeepsTheEdit()
	{
		javax.swing.JTextField field = new javax.swing.JTextField();
		// With no converter, the editor must return the field's text unchanged.
		ConvertingCellEditor editor = new ConvertingCellEditor(field);
		editor.getTableCellEditorComponent(new Table(), "old", true, 0, 0);
		field.setText("new");
		assertTrue(editor.stopCellEditing());
		assertEquals("new", editor.getCellEditorValue());
	}

	/**
	 * setName returns false and changes nothing, so the name is fixed.
	 */
	static class Letter implements mipt.common.Named
	{
		String name;
		Letter(String name) { this.name = name; }
		public String getName() { return name; }
		public boolean setName(String name) { return false; }
	}

	@Test
	public void anEditableComboBoxSelectsTheNamedItemItShows()
	{
		Letter a = new Letter("a"), b = new Letter("b");
		ComboBox combo = new ComboBox(new Object[] {a, b});
		combo.setEditable(true);
		combo.setSelectedItem(b);
		// The action comes from the combo's own text field with an empty command, as if Enter were
		// pressed on the shown text. The selection must still be the Letter object b.
		combo.actionPerformed(new java.awt.event.ActionEvent(combo.getField(), java.awt.event.ActionEvent.ACTION_PERFORMED, ""));
		assertSame(b, combo.getSelectedItem());
	}

	@Test
	public void aYesNoCellCanBeLeftEmpty()
	{
		Table table = new Table();
		table.setBooleanYesNo();
		TableCellEditor editor = table.getDefaultEditor(Boolean.class);
		// A null value must be editable and stay null when editing stops, so the yes/no editor
		// allows an empty state.
		editor.getTableCellEditorComponent(table, null, true, 0, 0);
		assertTrue(editor.stopCellEditing());
		assertNull(editor.getCellEditorValue());
	}

	@Test
	public void theTotalChildCountCountsEachNodeOnce()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root"), child = new DefaultMutableTreeNode("a");
		root.add(child);
		root.add(new DefaultMutableTreeNode("b"));
		child.add(new DefaultMutableTreeNode("a1"));
		// root has a and b, and a has a1, so 3 nodes are counted; the root itself is not counted,
		// and a1 is counted only once.
		assertEquals(3, new TreeModel(root).getTotalChildCount());
	}
}
