/*
 * Draws each point only through paintHorVerLines, with vertical lines configured by
 * setVerticalLinePolicy(true, 0, -1); no segments join the points. The last interval adds one
 * horizontal line at the scaled verticalY0, running from the first point's x to the current
 * point's x.
 */
package mipt.gui.graph.function;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.CurveStyle;

public class ZeroLineCurveRenderer extends InterpCurveRenderer
{
	public ZeroLineCurveRenderer()
	{
		super();
		setVerticalLinePolicy(true, 0, -1);
	}
	
	public ZeroLineCurveRenderer(double[][] data)
	{
		// Calls this() rather than super(data), so the vertical line policy is set before the data
		// is loaded.
		this();
		setDataTable(data);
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
		final double x = getX(data[i][0]);
		final double y = getY(data[i][1]);
		paintHorVerLines(rgn, style, x, y, i);
	}
	
	protected void paintLastInterval(
									GraphRegion rgn, CurveStyle style,
									double[][] data,
									int i, int pointCount
									)
	{
		final CurveStyle s = style;
		final double x = getX(data[i][0]) ;
		final double y = getY(data[i][1]);
		paintHorVerLines(rgn, style, x, y, i);
		GraphUtils.drawClippingHorLine(rgn, getX(data[0][0]), getY(verticalY0), x, s.lineStyle);
	}
}
