/*
 * Draws a diamond whose vertices sit at the midpoints of its bounding box's edges, in the
 * inherited color, filled or outlined per fill. create copies size, fill and color.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Rhomb
 */
public class RhombDot extends DotPrototype 
{

	public RhombDot() {super();}

	/**
	 * Constructor
	 */
	public RhombDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	}


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new RhombDot(dot.size, dot.fill, dot.color);
	}

	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;
		int x0 = size.width/2;
		int y0 = size.height/2;

		// Vertices run top, right, bottom, left. For 8x8 with the corner at (0,0) they are (4,0),
		// (8,4), (4,8) and (0,4).
		final int [] xs4 = {x+x0, x+size.width, x+x0, x};
		final int [] ys4 = {y, y+y0, y+size.height, y+y0};

		g.setColor(color);
		if(fill) 
		{
			g.fillPolygon(xs4, ys4, 4);
		} 
		else 
		{
			g.drawPolygon(xs4, ys4, 4);
		} //if
	} // paint()

} //  RhombDot
