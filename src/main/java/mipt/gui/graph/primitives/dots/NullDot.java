/*
 * A marker that draws nothing, though size, fill and color still take the inherited defaults and
 * create still copies them.
 */
package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Dot without any graphic content
 */
public class NullDot extends DotPrototype 
{

	public NullDot() {super();}

	public NullDot(final Color color) 
	{
		super(color);
	} // NullDot


	public NullDot(final Dimension d, final boolean b, final Color c) 
	{
		super(d, b, c);
	} // NullDot


	@Override
	public DotPrototype create(final DotPrototype dot) 
	{
		return new NullDot(dot.size, dot.fill, dot.color);
	}


	/**
	 * Empty, not even setting the Graphics color, so calling it leaves later drawing unaffected.
	 */
	public void paint(final Graphics graph, int x, int y) 
	{
	} // paint()

} // class NullDot
