/*
 * A Mark drawn as a filled circle of a given colour and diameter, centred on the pixel point; the
 * defaults are red and 6 pixels.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.awt.Graphics;

public class RoundMark extends Mark
{
	private Color color = Color.red;
	private int diameter = 6;
	
	public RoundMark(){}
	
	public RoundMark(double x, double y)
		 {super(x, y);}
	
	public RoundMark(double x, double y, Color color, int diameter)
	{
		super(x, y);
		this.color = color;
		this.diameter = diameter;
	}
	
	public RoundMark(Color color, int diameter)
	{
		this.color = color;
		this.diameter = diameter;
	}
	
	public final Color getColor()
		 {return color;}

	public void setColor(Color color)
		 {this.color = color;}

	public final int getDiameter()
		 {return diameter;}

	public void setDiameter(int diameter)
		 {this.diameter = diameter;}

	/**
	 * In graphics element specific coordinates.
	 */
	protected void drawMark(Graphics gr, int x, int y)
	{
		// Integer halving centres even diameters exactly: diameter 6 gives a box from x-3 to x+3,
		// while 7 gives x-3 to x+4.
		int d2 = diameter/2;
		gr.setColor(color);
		gr.fillOval(x-d2, y - d2, diameter, diameter);
	}
}
