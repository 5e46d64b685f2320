package mipt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Test;

public class OptionPaneTest
{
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

	static JButton button(Container c, String text)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof JButton && ((JButton)child).getText().equals(text))
				return (JButton)child;
			if (child instanceof Container && button((Container)child, text) != null)
				return button((Container)child, text);
		}
		return null;
	}

	@Test
	public void theButtonPressedGivesItsKeyAndIndex()
	{
		OptionPane pane = new OptionPane("Save?", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION);
		assertEquals(List.of("Yes", "No", "Cancel"), buttonTexts(pane));
		assertNull(pane.getChosenKey());
		assertEquals(JOptionPane.CLOSED_OPTION, pane.getChosenIndex());

		button(pane, "No").doClick();
		assertEquals(UIConst.NO, pane.getChosenKey());
		assertEquals(JOptionPane.NO_OPTION, pane.getChosenIndex());
	}

	@Test
	public void eachOptionTypeHasItsButtons()
	{
		assertEquals(List.of("OK"), buttonTexts(new OptionPane("", JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION)));
		assertEquals(List.of("Yes", "No"), buttonTexts(new OptionPane("", JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION)));
		assertEquals(List.of("OK", "Cancel"), buttonTexts(new OptionPane("", JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION)));
	}
}
