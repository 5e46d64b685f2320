package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Rectangle dot
 */
public class RectDot extends DotPrototype 
{

	public RectDot() {super();}


	/**
	 * Constructor
	 * @param s: size
	 * @param f: fill
	 * @param c: color
	 */
	public RectDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	}


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new RectDot(dot.size, dot.fill, dot.color);
	}


	public void paint(final Graphics g, int x, int y) 
	{
		// Moves the anchor by half the width and half the height, putting the rectangle around (x, y).
		x -= size.width/2;
		y -= size.height/2;

		g.setColor(color);
		if(fill) 
		{
			// Minus one keeps fill and outline the same size, since drawRect spans width+1 pixels.
			g.fillRect(x, y, size.width-1, size.height-1);
		} 
		else 
		{
			g.drawRect(x, y, size.width-1, size.height-1);
		} //if
	} // paint()


}
