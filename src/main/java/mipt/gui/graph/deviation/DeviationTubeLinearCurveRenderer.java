package mipt.gui.graph.deviation;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.CurveStyle;

/**
	 The linear curve renderer for the data array with
	 the dots, their deviations and the deviations colors.
	 @see Curve
	 @see DeviationTubeCurveStyle
	 @see DeviationLinearCurveRenderer
*/
public class DeviationTubeLinearCurveRenderer extends LinearCurveRenderer
{
	public DeviationTubeLinearCurveRenderer()
	{
		super();
	}
	
	public DeviationTubeLinearCurveRenderer(double[][] data)
	{
		super(data);
	}
	
	protected void paintDot(GraphRegion rgn, CurveStyle style, double[][] data, int i, int delta)
	{
		double[] point = data[i];

		if( (style instanceof DeviationTubeCurveStyle) && (point.length >= 3) ) {
			double x = getX(point[0]);
			double y = point[1];
			double d = point[2];
			
			// Unlike the dash renderer, y goes through getY, so a Y scale is honored here.
			if( GraphUtils.drawClippingDot(rgn, style.dot, x, getY(y)) ) {
				DeviationTubeCurveStyle dstyle = (DeviationTubeCurveStyle) style;
				rgn.gr.setColor(dstyle.color);
				// y1 is the lower bound and y2 the upper, both in screen coordinates.
				double y1 = getY(y - d);
				double y2 = getY(y + d);
				GraphUtils.drawClippingVerLine(rgn, x, y1, y2, style.lineStyle);
				
				// connects the deviation bounds with those of the previous painted point, if it has them
				if( i >= delta && data[i - delta].length >= 3 ) {
					point = data[i - delta];
					double px = getX(point[0]);
					double py = point[1];
					double pd = point[2];
					// upper bound to upper bound, lower to lower
					GraphUtils.drawClippingLine(rgn, px, getY(py + pd), x, y2, style.lineStyle);
					GraphUtils.drawClippingLine(rgn, px, getY(py - pd), x, y1, style.lineStyle);
				}
			}
		}
		else super.paintDot(rgn, style, data, i, delta);
	}
}
