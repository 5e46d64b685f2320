/*
 * Checks that a Legend passes edits of its rows on to the curves of a Plot it updates, that a row
 * can be added without a dot, and that the dot cell of the table is drawn by Renderer.
 */
package mipt.gui.graph.plot.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.dots.RectDot;
import mipt.gui.graph.primitives.dots.RhombDot;

public class LegendTest
{
	@Test
	public void editsOfTheLegendReachThePlot()
	{
		Plot plot = new Plot();
		RectDot dot = new RectDot(new Dimension(6, 6), true, Color.red);
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {1, 1}}), new CurveStyle(dot, new LineStyle(Color.blue)), "sin"));
		Legend legend = new Legend();
		legend.addRow("first", dot);
		legend.addPlotUpdater(plot);

		// Column 3 of row 0 carries the line colour, which is set to green here on curve 0.
		legend.legendChanged(new LegendEvent(0, 3, Color.green));
		assertEquals(Color.green, plot.getCurveStyle(0).lineStyle.color);
		// Column 1 carries the dot. The new dot's class is used but it keeps the old dot's red
		// colour, and the curve keeps its own name instead of the row's label.
		legend.legendChanged(new LegendEvent(0, 1, new RhombDot()));
		assertEquals(RhombDot.class, plot.getCurveStyle(0).dot.getClass());
		assertEquals(Color.red, ((RhombDot)plot.getCurveStyle(0).dot).color);
		assertEquals("sin", plot.getCurve(0).getName());
	}

	@Test(timeout = 10000)
	public void aLegendWithoutDotsAddsARowWithoutADot()
	{
		// The timeout makes a hang inside addRow fail the test instead of blocking the run.
		Legend legend = new Legend(new Object[0]);
		legend.addRow("first");
		assertEquals(1, legend.getRowCount());
	}

	@Test
	public void theRendererDrawsTheDotInTheMiddle()
	{
		Legend legend = new Legend();
		legend.addRow("first", new RectDot(new Dimension(6, 6), true, Color.red));
		Component c = legend.getTable().getCellRenderer(0, 1).getTableCellRendererComponent(
			legend.getTable(), legend.getTable().getValueAt(0, 1), false, false, 0, 1);
		assertSame(Renderer.class, c.getClass());
		// Painted at 20 by 16, the centre pixel (10, 8) falls inside the 6-by-6 red dot, while (1,
		// 1) near the corner shows the table background.
		BufferedImage image = GraphImages.paint(c, 20, 16);
		assertEquals(Color.red.getRGB(), image.getRGB(10, 8));
		assertEquals(legend.getTable().getBackground().getRGB(), image.getRGB(1, 1));
	}
}
