/*
 * Callback contract for taking new x and y axis limits, where the setters may throw
 * GraphException, and for taking an updated drawing region.
 */
package mipt.gui.graph;

public interface GraphListener
{
	public void setXLimits(double minX, double maxX) throws GraphException;
	public void setYLimits(double minY, double maxY) throws GraphException;
	
	public void updateGraphRegion(GraphRegion rgn);
}
