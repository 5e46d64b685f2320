/*
 * Gives the grid counts for arrows and the colour for a relative arrow length.
 */
package mipt.gui.graph.flow;

import java.awt.Color;

public interface FlowFieldStyle
{
	Color getColor(float lengthNumber);
	int getXcount();
	void setXcount(int xcount);
	int getYcount();
	void setYcount(int ycount);
}
