/*
 * Checks that button panes and the plot's popup menu take their captions from the Russian resource
 * bundles when the default locale is Russian.
 */
package mipt.gui;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Locale;

import javax.swing.JMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;

import mipt.gui.graph.options.GraphMouseListener;
import mipt.gui.graph.plot.Plot;

/** Runs in a JVM of its own (see pom.xml), so the bundles are read in Russian. */
public class RussianLocaleTest
{
	/**
	 * The locale is set once before any test builds a component, so every component built here
	 * reads the Russian bundles.
	 */
	@BeforeClass
	public static void russian()
	{
		Locale.setDefault(new Locale("ru"));
	}

	@Test
	public void paneButtonsReadInRussian()
	{
		// The Add/Remove pane's two captions must be the Russian strings, in that order.
		assertEquals(List.of("Добавить", "Удалить"), ButtonPanesTest.buttonTexts(new AddRemoveButtonPane(AddRemoveButtonPane.ADD_REMOVE)));
	}

	@Test
	public void plotMenuReadsInRussian()
	{
		Plot plot = new Plot();
		// The popup is checked at indexes 0 and 6, so at least seven components are expected with
		// these autolimit settings.
		plot.setAutolimits(true, false, true, true);
		GraphMouseListener listener = new GraphMouseListener(plot);
		JMenuItem first = (JMenuItem)listener.getPopup().getComponent(0);
		JMenuItem last = (JMenuItem)listener.getPopup().getComponent(6);
		assertEquals("Увеличение", first.getText());
		assertEquals("Автомасштаб везде", last.getText());
	}
}
