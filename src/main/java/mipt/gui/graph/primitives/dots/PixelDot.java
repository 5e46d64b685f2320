/*
 * Marks one pixel at exactly (x, y) in the inherited color, with no offset and no use of size or
 * fill. Its constructors that take arguments and create all set fill to false.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Single pixel dot
 */
public class PixelDot extends DotPrototype 
{

	public PixelDot() {super();}


	/**
	 *
	 * @param  c color 
	 */
	public PixelDot(final Color c) 
	{
		super(null, false, c);
	} // PixelDot


	/**
	 * Constructor
	 */
	protected PixelDot(final Dimension s, final Color c) 
	{
		super(s, false, c);
	} // PixelDot()


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new PixelDot(dot.size, dot.color);
	}


	public void paint(final Graphics g, int x, int y) 
	{
		g.setColor(color);
		// A drawRect of width and height zero outlines a 1x1 area, which is the single pixel at
		// (x, y).
		g.drawRect(x, y, 0, 0);
	} // paint()


} // class PixelDot
