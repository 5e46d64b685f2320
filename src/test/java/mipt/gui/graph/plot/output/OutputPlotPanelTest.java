/*
 * Exercises OutputPlot, whose direct children include text fields showing the plot limits and
 * labels showing the mouse coordinates. The helpers look only at the panel's direct children, so a
 * field is found by the text it shows at that moment. Painting at a fixed size lays out the panel
 * and lets a RegionKeeper record the plot's region for turning data coordinates into pixels. The
 * last test checks the number formatting of CutDouble and InputPlot.getPos.
 */
package mipt.gui.graph.plot.output;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.Plot;

public class OutputPlotPanelTest
{
	OutputPlot panel = new OutputPlot();
	Plot plot = panel.getPlot();

	<T> List<T> children(Class<T> type)
	{
		List<T> list = new ArrayList<T>();
		for (Component c : panel.getComponents())
			if (type.isInstance(c))
				list.add(type.cast(c));
		return list;
	}

	JTextField field(String text)
	{
		// Returns null when no field shows that text, so every lookup after setText has to use the
		// new text.
		for (JTextField f : children(JTextField.class))
			if (f.getText().equals(text))
				return f;
		return null;
	}

	@Test
	public void limitFieldsFollowThePlotAndSetItOnEnter()
	{
		plot.setXLimits(-12, 130);
		plot.setYLimits(-10, 120);
		// Enter on a field applies its text. x max becomes 100; the unparsable abc leaves y min at
		// -10; -20 for y max is below y min, is not applied, and y max stays 120.
		field("130.0").setText("100");
		field("100").postActionEvent();
		field("-10.0").setText("abc");
		field("abc").postActionEvent();
		field("120.0").setText("-20");
		field("-20").postActionEvent();
		assertArrayEquals(new double[] {-12, 100, -10, 120}, plot.getMinMaxXY(), 0);
	}

	@Test
	public void theMouseShowsItsCoordinates()
	{
		plot.setXLimits(-12, 130);
		plot.setYLimits(-10, 120);
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper(plot);
		GraphImages.paint(panel, 426, 240);

		plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0,
			GraphUtils.getX(keeper.rgn, 50), GraphUtils.getY(keeper.rgn, 60), 0, false));
		// The first label shows the y coordinate and the second the x coordinate, each within 1.
		List<JLabel> readouts = children(JLabel.class);
		assertEquals(60, Double.parseDouble(readouts.get(0).getText()), 1);
		assertEquals(50, Double.parseDouble(readouts.get(1).getText()), 1);
	}

	@Test
	public void thePlotKeepsItsPlaceAndTheFieldsTheirWidthAsTheReadoutsChange()
	{
		GraphImages.paint(panel, 426, 240);
		Rectangle bounds = plot.getBounds();
		// Moving the mouse changes the readout texts. The repaint must not move the plot or
		// squeeze any field below its preferred width.
		plot.dispatchEvent(new MouseEvent(plot, MouseEvent.MOUSE_MOVED, 0, 0, bounds.width / 2, bounds.height / 2, 0, false));
		GraphImages.paint(panel, 426, 240);
		assertEquals(bounds, plot.getBounds());
		for (JTextField field : children(JTextField.class))
			assertTrue(field.getText(), field.getWidth() >= field.getPreferredSize().width);
	}

	@Test(timeout = 5000)
	public void negativeAndZeroCoordinatesAreShownToo()
	{
		// The minus sign stays with the rounded digits, zero keeps one decimal, and very small
		// values stay in exponent form.
		assertEquals("-12.346", CutDouble.getCutUpTo(-12.3456, 6));
		assertEquals("0.0", CutDouble.getCutUpTo(0, 5));
		assertTrue(CutDouble.getCutUpTo(-4.56789E-4, 5), CutDouble.getCutUpTo(-4.56789E-4, 5).matches("-4\\.568\\d*E-4"));
		assertTrue(CutDouble.getCutUpTo(3.0E-15, 5), CutDouble.getCutUpTo(3.0E-15, 5).matches("3\\.0\\d*E-15"));
		assertEquals("1.2345E-4", mipt.gui.graph.plot.input.InputPlot.getPos(0.000123456789, 0));
		assertEquals("1.23456E7", mipt.gui.graph.plot.input.InputPlot.getPos(12345678.9, 0));
	}
}
