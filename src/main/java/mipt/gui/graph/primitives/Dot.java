/*
 * Contract for painting a point marker at pixel coordinates (x, y).
 */
package mipt.gui.graph.primitives;

import java.awt.Graphics;
import java.io.Serializable;

public interface Dot extends Serializable
{
	void paint(Graphics gr,int x,int y);
}
