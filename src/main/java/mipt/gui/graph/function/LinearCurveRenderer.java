/*
 * Draws an interpolated curve as straight segments between data points, using the default linear
 * interpolator from InterpCurveRenderer. paintInterval joins point i to point i + delta.
 * paintLastInterval joins point i to the final point, unless i already is the final point. Both
 * methods first mark the current point with paintHorVerLines.
 */
package mipt.gui.graph.function;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.CurveStyle;

public class LinearCurveRenderer extends InterpCurveRenderer
{
	public LinearCurveRenderer()
	{
		super();
	}
	
	public LinearCurveRenderer(double[][] data)
	{
		super(data);
	}
	
	protected void paintInterval(
							GraphRegion rgn, CurveStyle style, double[][] data,
							int i, int delta
							)
	{
		double x = data[i][0];
		double y = data[i][1];
			paintHorVerLines(rgn, style, getX(x), getY(y), i);
			drawLine(
					rgn,
					x, y,
					data[i + delta][0], data[i + delta][1],
					style
					);
	}
	
	protected void paintLastInterval(
									GraphRegion rgn, CurveStyle style,
									double[][] data,
									int i, int pointCount
									)
	{
		final int n = pointCount - 1;
		// paint current point; the line only if it isn't the last one
		double x = data[i][0];
		double y = data[i][1];
		paintHorVerLines(rgn, style, getX(x), getY(y), i);
		if(i == n) return;
		double xLast = data[n][0];
		double yLast = data[n][1];
		paintHorVerLines(rgn, style, getX(xLast), getY(yLast), i);
		drawLine(rgn, x, y, xLast, yLast, style);
	}
	
	/**
	 * Scaling happens only here: callers pass raw data values and getX/getY are applied to both
	 * ends, so subclasses overriding this method receive unscaled coordinates.
	 */
	protected void drawLine(
						   GraphRegion rgn,
						   double x1, double y1,
						   double x2, double y2,
						   CurveStyle style
						   )
	{
		GraphUtils.drawClippingLine(
									rgn,
									getX(x1), getY(y1), getX(x2), getY(y2),
									style.lineStyle
									);
	}
}
