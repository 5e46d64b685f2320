package mipt.gui;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs in a JVM of its own (see pom.xml), so the bundles are read in Russian. */
public class RussianLocaleTest
{
	@BeforeClass
	public static void russian()
	{
		Locale.setDefault(new Locale("ru"));
	}

	@Test
	public void dialogAndPaneButtonsReadInRussian()
	{
		OptionPane pane = new OptionPane("", JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION);
		assertEquals(List.of("Да", "Нет", "Отмена"), OptionPaneTest.buttonTexts(pane));

		OptionPaneTest.button(pane, "Отмена").doClick();
		assertEquals(UIConst.CANCEL, pane.getChosenKey());

		assertEquals(List.of("Добавить", "Удалить"), OptionPaneTest.buttonTexts(new AddRemoveButtonPane(AddRemoveButtonPane.ADD_REMOVE)));
	}
}
