/*
 * Checks how Plot derives its axis limits from its curves. With automatic limits, each chosen end
 * follows the extreme of the data, widened by the inset fraction of the data range. Ends left
 * manual keep the values given to setXLimits and setYLimits.
 */
package mipt.gui.graph.plot;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.primitives.LineStyle;

public class PlotLimitsTest
{
	static Curve curve(double[][] data)
	{
		// Wraps the points in a linear renderer with a line-only style that has no dot.
		return new Curve(new LinearCurveRenderer(data), new CurveStyle(null, new LineStyle(java.awt.Color.blue)));
	}

	@Test
	public void automaticLimitsFollowTheCurvesWithInsets()
	{
		Plot plot = new Plot();
		plot.setAutolimits(true, true);
		// Insets are fractions of the data range: x spans 0..10, so 0.1 adds 1 on each side
		// (-1..11); y spans 1..3, so 0.5 adds 1 (0..4).
		plot.setAutolimitInsets(0.1, 0.5);
		plot.addCurve(curve(new double[][] {{0, 1}, {10, 3}}));
		assertArrayEquals(new double[] {-1, 11, 0, 4}, plot.getMinMaxXY(), 1e-12);

		// Together the two curves span x -10..10 and y 1..5, which widen to -12..12 and -1..7.
		plot.addCurve(curve(new double[][] {{-10, 2}, {0, 5}}));
		assertArrayEquals(new double[] {-12, 12, -1, 7}, plot.getMinMaxXY(), 1e-12);
		assertArrayEquals(plot.getMinMaxXY(), plot.getMinMaxXYAuto(), 0);
	}

	@Test
	public void onlyTheAutomaticEndsChange()
	{
		Plot plot = new Plot();
		plot.setXLimits(-5, 5);
		plot.setYLimits(-5, 5);
		// Only the x maximum and the y minimum are automatic here, so they move to 10 and 1 while
		// -5 and 5 stay.
		plot.setAutolimits(false, true, true, false);
		plot.addCurve(curve(new double[][] {{0, 1}, {10, 3}}));
		assertArrayEquals(new double[] {-5, 10, 1, 5}, plot.getMinMaxXY(), 0);

		// a point is left out of the limits, a flat curve is widened
		plot.setAutolimits(true, true);
		plot.delCurve(0);
		plot.addCurve(curve(new double[][] {{2, 3}}));
		assertArrayEquals(new double[] {-5, 10, 1, 5}, plot.getMinMaxXY(), 0);
		plot.addCurve(curve(new double[][] {{2, 3}, {4, 3}}));
		// The flat curve's y range collapses to 3 and comes back widened to 2..4, and its x range
		// 2..4 replaces the earlier ends.
		assertArrayEquals(new double[] {2, 4, 2, 4}, plot.getMinMaxXY(), 0);
	}
}
