package mipt.gui;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.Test;

import mipt.gui.graph.options.GraphMouseListener;
import mipt.gui.graph.plot.Plot;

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

	@Test
	public void plotMenuReadsInRussian()
	{
		Plot plot = new Plot();
		plot.setAutolimits(true, false, true, true);
		GraphMouseListener listener = new GraphMouseListener(plot);
		JMenuItem first = (JMenuItem)listener.getPopup().getComponent(0);
		JMenuItem last = (JMenuItem)listener.getPopup().getComponent(6);
		assertEquals("Увеличение", first.getText());
		assertEquals("Автомасштаб везде", last.getText());
	}
}
