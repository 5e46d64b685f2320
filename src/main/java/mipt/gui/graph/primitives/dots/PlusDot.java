/*
 * Draws a plus marker as two crossing rectangles in the inherited color, filled or outlined by the
 * fill flag. create copies size, fill and color from another prototype.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * плюс
 */
public class PlusDot extends DotPrototype 

{

	public PlusDot() {super();}


	/**
	 * Constructor
	 */
	public PlusDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	} // PlusDot()

	
	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new PlusDot(dot.size, dot.fill, dot.color);
	}

	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;
		// Bar thickness and offset are a third of each side. For 8x8, x0 = y0 = 2, so the vertical
		// bar starts at x+2 after the shift of 4.
		int x0 = size.width/3;
		int y0 = size.height/3;

		g.setColor(color);

		if(fill) 
		{
			g.fillRect(x+x0, y, x0, size.height-1);
			g.fillRect(x, y+y0, size.width-1, y0);
		}
		else 
		{
			// The two outlines cross each other in the middle instead of forming a single
			// plus-shaped contour.
			g.drawRect(x+x0, y, x0, size.height-1);
			g.drawRect(x, y+y0, size.width-1, y0);
		} //if
	} // paint()

} // PlusDot
