package mipt.gui.graph.function;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.CurveRenderer;
import mipt.gui.graph.plot.CurveStyle;

/**
 * Paints a curve interval by interval, then its dots, from data of type D;
 * optionally with vertical guide lines from the points to a level.
 */
public abstract class AbstractCurveRenderer<D> implements CurveRenderer
{
	protected boolean verticalLines;
	protected double verticalY0;
	protected int verticalLineIndex = -1;

	/**
	 * With draw set, a vertical line goes from the point of the index (every point for -1)
	 * to the level y0.
	 */
	public void setVerticalLinePolicy(boolean draw, double y0, int index)
	{
		verticalLines = draw;
		verticalY0 = y0;
		verticalLineIndex = index;
	}

	public abstract D getData();

	/**
	 * Paints the interval from point i to point i + delta.
	 */
	protected abstract void paintInterval(GraphRegion rgn, CurveStyle style, D data, int i, int delta);

	/**
	 * Paints point i and the rest of the curve up to its last point.
	 */
	protected abstract void paintLastInterval(GraphRegion rgn, CurveStyle style, D data, int i, int pointCount);

	/**
	 * Paints the dot of point i; dots are delta points apart.
	 */
	protected abstract void paintDot(GraphRegion rgn, CurveStyle style, D data, int i, int delta);

	/**
	 * Lines first, then the dots of every (skipDotCount+1)-th point.
	 */
	public void paintCurve(GraphRegion rgn, CurveStyle style)
	{
		if(style == null)
			return;
		int n = getPointCount();
		D data = getData();
		if(n == 0 || data == null)
			return;
		// For example, skipDotCount 2 puts dots at points 0, 3, 6 and so on. A negative count
		// still gives every point.
		int dotDelta = Math.max(1, style.skipDotCount + 1);
		// The caller's color is saved so it can be restored after painting.
		Color c = rgn.gr.getColor();
		if(style.lineStyle != null)
		{
			rgn.gr.setColor(style.lineStyle.color);
			int i = 0;
			// This paints intervals up to the last but one point. i ends at n - 1, so
			// paintLastInterval receives the final point.
			for(; i + 1 < n; i++)
				paintInterval(rgn, style, data, i, 1);
			// This is also called for a single point, with i = 0.
			paintLastInterval(rgn, style, data, i, n);
		}
		if(style.dot != null)
			for(int i = 0; i < n; i += dotDelta)
				paintDot(rgn, style, data, i, dotDelta);
		rgn.gr.setColor(c);
	}

	/**
	 * x and y are scaled already.
	 */
	protected void paintHorVerLines(GraphRegion rgn, CurveStyle style, double x, double y, int i)
	{
		// The line runs from the lower to the higher of y and y0, so either may be on top.
		if(verticalLines && (verticalLineIndex < 0 || verticalLineIndex == i))
			GraphUtils.drawClippingVerLine(rgn, x, Math.min(y, verticalY0), Math.max(y, verticalY0), style.lineStyle);
	}
}
