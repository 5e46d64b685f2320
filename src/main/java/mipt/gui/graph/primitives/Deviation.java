/*
 * Contract for painting a value's deviation between xmin and xmax.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;

public interface Deviation
{
	public void paint(GraphRegion rgn, double xmax, double value, double xmin, Color color);
}
