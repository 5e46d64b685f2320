/*
 * Draws a staircase from a StepInterpolator: from each point a horizontal line runs at its y to
 * the next point's x, then a vertical line reaches the next y. The last interval gets only the
 * horizontal run to the final point, with no vertical edge.
 */
package mipt.gui.graph.function;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.CurveStyle;

public class StepCurveRenderer extends InterpCurveRenderer
{
	public StepCurveRenderer()
	{
		super();
	}
	
	public StepCurveRenderer(double[][] data)
	{
		super(data);
	}
	
	protected Interpolator initInterpolator()
	{
		return new StepInterpolator();
	}
	
	protected void paintInterval(
								GraphRegion rgn, CurveStyle style, double[][] data,
								int i, int delta
								)
	{
		final CurveStyle s = style;
		final double x = getX(data[i][0]);
		final double y = getY(data[i][1]);
		final double x1 = getX(data[i + delta][0]);
		paintHorVerLines(rgn, style, x, y, i);
		GraphUtils.drawClippingHorLine(rgn, x, y, x1, s.lineStyle);
		// The vertical edge stands at the next point's x, so the curve holds y across the whole
		// interval and jumps only at x1.
		GraphUtils.drawClippingVerLine(rgn, x1, y, getY(data[i + delta][1]), s.lineStyle);
	}
	
	protected void paintLastInterval(
									GraphRegion rgn, CurveStyle style,
									double[][] data,
									int i, int pointCount
									)
	{
		final CurveStyle s = style;
		final int n = pointCount - 1;
		final double x = getX(data[i][0]);
		final double y = getY(data[i][1]);
		paintHorVerLines(rgn, style, x, y, i);
		if(i == n) return;
		final double xLast = getX(data[n][0]);
		final double yLast = getY(data[n][1]);
		paintHorVerLines(rgn, style, xLast, yLast, i);
		// No vertical line follows, because the final point is reached along the current level y.
		GraphUtils.drawClippingHorLine(rgn, x, y, xLast, s.lineStyle);
	}
}
