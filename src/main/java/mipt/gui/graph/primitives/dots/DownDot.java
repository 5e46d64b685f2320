package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Down Triangle Dot
 */

public class DownDot extends DotPrototype 
{

	public DownDot() {super();}


	/**
	 * Constructor
	 */
	public DownDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	} // DownDot()


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new DownDot(dot.size, dot.fill, dot.color);
	}

	
	public void paint(final Graphics g, int x, int y) 
	{
		// Shifts the anchor by half the width so the shape is placed around (x, y).
		x -= size.width/2;
		y -= size.width/2;
		g.setColor(color);

		final int [] xs3 = {x, x+size.width, x+size.width/2};
		// With the default 8x8 size, the vertices are (x,y), (x+8,y) and (x+4,y+8).
		final int [] ys3 = {y, y, y+size.height};

		if(fill) 
		{
			g.fillPolygon(xs3, ys3, 3);
		} 
		else 
		{
			g.drawPolygon(xs3, ys3, 3);
		} //if
	} // paint()


} //  DownDot
