package mipt.gui.graph.primitives.dots;

import java.awt.Color;
import java.awt.Dimension;

import mipt.gui.graph.primitives.Dot;

/**
 * Base for all dot shapes: holds size, fill and color; create() builds a new dot of the receiver's
 * own class carrying the argument's style.
 */
abstract public class DotPrototype implements Dot
{

	public Dimension size = null;
	public boolean fill = false;
	public Color color = null;

	public DotPrototype() 
	{
		this(null, true, null);
	}


	/**
	 *
	 * @param  color  
	 */
	public DotPrototype(final Color color) 
	{
		this(null, true, color);
	}


	/**
	 *
	 * @param  d  size, 8x8 if null
	 * @param  b  fill
	 * @param  c  color, black if null
	 */
	public DotPrototype(final Dimension d, final boolean b, final Color c) 
	{
		// Null size falls back to 8x8 and null color to black, so paint code can dereference both.
		this.size = (d == null) ? new Dimension(8,8) : d;
		this.fill = b;
		this.color = (c == null) ? Color.black : c;
	}


	/**
	 *
	 * @param  d 
	 */
	public DotPrototype(final DotPrototype d) 
	{
		this(d.size, d.fill, d.color);
	}

  public abstract DotPrototype create(DotPrototype dot);

	/**
	 *
	 * @param  _fill 
	 * @param  _color 
	 */
	public void setStyle(final boolean _fill, final Color _color) 
	{
		// Unlike the constructor, a null color is stored as given, not replaced by black.
		this.fill  = _fill;
		this.color = _color;
	}


} // class DotPrototype
