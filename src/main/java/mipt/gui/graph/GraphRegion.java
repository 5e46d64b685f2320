/*
 * Mutable holder of one drawing pass: graphics, font metrics, axis scales, data bounds,
 * pixel-per-unit factors and pixel origin and size.
 */
package mipt.gui.graph;

import java.awt.FontMetrics;
import java.awt.Graphics;

public class GraphRegion
{
	public Graphics gr;
	public Scale xScale, yScale;
	public double minX, minY, maxX, maxY, scaleX, scaleY;
	public int x, y, width, height;
	public FontMetrics fm;
}
