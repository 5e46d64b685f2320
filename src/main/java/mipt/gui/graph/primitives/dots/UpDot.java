package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Up Triangle Dot
 */

public class UpDot extends DotPrototype 
{


	public UpDot() {super();}

	/**
	 * Constructor
	 */
	public UpDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);

	} // UpDot()


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new UpDot(dot.size, dot.fill, dot.color);
	}


	/**
	 * Paint method. Makes up triangle
	 */
	public void paint(final Graphics g, int x, int y) 
	{
		// Shifts the anchor by half the width so the triangle lies around (x, y).
		x -= size.width/2;
		y -= size.width/2;
		final int [] xs2 = {x, x+size.width, x+size.width/2};
		// The apex sits in the middle of the top edge and the base on the bottom row at height
		// minus one. For 8x8 the vertices are (x,y+7), (x+8,y+7) and (x+4,y).
		final int [] ys2 = {y+size.height-1, y+size.height-1, y};

		g.setColor(color);
		if(fill) 
		{
			g.fillPolygon(xs2, ys2, 3);
		} 
		else 
		{
			g.drawPolygon(xs2, ys2, 3);
		} //if
	} // paint()


} // UpDot
