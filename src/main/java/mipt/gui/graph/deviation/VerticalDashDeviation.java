package mipt.gui.graph.deviation;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.primitives.Deviation;

/**
	 This Deviation implemantation can be used if the deviation along the curve should be zero.
	 Then the picture will contain a "dashed line", passing through all the specified points.
	 @see DeviationLinearCurveRenderer#paintDot
*/
public class VerticalDashDeviation implements Deviation
{
	public void paint(GraphRegion rgn, double x, double y, double d, Color color)
	{
		// The color is set on the shared Graphics, so it stays in effect after this call.
		rgn.gr.setColor(color);
		// With d of zero the bar collapses to a point; a null line style is passed through.
		GraphUtils.drawClippingVerLine(rgn, x, y - d, y + d, null);
	}
}
