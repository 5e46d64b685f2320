/*
 * Extends SimpleTick so that, before the tick itself, a grid line of length len is drawn from the
 * tick point across the plot in its own style. The Graphics colour is restored before the tick is
 * painted.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.awt.Graphics;

import mipt.gui.graph.GraphUtils;

/**
 * A "Tick" which also draws a long grid line (perpendicular to axis) in its own
 * line style, in addition to the usual short tick segment.
 */
public class GridTick extends SimpleTick
{
	private LineStyle gridLineStyle = new LineStyle(Color.black);
	
	public GridTick(){super();}

	public GridTick(int _length, boolean _hasInnerPart, boolean _hasOuterPart)
		 {super(_length,_hasInnerPart, _hasOuterPart);}
	
	/**
	 * One style serves both parts: the tick keeps a solid copy if the style is not solid, while
	 * the grid line keeps it as given, e.g. dashed.
	 */
	public GridTick(LineStyle style, int _length, boolean _hasInnerPart, boolean _hasOuterPart)
	{
		super(style, _length, _hasInnerPart, _hasOuterPart);
		setGridLineStyle(style);
	}
	
	public GridTick(LineStyle tickLineStyle, int _length,
		boolean _hasInnerPart, boolean _hasOuterPart, LineStyle gridLineStyle)
	{
		super(tickLineStyle, _length, _hasInnerPart, _hasOuterPart);
		setGridLineStyle(gridLineStyle);
	}
	
	public void paint(Graphics gr, boolean horizontalAxis, int x, int y, int len)
	{
		Color c = gr.getColor();
		gr.setColor(gridLineStyle.color);
		if(horizontalAxis)
		{
			// Screen y grows downward, so starting at y - len makes the grid line run up from the
			// horizontal axis.
			int coord = y - len;
			GraphUtils.drawVerLine(gr, x, coord, len, gridLineStyle);
		}
		else
		{
			int coord = x;
			GraphUtils.drawHorLine(gr, coord, y, len, gridLineStyle);
		}
		gr.setColor(c);
		super.paint(gr,horizontalAxis,x,y,len);
	}
	
	public LineStyle getGridLineStyle()
		 {return gridLineStyle;}
	public void setGridLineStyle(LineStyle gridLineStyle)
		 {this.gridLineStyle = gridLineStyle;}
}
