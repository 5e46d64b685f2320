/*
 * Default flow style: a 20 by 20 grid and a hue scale for arrow colours.
 */
package mipt.gui.graph.flow;

import java.awt.Color;

public class DefaultFlowFieldStyle implements FlowFieldStyle
{
	private int xcount;
	private int ycount;
	
    public DefaultFlowFieldStyle()
    {
    	xcount = 20;
    	ycount = 20;
    }
    
    public Color getColor(float percentOfLenght)
	{
    	// Hue falls linearly with relative length: 0 gives hue 0.8, 0.5 gives 0.4, and 1 gives hue
    	// 0 at full saturation and brightness.
    	return Color.getHSBColor(-percentOfLenght * 0.8f + 0.8f, 1, 1);
	}

	public int getXcount()
	{
		return xcount;
	}

	public void setXcount(int xcount)
    {
		this.xcount = xcount;
    }

	public int getYcount()
	{
		return ycount;
	}

	public void setYcount(int ycount)
	{
		this.ycount = ycount;
	}
}
