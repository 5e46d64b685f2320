/*
 * Paints two axes from a region's origin, a horizontal line along its bottom and a vertical line
 * up its left edge, each ending in an arrowhead of the chosen style. The axis lines use the
 * configured LineStyle, while the arrowheads are drawn from a solid copy of it. getProminentPart
 * reports how many pixels the arrowheads reach past the region's width and height.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.awt.Graphics;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;

public class SimpleAxes implements Axes
{
	// arrow sizes in pixels
	protected int arrowWidth = 6;
	/**
	 * Half the arrowhead's width across the axis, so the head spans 2*arrowHeight pixels;
	 * arrowWidth is its length along the axis.
	 */
	protected int arrowHeight = 3;
		
	protected LineStyle lineStyle = new LineStyle(Color.black, 0, LineStyle.SOLID_LINE);

	protected int arrowStyle = FILLED_ARROW;
		
	public static final int
		NONE_ARROW = 0,
		FILLED_ARROW = 1,
		LINE2_ARROW = 2,
		LINE3_ARROW = 3;

	public SimpleAxes(){}
	
	public SimpleAxes(Color c)
		 {setColor(c);}
	
	public SimpleAxes(LineStyle lineStyle)
		 {setLineStyle(lineStyle);}
	
	public SimpleAxes(LineStyle lineStyle, int arrowStyle, int arrowWidth, int arrowHeight)
	{
		setLineStyle(lineStyle);
		setArrowStyle(arrowStyle,arrowWidth,arrowHeight);
	}
	
	/**
	 * Returns how far the axes may overrun their sizes (by the arrow part).
	 */
	public int getProminentPart()
		 {return arrowWidth;}
	
	/**
	 * Paints both axes from the region origin, with arrows at their ends.
	 */
	public void paint(GraphRegion rgn)
	{
		Graphics gr= rgn.gr;

		int baseX= rgn.x;
		int baseY= rgn.y;
		int cx = rgn.width;
		int cy = rgn.height;

		Color c = gr.getColor();
		gr.setColor(lineStyle.color);
		
		// axis lines
		GraphUtils.drawHorLine(gr, baseX, baseY, cx, lineStyle);
		// The vertical axis starts at baseY-cy because screen y grows downward, so it runs up from
		// the origin to the top edge.
		GraphUtils.drawVerLine(gr, baseX, baseY-cy, cy, lineStyle);
		
		int xX = baseX + cx;
		int xY1 = baseY - arrowHeight;
		int xY2 =  baseY + arrowHeight;
		int yY = baseY - cy;
		int yX1 = baseX - arrowHeight;
		int yX2 = baseX + arrowHeight;
		
		// Arrow tips lie arrowWidth pixels past the axis ends; with the defaults 6 and 3, the
		// x-axis head is the triangle (xX, baseY-3), (xX, baseY+3), (xX+6, baseY).
		int lastX = xX + arrowWidth;
		int lastY = yY - arrowWidth;
		
		// This local copy hides the field and is forced solid, so dashed or dotted axes still get
		// unbroken arrowheads and the stored style is left unchanged.
		LineStyle lineStyle = this.lineStyle.copy();
		lineStyle.style = LineStyle.SOLID_LINE;
		
		switch(arrowStyle)
		{
			case FILLED_ARROW:
			{
				int[] Xs = new int[3];
				int[] Ys = new int[3];
				Xs[0] = xX;
				Xs[1] = xX;
				Xs[2] = lastX;
				Ys[0] = xY1;
				Ys[1] = xY2;
				Ys[2] = baseY;
				gr.fillPolygon(Xs, Ys, 3);
				Xs[0] = yX1;
				Xs[1] = yX2;
				Xs[2] = baseX;
				Ys[0] = yY;
				Ys[1] = yY;
				Ys[2] = lastY;
				gr.fillPolygon(Xs, Ys, 3);
			}
			break;
			case LINE3_ARROW:
			{
				// LINE3_ARROW draws a crossbar 2*arrowHeight long at each axis end, then falls
				// through to add the two sloped lines of LINE2_ARROW.
				int len = arrowHeight + arrowHeight;
				GraphUtils.drawVerLine(gr, xX, xY1, len, lineStyle);
				GraphUtils.drawHorLine(gr, yX1, yY, len, lineStyle);
			}
			case LINE2_ARROW:
			{
				GraphUtils.drawLine(gr, lastX, baseY, xX, xY1, lineStyle);
				GraphUtils.drawLine(gr, lastX, baseY, xX, xY2, lineStyle);
				GraphUtils.drawLine(gr, baseX, lastY, yX1, yY, lineStyle);
				GraphUtils.drawLine(gr, baseX, lastY, yX2, yY, lineStyle);
			}
			// NONE_ARROW and any unknown style draw no arrowhead.
			default: break;
		}
		gr.setColor(c);
	}
		
	public final int getArrowHeight()
		 {return arrowHeight;}
		 
	public final int getArrowWidth()
		 {return arrowWidth;}
		 
	public final int getArrowStyle()
		 {return arrowStyle;}

	public void setArrowStyle(int arrowStyle, int arrowWidth, int arrowHeight)
	{
		setArrowStyle(arrowStyle);
		this.arrowWidth = arrowWidth;
		this.arrowHeight = arrowHeight;
	}
	
	public void setArrowStyle(int arrowStyle)
		 {this.arrowStyle = arrowStyle;}

	public final LineStyle getLineStyle()
		 {return lineStyle;}
	
	/**
	 * The style is kept by reference, so setLineThickness and setColor then change the caller's
	 * object, and any other holder of it sees the change.
	 */
	public void setLineStyle(LineStyle lineStyle)
		 {this.lineStyle = lineStyle;}

	public void setLineThickness(int thickness)
		 {lineStyle.thickness = thickness;}
	
	/**
	 * Sets line color for axes, keeps the other line style parameters
	 */
	public void setColor(Color color)
		 {lineStyle.color = color;}

}
