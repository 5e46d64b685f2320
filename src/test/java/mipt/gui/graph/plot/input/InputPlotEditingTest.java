/*
 * Drives an InputPlot with synthetic mouse events and button clicks, then checks the points of its
 * editable curve. setUp builds a two-point curve, sets the axis limits and paints the panel at a
 * fixed size while a RegionKeeper records the graph's drawing region. press and release turn data
 * coordinates into pixels through that recorded region, so tests that use them call setUp first.
 * Buttons and fields are found by their component name.
 */
package mipt.gui.graph.plot.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.function.EditableLinearCurveRenderer;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.dots.Rect3DDot;

public class InputPlotEditingTest
{
	InputPlot input = new InputPlot();
	Graph graph = input.getGraph();
	EditableLinearCurveRenderer curve = new EditableLinearCurveRenderer();
	/**
	 * Set in setUp and null until then.
	 */
	GraphImages.RegionKeeper keeper;

	/** As InputPlotTest sets it up; the region of each paint is kept too. */
	void setUp()
	{
		curve.addPoint(10, 1000);
		curve.addPoint(20, 3000);
		graph.setXLimits(-20, 80);
		graph.setYLimits(350, 10000);
		input.setCurve(new EditableCurve(curve, new Rect3DDot(new Dimension(8, 8), true, Color.red), new LineStyle(Color.green), true));
		// Created before painting so that the paint below records the drawing region.
		keeper = new GraphImages.RegionKeeper(graph);
		GraphImages.paint(input, 426, 240);
	}

	void release(int modifiers, double x, double y)
	{
		graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_RELEASED, 0, modifiers,
			GraphUtils.getX(keeper.rgn, x), GraphUtils.getY(keeper.rgn, y), 1, false));
	}

	/**
	 * Searches nested containers depth-first by component name and returns the first match, or
	 * null. A match inside a child container is searched for a second time in order to return it.
	 */
	static Component named(Container c, String name)
	{
		for (Component child : c.getComponents())
		{
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container && named((Container)child, name) != null)
				return named((Container)child, name);
		}
		return null;
	}

	static JButton button(Container c, String name)
	{
		// A null result passes through; any other component that is not a JButton throws
		// ClassCastException.
		return (JButton)named(c, name);
	}

	@Test
	public void aClickAddsAPointAndDelThenAClickDeletesOne()
	{
		setUp();
		// A plain left release away from the points adds one. At x 50 it lands after the points at
		// 10 and 20, so it gets index 2.
		release(InputEvent.BUTTON1_MASK, 50, 6000);
		assertEquals(3, curve.getPointCount());
		assertEquals(-1, curve.isNearAnyPoint(30, 6000, 1, 100));
		assertEquals(2, curve.isNearAnyPoint(50, 6000, 1, 100));

		// After Del, a click on the point at (20, 3000) removes it, so the point at 50 moves down
		// to index 1.
		button(input, "Del").doClick();
		release(InputEvent.BUTTON1_MASK, 20, 3000);
		assertEquals(2, curve.getPointCount());
		assertEquals(1, curve.isNearAnyPoint(50, 6000, 1, 100));
	}

	void press(double x, double y)
	{
		graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK,
			GraphUtils.getX(keeper.rgn, x), GraphUtils.getY(keeper.rgn, y), 1, false));
	}

	@Test
	public void aDragMovesAPoint()
	{
		setUp();
		// Pressing on point 1 and releasing elsewhere moves that point instead of adding a new
		// one.
		press(20, 3000);
		release(InputEvent.BUTTON1_MASK, 15, 5000);
		assertEquals(2, curve.getPointCount());
		assertEquals(1, curve.isNearAnyPoint(15, 5000, 1, 100));
		assertEquals(-1, curve.isNearAnyPoint(20, 3000, 1, 100));
	}

	@Test
	public void resizingResetsTheReadouts()
	{
		// There is no setUp here: the resize event alone must bring both tcx and x1 back to zero.
		input.tcx = input.x1 = 7;
		input.dispatchEvent(new java.awt.event.ComponentEvent(input, java.awt.event.ComponentEvent.COMPONENT_RESIZED));
		assertEquals(0, input.tcx);
		assertEquals(0, input.x1);
	}

	@Test
	public void cancelPutsBackThePointsThatOkKeeps()
	{
		setUp();
		release(InputEvent.BUTTON1_MASK, 50, 6000);
		// Ok keeps the added point; a later Cancel still restores the two points the curve had
		// before the click.
		button(input, "Ok").doClick();
		assertEquals(3, curve.getPointCount());
		button(input, "Cancel").doClick();
		assertEquals(2, curve.getPointCount());
		assertEquals(-1, curve.isNearAnyPoint(50, 6000, 1, 100));
		assertEquals(1, curve.isNearAnyPoint(20, 3000, 1, 100));
	}

	@Test
	public void aNegativeLimitShowsItsMinusFirstAndStaysRightAligned() throws Exception
	{
		setUp();
		JTextField minX = (JTextField)named(input, "MinX");
		assertEquals("-20.0", minX.getText());
		// Offset 0, the minus sign, is drawn left of offset 1, so the sign comes first. The end of
		// the five-character text lies right of the middle, so the text is right-aligned.
		assertTrue(minX.modelToView2D(0).getX() < minX.modelToView2D(1).getX());
		assertTrue(minX.modelToView2D(5).getX() > minX.getWidth() / 2);
	}
}
