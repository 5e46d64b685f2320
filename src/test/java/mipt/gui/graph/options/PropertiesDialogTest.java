/*
 * Tests GraphPropertiesPanel and the tools around it. A GraphModel is taken from the panel, edited
 * as a user would, and set back; the cancel or apply button then decides whether it reaches the
 * plot. XMLGraphModelCodec saves a model to a file and loads it again. GraphPropertiesShower
 * builds a panel that also updates the Legend it was given.
 */
package mipt.gui.graph.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.common.DoubleFormatter;
import mipt.gui.graph.primitives.AxisFormat;
import mipt.gui.graph.primitives.GridTick;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleAxes;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.dots.PlusDot;
import mipt.gui.graph.primitives.dots.RectDot;

public class PropertiesDialogTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Plot plot = new Plot();
	/**
	 * This style object is shared with the plot's curve, and the apply test expects the same
	 * instance to be changed in place. The 50 shows up later as skipDotCount.
	 */
	CurveStyle style = new CurveStyle(new RectDot(new Dimension(5, 5), true, Color.black), new LineStyle(Color.black), 50);
	GraphPropertiesPanel panel;

	void setUp()
	{
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {1, 1}}), style));
		plot.setMajorTick(new SimpleTick(Color.black, 3, true, false));
		panel = new GraphPropertiesPanel(plot, null, null, null, new XMLGraphModelCodec());
	}

	/** The panel's settings, changed as a user would change them. */
	GraphModel changedModel()
	{
		GraphModel model = panel.getModel();
		// The edits replace the first curve style and change the background, the X tick count, the
		// X major tick (now a grid tick) and the axes.
		model.getCurveStyles()[0] = new CurveStyle(new PlusDot(new Dimension(7, 7), false, Color.red), new LineStyle(Color.blue, 2), 3, 0);
		model.setBgColor(Color.yellow);
		model.getHorizontalAxis().majorTickCount = 3;
		model.getHorizontalAxis().majorTick = new GridTick(new LineStyle(Color.black), 3, true, false, new LineStyle(Color.gray));
		model.setAxes(new SimpleAxes(new LineStyle(Color.red), SimpleAxes.LINE2_ARROW, 9, 4));
		return model;
	}

	@Test
	public void applyTakesThePagesToThePlotAndCancelLeavesIt()
	{
		setUp();
		panel.setModel(changedModel());
		// After cancel the plot keeps its defaults: white background, 6 major ticks and a skip
		// count of 50.
		panel.cancelButton.doClick();
		assertEquals(Color.white, plot.getBackground());
		assertEquals(6, plot.getXAxisFormat().majorTickCount);
		assertEquals(50, panel.getCurveStyle(0).skipDotCount);
		// Apply right after cancel does not bring in the grid tick, so cancel has dropped the
		// edited model.
		panel.applyButton.doClick();
		assertFalse(plot.getXAxisFormat().majorTick instanceof GridTick);

		panel.setModel(changedModel());
		panel.applyButton.doClick();
		assertEquals(Color.yellow, plot.getBackground());
		assertEquals(3, plot.getXAxisFormat().majorTickCount);
		assertEquals(9, ((SimpleAxes)plot.getAxes()).getArrowWidth());
		// Apply copies the new settings into the existing CurveStyle, so anything holding style
		// sees the changes.
		assertSame(style, plot.getCurveStyle(0));
		assertEquals(3, style.skipDotCount);
		assertEquals(PlusDot.class, style.dot.getClass());
		assertEquals(Color.blue, style.lineStyle.color);
		assertEquals(2, style.lineStyle.thickness);
	}

	@Test
	public void theSettingsAreSavedAndLoadedBack() throws Exception
	{
		setUp();
		GraphModel model = changedModel();
		model.setName("mine");
		// X labels get two fraction digits and Y labels three. After loading, 1.23456 must format
		// as 1.23 and 1.235.
		model.getHorizontalAxis().doubleFormat = new DoubleFormatter.Fractional9Format(2, 2, true);
		model.getVerticalAxis().doubleFormat = new DoubleFormatter.Fractional9Format(3, 2, true);
		File file = new File(folder.getRoot(), "mine.gpr");
		new XMLGraphModelCodec().save(file, model);
		panel.setModel(new XMLGraphModelCodec().load(file));

		GraphModel loaded = panel.getModel();
		assertEquals("mine", loaded.getName());
		assertEquals(Color.yellow, loaded.getBgColor());
		assertEquals(3, loaded.getHorizontalAxis().majorTickCount);
		assertEquals("1.23", loaded.getHorizontalAxis().doubleFormat.format(1.23456));
		assertEquals("1.235", loaded.getVerticalAxis().doubleFormat.format(1.23456));
		// Loading the per-axis formats must leave the shared default format's size at 4.
		assertEquals(4, AxisFormat.defaultDoubleFormat.getSize());
		assertEquals(SimpleAxes.LINE2_ARROW, ((SimpleAxes)loaded.getAxes()).getArrowStyle());
		CurveStyle curve = loaded.getCurveStyles()[0];
		assertEquals(PlusDot.class, curve.dot.getClass());
		assertEquals(Color.blue, curve.lineStyle.color);
		assertEquals(3, curve.skipDotCount);
	}

	@Test
	public void applyWithoutChangesKeepsTheTicksAndTheLabelFormat()
	{
		setUp();
		// The format is set straight on the plot, applyPlot loads the plot into the panel, and an
		// apply without edits must keep that format, the length-3 ticks from setUp and an inset of
		// 4.
		plot.getXAxisFormat().doubleFormat = new mipt.common.DoubleFormatter.Fractional9Format(2, 2, true);
		panel.applyPlot(plot);
		panel.applyButton.doClick();
		assertEquals(3, ((SimpleTick)plot.getXAxisFormat().majorTick).getLength());
		assertEquals(3, ((SimpleTick)plot.getYAxisFormat().majorTick).getLength());
		assertEquals("1.23", plot.getXAxisFormat().doubleFormat.format(1.23456));
		assertEquals(4, plot.getXAxisFormat().labelsInset);
	}

	@Test
	public void thePagesHaveTheirPictures()
	{
		setUp();
		// Each named page must have an icon 24 pixels wide.
		for (String page : new String[] {"curves", "x-arrow", "y-arrow", "arrows-background"})
			assertEquals(24, panel.getIcon(page).getIconWidth());
	}

	@Test
	public void theDialogUpdatesTheLegendItWasGiven()
	{
		mipt.gui.graph.plot.legend.Legend legend = new mipt.gui.graph.plot.legend.Legend();
		legend.addRow("first", style.dot);
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {1, 1}}), style));
		GraphPropertiesShower shower = new GraphPropertiesShower("Properties", legend, null);
		shower.setPlot(plot);
		panel = shower.initPropertiesPanel(null);
		GraphModel model = panel.getModel();
		model.getCurveStyles()[0] = new CurveStyle(new PlusDot(new Dimension(7, 7), false, Color.red), new LineStyle(Color.blue), 1, 0);
		panel.setModel(model);
		panel.applyButton.doClick();
		// The test expects the legend's first row to show the line colour in column 3 and the dot
		// colour in column 2.
		assertEquals(Color.blue, legend.getTable().getValueAt(0, 3));
		assertEquals(Color.red, legend.getTable().getValueAt(0, 2));
	}
}
