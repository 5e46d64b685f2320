/*
 * Draws an ellipse marker in the inherited color inside a box of the inherited size, filled or
 * outlined by the fill flag. create copies size, fill and color from another prototype.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Oval Dot
 */
public class OvalDot extends DotPrototype 
{

	public OvalDot() {super();}


	/**
	 * Constructor
	 */
	public OvalDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	} // OvalDot()

	
	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new OvalDot(dot.size, dot.fill, dot.color);
	} // create()


	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;

		g.setColor(color);
		if(fill) 
		{
			// Both sides are reduced by one, so an 8x8 dot gets a 7 by 7 box at the corner shifted
			// 4 left and 4 up.
			g.fillOval(x, y, size.width-1, size.height-1);
		} 
		else 
		{
			g.drawOval(x, y, size.width-1, size.height-1);
		} //if
	} // paint()



} //  OvalDot
