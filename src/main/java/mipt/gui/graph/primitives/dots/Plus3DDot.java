/*
 * Draws a plus as a vertical and a horizontal 3D-beveled bar in the inherited color. The fill flag
 * goes to fill3DRect as its raised argument, so it picks raised or sunken shading rather than fill
 * or outline.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * 3D плюс
 */
public class Plus3DDot extends DotPrototype 
{

	public Plus3DDot() {super();}


	/**
	 * Constructor
	 */
	public Plus3DDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	} // Plus3DDot()

	
	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new Plus3DDot(dot.size, dot.fill, dot.color);
	} // create()


	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;
		// Bars are a third of the size thick. For 8x8, x0 = y0 = 2, so the vertical bar starts 2
		// in, is 2 wide and 7 tall.
		int x0 = size.width/3;
		int y0 = size.height/3;

		g.setColor(color);

		g.fill3DRect(x+x0, y, x0, size.height-1, fill);
		g.fill3DRect(x, y+y0, size.width-1, y0, fill);
	} // paint()


} //  Plus3DDot
