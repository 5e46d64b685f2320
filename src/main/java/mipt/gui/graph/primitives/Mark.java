/*
 * Base for markers: paint checks that a point lies within the region's limits, converts it to
 * pixels and passes it to drawMark. paint uses the coordinates passed to it, not those stored by
 * setCoords.
 */
package mipt.gui.graph.primitives;

import java.awt.Graphics;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;

/**
 * Marker to be painted on graph.
 */ 
public abstract class Mark
{
	private double x;
	private double y;

	public Mark(){}

	public Mark(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
	
	public void paint(GraphRegion rgn, double x, double y)
	{
		if(GraphUtils.isPointOf(x, rgn.minX, rgn.maxX)
			 && GraphUtils.isPointOf(y, rgn.minY, rgn.maxY))
		    paintImpl(rgn, x, y);
	}
	
	/**
	 * rgn.y is the bottom pixel row, so y is subtracted: with rgn.y = 300, scaleY = 2, minY = 0
	 * and y = 10, the mark is drawn at row 280.
	 */
	protected void paintImpl(GraphRegion rgn, double x, double y)
		 {this.drawMark(rgn.gr, rgn.x + (int)(rgn.scaleX*(x - rgn.minX)), rgn.y - (int)(rgn.scaleY*(y - rgn.minY)));}

	protected abstract void drawMark(Graphics gr, int x, int y);

	public void setCoords(double x, double y)
	{
		setX(x);
		setY(y);
	}
	public final double getX()
		 {return x;}

	public void setX(double x)
		 {this.x = x;}

	public final double getY()
		 {return y;}
		 
	public void setY(double y)
		 {this.y = y;}
}
