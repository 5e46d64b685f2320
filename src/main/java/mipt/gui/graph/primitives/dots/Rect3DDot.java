/*
 * Draws a 3D-beveled rectangle marker of the inherited size and color. fill picks raised (true) or
 * sunken (false) shading, and create copies size, fill and color from another prototype.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * 3D rectangle dot
 */
public class Rect3DDot extends DotPrototype 
{

	public Rect3DDot() {super();}


	public Rect3DDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	}


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new Rect3DDot(dot.size, dot.fill, dot.color);
	}


	/**
	 *
	 * @param  g 
	 * @param  x 
	 * @param  y 
	 */
	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;

		g.setColor(color);
		// fill3DRect always fills the box, so the flag changes only the bevel. For 8x8 the box is
		// 7 by 7.
		g.fill3DRect(x, y, size.width-1, size.height-1, fill);
	}

} // class Rect3DDot
