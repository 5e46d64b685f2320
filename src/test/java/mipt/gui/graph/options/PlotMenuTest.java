/*
 * Drives GraphMouseListener's popup menu and mouse tools on a Plot with no screen. The plot draws
 * its tool feedback into an off-screen image, menu items are clicked by their text, and mouse
 * events are placed at data coordinates through the region the RegionKeeper recorded. setUp must
 * run first, because click and mouse need the listener and a painted region. Each click repaints,
 * so the region and the menu texts reflect the new state before the next step.
 */
package mipt.gui.graph.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.actions.GraphAction;
import mipt.gui.graph.actions.GraphPopupListener;
import mipt.gui.graph.actions.ZoomSwitcher;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.LineStyle;

public class PlotMenuTest
{
	/** What the mouse tools draw, headless. */
	BufferedImage screen = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
	/**
	 * getGraphics is overridden so that the XOR drawing of the mouse tools lands in screen. A new
	 * TYPE_INT_RGB image starts black.
	 */
	Plot plot = new Plot() {
		public Graphics getGraphics() { return screen.createGraphics(); }
	};
	GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
	GraphMouseListener listener;

	/** A line from (0,0) to (10,5), with the automatic limits given. */
	void setUp(boolean... auto)
	{
		plot.setGraphListener(keeper);
		plot.setAutolimits(auto[0], auto[1], auto[2], auto[3]);
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {10, 5}}), new CurveStyle(null, new LineStyle(Color.black))));
		listener = new GraphMouseListener(plot);
		// This first paint gives keeper.rgn, which mouse needs to turn data values into pixels.
		GraphImages.paint(plot, 600, 400);
	}

	List<String> items()
	{
		List<String> texts = new ArrayList<String>();
		for (Component c : listener.getPopup().getComponents())
			texts.add(((JMenuItem)c).getText());
		return texts;
	}

	void click(String item)
	{
		for (Component c : listener.getPopup().getComponents())
			if (((JMenuItem)c).getText().equals(item))
			{
				((JMenuItem)c).doClick();
				// The repaint after a click lets limit changes reach keeper.rgn, so later mouse
				// positions map through the new region.
				GraphImages.paint(plot, 600, 400);
				return;
			}
		throw new AssertionError("no item " + item + " in " + items());
	}

	void mouse(int id, double x, double y)
	{
		GraphRegion rgn = keeper.rgn;
		// Moved events carry no button; pressed, dragged and released events carry button 1 held
		// down.
		plot.dispatchEvent(new MouseEvent(plot, id, 0, id == MouseEvent.MOUSE_MOVED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
			GraphUtils.getX(rgn, x), GraphUtils.getY(rgn, y), 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void theMenuHoldsThePlotsTools()
	{
		setUp(true, true, true, true);
		// The order matters because later tests find toggled texts at indices 1 and 6.
		assertEquals(List.of("Zooming", "Trace coordinates", "Save picture", "Save data", "Properties", "Fix current limits",
			"Measure line slope"), items());

		// With one limit not automatic, the seventh item reads "All limits are auto" instead of
		// "Fix current limits".
		listener = new GraphMouseListener(new Plot() {{ setAutolimits(true, false, true, true); }});
		assertEquals("All limits are auto", items().get(6));
	}

	@Test
	public void aRegimeOfActionsGivenBeforeTheMenuIsBuiltSwitchesOnAndOff()
	{
		setUp(true, true, true, true);
		GraphPopupListener popup = new GraphPopupListener();
		java.util.Map<String, GraphAction> actions = new java.util.TreeMap<String, GraphAction>();
		actions.put(ZoomSwitcher.ACTION, new ZoomSwitcher());
		// The actions are given before setGraph, so the menu built for the plot shows the zoom
		// switcher first.
		popup.setActions(actions);
		popup.setGraph(plot);
		ZoomSwitcher zoom = (ZoomSwitcher)popup.getActions().get(ZoomSwitcher.ACTION);
		JMenuItem item = (JMenuItem)popup.getPopup().getComponent(0);
		item.doClick();
		assertTrue(zoom.isActive());
		item.doClick();
		assertTrue(!zoom.isActive());
	}

	@Test
	public void fixingLimitsThatAreAllFixedAlreadyKeepsThem()
	{
		setUp(true, true, true, true);
		// Every limit is already fixed, and clicking Fix must leave all four flags false.
		plot.setAutolimits(false, false, false, false);
		click("Fix current limits");
		assertArrayEquals(new boolean[4], plot.getAutoLimits());
	}

	@Test
	public void aDraggedRectangleZoomsAndInitialSizeRestores()
	{
		setUp(true, true, true, true);
		click("Zooming");
		// Pressing at (2,4) and releasing at (6,1) spans x 2..6 and y 1..4. The 0.1 tolerance
		// covers the rounding from data to pixels and back.
		mouse(MouseEvent.MOUSE_PRESSED, 2, 4);
		mouse(MouseEvent.MOUSE_DRAGGED, 5, 2);
		mouse(MouseEvent.MOUSE_RELEASED, 6, 1);
		double[] zoomed = plot.getMinMaxXY();
		assertArrayEquals(new double[] {2, 6, 1, 4}, zoomed, 0.1);

		// While zoomed, the first item reads "Initial size". It restores the data limits 0..10 and
		// 0..5 and turns back into "Zooming".
		click("Initial size");
		assertArrayEquals(new double[] {0, 10, 0, 5}, plot.getMinMaxXY(), 0);
		assertEquals("Zooming", items().get(0));
	}

	@Test
	public void tracingShowsTheCoordinatesUnderTheMouse()
	{
		setUp(true, true, true, true);
		click("Trace coordinates");
		mouse(MouseEvent.MOUSE_MOVED, 4, 2);
		// the green crosshair in XOR mode over magenta, on the black screen
		assertTrue(GraphImages.count(screen, Color.white, false, GraphUtils.getX(keeper.rgn, 4), 0, 400) > 20);
		// The second item toggles to its stop text while tracing is on.
		assertEquals("Stop tracing coordinates", items().get(1));
	}

	@Test
	public void fixedLimitsStayWhenTheDataChange()
	{
		setUp(true, true, true, true);
		click("Fix current limits");
		// With the limits fixed, the new point (20,8) does not widen them. The second click on the
		// same item frees them, and the limits grow to 0..20 and 0..8.
		plot.getCurve(0).getRenderer().addPoint(new double[] {20, 8});
		plot.update();
		assertArrayEquals(new double[] {0, 10, 0, 5}, plot.getMinMaxXY(), 0);

		click("Fix current limits");
		assertArrayEquals(new double[] {0, 20, 0, 8}, plot.getMinMaxXY(), 0);
	}

	@Test
	public void allLimitsAutoAndBack()
	{
		// X minimum and both Y limits stay fixed at their values while X maximum follows the data,
		// giving -5, 10, -1, 1.
		plot.setXLimits(-5, 15);
		plot.setYLimits(-1, 1);
		setUp(false, true, false, false);
		assertArrayEquals(new double[] {-5, 10, -1, 1}, plot.getMinMaxXY(), 0);

		// The first click makes all four limits automatic. The second click, on the same text,
		// brings back the earlier flags and limits.
		click("All limits are auto");
		assertArrayEquals(new double[] {0, 10, 0, 5}, plot.getMinMaxXY(), 0);
		assertArrayEquals(new boolean[] {true, true, true, true}, plot.getAutoLimits());

		click("All limits are auto");
		assertArrayEquals(new double[] {-5, 10, -1, 1}, plot.getMinMaxXY(), 0);
		assertArrayEquals(new boolean[] {false, true, false, false}, plot.getAutoLimits());
	}

	@Test
	public void aDraggedLineShowsItsSlope()
	{
		setUp(true, true, true, true);
		click("Measure line slope");
		mouse(MouseEvent.MOUSE_PRESSED, 2, 1);
		mouse(MouseEvent.MOUSE_DRAGGED, 6, 3);
		// the cyan line in XOR mode over magenta, on the black screen
		GraphRegion rgn = keeper.rgn;
		// x = 4 is the midpoint of the dragged line from 2 to 6, so the line crosses that column.
		assertTrue(GraphImages.count(screen, Color.yellow, false, GraphUtils.getX(rgn, 4), 0, 400) > 0);
		assertEquals("Stop slope measuring", items().get(6));
	}

	@Test
	public void tracingFollowsTheCurveChosen()
	{
		setUp(true, true, true, true);
		listener.setCurveToTrace(0);
		click("Trace coordinates");
		mouse(MouseEvent.MOUSE_MOVED, 4, 4);
		// the horizontal line of the crosshair is at the curve's y = 2, not at the mouse
		int y = GraphUtils.getY(keeper.rgn, 2);
		// The line runs from (0,0) to (10,5), so at x = 4 the curve is at 4 / 2 = 2. More than a
		// third of that row must be white.
		assertTrue(GraphImages.count(screen, Color.white, true, y, keeper.rgn.x, keeper.rgn.x + keeper.rgn.width) > keeper.rgn.width / 3);
	}
}
