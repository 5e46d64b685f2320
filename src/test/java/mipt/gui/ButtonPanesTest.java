/*
 * Checks the Swing button panes and two UI helpers. buttonTexts collects button captions from any
 * depth of nesting in component order, and the shared recorder logs the action command of each
 * click. The pane cases cover building buttons per pane type, addressing buttons by key rather
 * than caption, enabling Apply on a change, enabling Remove from a list selection, and grid-bag
 * constraints for the alignment options. The helper cases cover building a popup on demand and
 * switching a font's boldness.
 */
package mipt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class ButtonPanesTest
{
	/**
	 * The list is an instance field, so each test starts with it empty because JUnit builds a new
	 * instance per test.
	 */
	List<String> commands = new ArrayList<String>();
	/** Records the command of each action it hears. */
	ActionListener recorder = new ActionListener() {
		public void actionPerformed(ActionEvent e) { commands.add(e.getActionCommand()); }
	};

	/** The texts of the buttons in the component, in their order. */
	static List<String> buttonTexts(Container c)
	{
		List<String> texts = new ArrayList<String>();
		for (Component child : c.getComponents())
			if (child instanceof JButton)
				texts.add(((JButton)child).getText());
			else if (child instanceof Container)
				texts.addAll(buttonTexts((Container)child));
		return texts;
	}

	@Test
	public void buttonPaneTypesBuildTheirButtonsAndSendTheirKeys()
	{
		ButtonPane pane = new ButtonPane(ButtonPane.YES_YESALL_NO_NOALL_CANCEL);
		// The captions are expected in reverse of the type's name order: Cancel first and Yes
		// last.
		assertEquals(List.of("Cancel", "No to all", "No", "Yes to all", "Yes"), buttonTexts(pane));
		pane.addActionListener(recorder);
		// The button is found by its key "YesToAll", not by its caption, and the key is the
		// command the recorder logs.
		pane.getButton("YesToAll").doClick();

		pane.setType(ButtonPane.OK_CANCEL);
		assertEquals(List.of("Cancel", "OK"), buttonTexts(pane));
		// The recorder is added a second time after setType, yet OK must be logged only once.
		pane.addActionListener(recorder);
		pane.fireActionPerformed("OK");
		assertEquals(List.of("YesToAll", "OK"), commands);
	}

	@Test
	public void editorPaneEnablesApplyOnChange()
	{
		EditorButtonPane pane = new EditorButtonPane(EditorButtonPane.OK_CANCEL_APPLY);
		// Apply is expected first here, then Cancel, then OK.
		assertEquals(List.of("Apply", "Cancel", "OK"), buttonTexts(pane));
		assertFalse(pane.isChanged());
		pane.setChanged(true);
		// isChanged starts false, and setChanged(true) must enable Apply.
		assertTrue(pane.getButton("Apply").isEnabled());

		pane.addActionListener(recorder);
		pane.getButton("Apply").doClick();
		assertEquals(List.of("Apply"), commands);
	}

	@Test
	public void anEditorPaneTypeIsBuilt()
	{
		// The boolean constructor gives an Edit and Close pane, with Edit first.
		assertEquals(List.of("Edit", "Close"), buttonTexts(new EditorButtonPane(true)));
	}

	@Test
	public void removeFollowsTheListSelection()
	{
		AddRemoveButtonPane pane = new AddRemoveButtonPane(AddRemoveButtonPane.ADD_EDIT_REMOVE);
		javax.swing.JList list = new javax.swing.JList(new Object[] {"a", "b"});
		// The listener comes from the pane, and the list selection drives which buttons are
		// enabled.
		list.addListSelectionListener(pane.initSelectionListener());
		list.setSelectedIndex(1);
		assertTrue(pane.getButton("Remove").isEnabled());
		list.clearSelection();
		// Clearing the selection must disable both Edit and Remove.
		assertFalse(pane.getButton("Remove").isEnabled());
		assertFalse(pane.getButton("Edit").isEnabled());
	}

	@Test
	public void noFillAlignmentsKeepTheButtonsAtTheirSize()
	{
		// Both no-fill alignments must give the No button weightx 0, so it takes no extra width.
		for (int alignment : new int[] {ButtonPane.NO_FILL_CENTER, ButtonPane.NO_FILL_EDGE2})
		{
			ButtonPane pane = new ButtonPane();
			pane.setButtonAlignment(alignment);
			pane.setType(ButtonPane.YES_NO_CANCEL);
			assertEquals(0, pane.getConstraints(pane.getButton("No")).weightx, 0);
		}
	}

	@Test
	public void updatedConstraintsKeepEachButtonInItsPlace()
	{
		ButtonPane pane = new ButtonPane(ButtonPane.YES_NO_CANCEL);
		// The alignment is set after the buttons exist, so updateConstraints must apply it to the
		// buttons already in the pane.
		pane.setButtonAlignment(ButtonPane.NO_FILL_EDGE1);
		pane.updateConstraints();
		String[] names = {"Yes", "No", "Cancel"};
		for (int i = 0; i < names.length; i++)
			assertEquals(i, pane.getConstraints(pane.getButton(names[i])).gridx);
		// The grid columns must follow the order Yes, No, Cancel. Cancel, the last button, is
		// anchored WEST.
		assertEquals(java.awt.GridBagConstraints.WEST, pane.getConstraints(pane.getButton("Cancel")).anchor);
		assertEquals(0, pane.getConstraints(pane.getButton("Yes")).weightx, 0);
	}

	@Test
	public void aPopupBuiltOnDemandIsShownForTheFirstRightClick()
	{
		PopupListener listener = new PopupListener() {
			protected void addItems() {
				// Items are added only when the popup is first needed, which here is at the right
				// click.
				addItem("Zoom");
			}
		};
		// The arguments are source, id, time 0, modifiers with button 3 down, x 1, y 1, click
		// count 1, no popup trigger, and button 3.
		MouseEvent click = new MouseEvent(new JLabel(), MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_DOWN_MASK,
			1, 1, 1, false, MouseEvent.BUTTON3);
		assertEquals(1, listener.getPopup(click).getComponentCount());
	}

	@Test
	public void boldnessKeepsTheItalicOfTheFont()
	{
		JLabel label = new JLabel();
		label.setFont(new Font("dialog", Font.BOLD | Font.ITALIC, 12));
		// Both calls return false for a font that is already bold and italic. Afterwards the style
		// must be plain italic, with bold cleared and italic kept.
		assertFalse(UIUtils.getInstance().setFontBoldness(label, true));
		assertFalse(UIUtils.getInstance().revertFontBoldness(label));
		assertEquals(Font.ITALIC, label.getFont().getStyle());
	}
}
