package mipt.gui.graph.primitives;

import java.awt.Graphics;

/**
 * For labels (text strings) on a graph. Supports customized label shifts.
 */
public abstract class Label
{
	/**
	 * Values for the fromWhatX and fromWhatY arguments of paint.
	 */
	public final static int FROM_CENTER= 0, FROM_BEGIN = -1, FROM_END = 1;

	private String text;

	/**
	 * Pixel offsets added after alignment.
	 */
	private int xShift = 0;
	private int yShift = 0;
	
	public Label(){}
	
	public Label(String text)
		 {this.text = text;}

	public Label(String text, int xShift, int yShift)
	{
		this.text = text;
		this.xShift = xShift;
		this.yShift = yShift;
	}
	
	/**
	 * Paints the label on the graph in (x0,y0) coordinates (global scale).
	 * fromWhatX= -1,0 or 1 means the label begins, center or ends
	 * in the corresponding point (x0 or y0). It is from absolute left side (beginning) or right side (end)
	 * for a plot with normal (left and lower) axes.
	 */
	public abstract void paint(Graphics gr, int x0, int y0, int fromWhatX, int fromWhatY);

	public final String getText()
		 {return text;}
	public void setText(String text)
		 {this.text = text;}

	public final int getXShift()
		 {return xShift;}
	public void setXShift(int shift)
		 {xShift = shift;}
		 
	public final int getYShift()
		 {return yShift;}
	public void setYShift(int shift)
		 {yShift = shift;}
}
