package mipt.gui.graph.deviation;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.primitives.Deviation;

/**
	 This Deviation implementation can be used to draw some sort of a tube
	 along the curve. Actually it does nothing on its own, but hooking the
	 point in the {@link mipt.gui.graph.deviation.DeviationLinearCurveRenderer},
	 it can use the information necessary.
	 @see DeviationLinearCurveRenderer#paintDot
*/
public class VerticalCrossDeviation implements Deviation
{
	/**
	 * Intentionally empty: it paints nothing for a point, leaving only the dot.
	 */
	public void paint(GraphRegion rgn, double x, double y, double d, Color color)
	{
	}
}
