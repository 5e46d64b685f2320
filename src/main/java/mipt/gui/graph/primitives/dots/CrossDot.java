/*
 * Draws an X-shaped marker as two crossing quadrilateral bands in the inherited color and size.
 * The fill flag picks filled or outlined polygons. create builds a new cross from another
 * prototype's size, fill and color.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Cross Dot
 */
public class CrossDot extends DotPrototype 
{

	public CrossDot() {super();}


	public CrossDot(final Dimension s, final boolean f, final Color c) 
	{
		super(s, f, c);
	}

	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new CrossDot(dot.size, dot.fill, dot.color);
	}

	public void paint(final Graphics g, int x, int y) 
	{
		x -= size.width/2;
		y -= size.width/2;
		// The band thickness comes from a quarter of each side, so for 8x8 x0 = y0 = 2.
		int x0 = size.width/4;
		int y0 = size.height/4;
		g.setColor(color);

		// With 8x8 and the corner at (0,0), one band is (2,0),(8,6),(6,8),(0,2) and the other,
		// from ys1, is (2,8),(8,2),(6,0),(0,6), which is the opposite diagonal.
		final int [] xs0 = {x+x0, x+size.width, x+size.width-x0, x};
		final int [] ys0 = {y, y+size.height-y0, y+size.height, y+y0};
		final int [] ys1 = {y+size.height, y+y0, y, y+size.height-y0};

		if(fill) 
		{
			g.fillPolygon(xs0, ys0, 4);
			g.fillPolygon(xs0, ys1, 4);
		} 
		else 
		{
			g.drawPolygon(xs0, ys0, 4);
			g.drawPolygon(xs0, ys1, 4);
		} //if
	} // paint

} // CrossDot
