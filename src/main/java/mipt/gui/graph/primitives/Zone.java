package mipt.gui.graph.primitives;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;

/**
 * Vertical or horizontal zone with background color. It goes up to <code>max</code> value
 * of an axis.
 * <p><code>whatEdge</code>: a negative value paints nothing, a positive one paints
 * only filled zones, 0 always paints.
 */
public class Zone
{
	/**
	 * Public so that the list of zones can be searched by upper bound.
	 */
	public double max;
	private Color color;
	private boolean fill = false;

	public Zone(){}

	public Zone(double max, Color color)
	{
		this.max = max;
		this.color = color;
	}

	public Zone(double max, Color color, boolean fill)
	{
		this(max, color);
		this.fill = fill;
	}
	
	public Zone copy()
		 {return new Zone(max, color, fill);}

	public final Color getColor()
		 {return color;}
	public void setColor(Color color)
		 {this.color = color;}

	public final boolean isFill()
		 {return fill;}
	public void setFill(boolean fill)
		 {this.fill = fill;}
	
	/**
	 *<p><code>min</code> and <code>max</code> here specify the current region or part of zone
	 * to be drawn.
	 */
	public void paint(GraphRegion rgn, int whatEdge, boolean horizontal, double max, double min)
	{
		if(whatEdge < 0)
			 return;
		if(whatEdge > 0 && !fill)
			 return;
		// The color is set and not restored.
		rgn.gr.setColor(color);
		if(horizontal)
			 paintHorizontal(rgn, rgn.y - (int)(rgn.scaleY*(max - rgn.minY)),
			(int)((max - min)*rgn.scaleY), max, min);
		else
			 paintVertical(rgn,
				rgn.x + (int)(rgn.scaleX*(min - rgn.minX)),
				(int)((max - min)*rgn.scaleX), max, min);
	}

	protected void paintHorizontal(GraphRegion rgn, int y, int height, double max, double min)
	{
		// The +1 covers the pixel that is lost when both edges are truncated to int.
		if(fill)
		    rgn.gr.fillRect(rgn.x, y, rgn.width, height + 1);
		else
		    rgn.gr.drawRect(rgn.x, y, rgn.width, 0);
	}

	protected void paintVertical(GraphRegion rgn, int x, int width, double max, double min)
	{
		if(fill)
		    rgn.gr.fillRect(x, rgn.y - rgn.height, width + 1, rgn.height);
		else
		    rgn.gr.drawRect(x + width, rgn.y - rgn.height, 0, rgn.height);
	}
}
