package mipt.gui.graph.plot;

import mipt.gui.graph.GraphRegion;

/**
 * Rendering of curve data (points)
 *
 */
public interface CurveRenderer
{
	/**
	 * Clears the point data; after this getPointCount returns zero.
	 */
	public void removeAllPoints();
	/**
	 * Adds point to the curve data
	 * @param point Point. 
	 */
	public void addPoint(double [] point);
	/**
	 * Returns a count of points being maintained
	 * @return Number of points
	 */
	public int getPointCount();
	/**
	 * This method returns minimum, maximum values along X and Y axes.
	 * 
	 * @return minimum X, maximum X, minimum Y, maximum Y (in one-dimensional)
	 */
	public double[] getMinMaxXY();

	/**
	 * Called by Plot.paint with the curve's own style, which may be null if the curve was built
	 * without one.
	 */
	public void paintCurve(GraphRegion rgn, CurveStyle style);
}
