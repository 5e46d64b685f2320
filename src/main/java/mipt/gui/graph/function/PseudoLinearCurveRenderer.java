/*
 * Draws like LinearCurveRenderer but evaluates a ParabInterpolator, splitting each segment into
 * shorter straight pieces that follow the parabola.
 */
package mipt.gui.graph.function;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.plot.CurveStyle;

public class PseudoLinearCurveRenderer extends LinearCurveRenderer
{
	public PseudoLinearCurveRenderer()
	{
		super();
	}
	
	public PseudoLinearCurveRenderer(double[][] data)
	{
		super(data);
	}
	
	protected Interpolator initInterpolator()
	{
		return new ParabInterpolator();
	}
	
	protected void drawLine(
						   GraphRegion rgn,
						   double x, double y,
						   double xEnd, double yEnd,
						   CurveStyle style
						   )
	{
		// With interpPointCount 3 and a segment from x 0 to 8, step is 2, giving inner points at
		// 2, 4 and 6 and four pieces; a count of 0 draws one straight line.
		final double  step = (xEnd - x)/(getInterpPointCount() + 1);
		double x1, y1;
		for(int j = 0; j < getInterpPointCount(); j++)
		{
			x1 = x + step;
			y1 = getInterpolator().getValue(x1);
			super.drawLine(rgn, x, y, x1, y1, style);
			x = x1;
			y = y1;
		}
		super.drawLine(rgn, x, y, xEnd, yEnd, style);
	}
}
