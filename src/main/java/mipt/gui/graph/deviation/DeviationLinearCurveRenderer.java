package mipt.gui.graph.deviation;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.Scale;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.CurveStyle;

/**
	 The linear curve renderer for the data array with
	 the dots, their deviations and the deviations colors.
	 @see Curve
	 @see DeviationCurve
	 @see DeviationCurveStyle
	 @see VerticalDashDeviation
	 @see VerticalCrossDeviation
*/
public class DeviationLinearCurveRenderer extends LinearCurveRenderer
{
	public DeviationLinearCurveRenderer()
	{
		super();
	}
	
	public DeviationLinearCurveRenderer(double[][] data)
	{
		super(data);
	}
	
	// points with a third value are painted together with their deviation
	protected void paintDot(GraphRegion rgn, CurveStyle style, double[][] data, int i, int delta)
	{
		double[] point = data[i];

		// Points with only x and y, or any other style, fall back to the plain linear rendering.
		if( (style instanceof DeviationCurveStyle) && (point.length >= 3) ) {
			double x = getX(point[0]);
			// The y value is passed unscaled; this is why a Y scale is rejected below.
			double y = point[1];
			// The deviation is painted only when the dot itself was drawn inside the region.
			if( GraphUtils.drawClippingDot(rgn, style.dot, x, y) ) {
				DeviationCurveStyle dstyle = (DeviationCurveStyle) style;
				// The third column is the deviation half-width, e.g. y 30 with d 10 spans 20 to
				// 40.
				dstyle.deviation.paint(rgn, x, y, point[2], dstyle.color);
			}
		}
		else super.paintDot(rgn, style, data, i, delta);
	}
	
	public void setYScale(Scale scale)
	{
		// Since paintDot uses raw y values, a scaled Y axis would misplace dots and deviations.
		throw new UnsupportedOperationException("DeviationLinearCurveRenderer can't be used with Y Scale");
	}
}
