package mipt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ButtonPanesTest
{
	List<String> commands = new ArrayList<String>();

	@Test
	public void buttonPaneTypesBuildTheirButtonsAndSendTheirKeys()
	{
		ButtonPane pane = new ButtonPane(ButtonPane.YES_YESALL_NO_NOALL_CANCEL);
		assertEquals(List.of("Cancel", "No to all", "No", "Yes to all", "Yes"), OptionPaneTest.buttonTexts(pane));
		pane.addActionListener(e -> commands.add(e.getActionCommand()));
		pane.getButton("YesToAll").doClick();

		pane.setType(ButtonPane.OK_CANCEL);
		assertEquals(List.of("Cancel", "OK"), OptionPaneTest.buttonTexts(pane));
		pane.addActionListener(e -> commands.add(e.getActionCommand()));
		pane.fireActionPerformed("OK");
		assertEquals(List.of("YesToAll", "OK"), commands);
	}

	@Test
	public void editorPaneEnablesApplyOnChange()
	{
		EditorButtonPane pane = new EditorButtonPane(EditorButtonPane.OK_CANCEL_APPLY);
		assertEquals(List.of("Apply", "Cancel", "OK"), OptionPaneTest.buttonTexts(pane));
		assertFalse(pane.isChanged());
		pane.setChanged(true);
		assertTrue(pane.getButton("Apply").isEnabled());

		pane.addActionListener(e -> commands.add(e.getActionCommand()));
		pane.getButton("Apply").doClick();
		assertEquals(List.of("Apply"), commands);
	}

	@Test
	public void addRemovePaneSendsItsCommandsAndEnablesRemoveOnSelection()
	{
		AddRemoveButtonPane pane = new AddRemoveButtonPane(AddRemoveButtonPane.CREATE_EDIT_DELETE);
		assertEquals(List.of("Create", "Edit", "Delete"), OptionPaneTest.buttonTexts(pane));
		pane.setSomethingSelected(false);
		assertFalse(pane.getButton("Delete").isEnabled());
		assertFalse(pane.getButton("Edit").isEnabled());
		pane.setSomethingSelected(true);

		pane.addActionListener(e -> commands.add(e.getActionCommand()));
		pane.getButton("Create").doClick();
		pane.getButton("Delete").doClick();
		assertEquals(List.of("Create", "Delete"), commands);
	}
}
