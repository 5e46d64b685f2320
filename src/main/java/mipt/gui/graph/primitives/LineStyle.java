/*
 * Holds a line's colour, thickness and dash style in public mutable fields; style takes one of the
 * constants SOLID_LINE to DASHDOT_LINE.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.io.Serializable;

public class LineStyle implements Serializable
{
	public Color color;
	public int thickness = 0;
	public int style = 0;

	public LineStyle(Color _color)
		 {color = _color;}
		 
	public LineStyle(Color _color, int _thickness)
	{
		this(_color);
		thickness = _thickness;
	}
	
	public LineStyle(Color _color, int _thickness, int _style)
	{
		this(_color, _thickness);
		style = _style;
	}

	// style constants
    final public static int
		SOLID_LINE = 0,
		DASH_LINE = 1,
		DOT_LINE = 2,
		DASHDOT_LINE = 3;

	/**
	 * Returns a new object with the same three values, so assigning a field of either one later
	 * leaves the other unchanged.
	 */
	public LineStyle copy()
		 {return new LineStyle(color, thickness, style);}
}
