/*
 * Draws a short tick across an axis at a point, with an inner part above or right of the point and
 * an outer part below or left of it, each length pixels long. The line style it stores is always
 * solid, because a non-solid style given to it is copied. The Graphics colour is restored after
 * painting.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.awt.Graphics;

import mipt.gui.graph.GraphUtils;

public class SimpleTick implements Tick
{
	protected LineStyle tickLineStyle = new LineStyle(Color.black, 0);
	
	protected int length = 4;

	protected boolean hasInnerPart = true;
	protected boolean hasOuterPart = true;
	
	public SimpleTick(){}

	public SimpleTick(int _length, boolean _hasInnerPart, boolean _hasOuterPart)
	{
		length = _length;
		hasInnerPart = _hasInnerPart;
		hasOuterPart = _hasOuterPart;
	}
	
	public SimpleTick(Color c, int _length, boolean _hasInnerPart, boolean _hasOuterPart)
	{
		this(_length, _hasInnerPart, _hasOuterPart);
		setColor(c);
	}

	public SimpleTick(LineStyle style, int _length, boolean _hasInnerPart, boolean _hasOuterPart)
	{
		this(_length,_hasInnerPart, _hasOuterPart);
		setTickLineStyle(style);
	}
	
	public int getOuterLength()
	{
		// Returns 0 when the outer part is off, since then nothing is drawn below or left of the
		// point.
		return (hasOuterPart) ? length : 0;
	}
	
	/**
	 * Paints the inner and/or outer part of the tick at (x,y).
	 */
	public void paint(Graphics gr, boolean hor, int x, int y, int len)
	{
		Color c = gr.getColor();
		gr.setColor(tickLineStyle.color);
		// hor means the tick sits on a horizontal axis, so its segments are vertical: the inner
		// one runs from y-length to y and the outer one from y to y+length. len is not used here.
		if(hor)
		{
			//coordinates of short line segment for tick, perpendicular to axes
			if(hasInnerPart)
			    GraphUtils.drawVerLine(gr, x, y-length, length, tickLineStyle);
			if(hasOuterPart)
			    GraphUtils.drawVerLine(gr, x, y, length, tickLineStyle);
		}
		else
		{
			//coordinates of short line segment for tick, perpendicular to axes
			if(hasInnerPart)
			    GraphUtils.drawHorLine(gr, x, y, length, tickLineStyle);
			if(hasOuterPart)
			    GraphUtils.drawHorLine(gr, x-length, y, length, tickLineStyle);
		}
		gr.setColor(c);
	}

	public final LineStyle getLineStyle()
		 {return tickLineStyle;}
	
	public void setLineStyle(LineStyle lineStyle)
		 {setTickLineStyle(lineStyle);}

	public void setLineThickness(int thickness)
		 {tickLineStyle.thickness = thickness;}
	
	/**
	 * Sets line color for the tick, keeps the other line style parameters
	 */
	public void setColor(Color color)
		 {tickLineStyle.color = color;}

	public boolean isHasInnerPart()
		 {return hasInnerPart;}
	
	public void setHasInnerPart(boolean hasInnerPart)
		 {this.hasInnerPart = hasInnerPart;}
	
	public boolean isHasOuterPart()
		 {return hasOuterPart;}

	public void setHasOuterPart(boolean hasOuterPart)
		 {this.hasOuterPart = hasOuterPart;}
		 
	public int getLength()
		 {return length;}
	public void setLength(int length)
		 {this.length = length;}
	public LineStyle getTickLineStyle()
		 {return tickLineStyle;}
	public void setTickLineStyle(LineStyle tickLineStyle)
	{
		// A non-solid style is copied and forced solid, which leaves the caller's object as it
		// was; a solid one is kept by reference, so setColor and setLineThickness then change the
		// caller's object too.
		if(tickLineStyle.style != LineStyle.SOLID_LINE)
		{
			this.tickLineStyle = tickLineStyle.copy();
			this.tickLineStyle.style = LineStyle.SOLID_LINE;
		}
		else
			this.tickLineStyle = tickLineStyle;
	}
}
