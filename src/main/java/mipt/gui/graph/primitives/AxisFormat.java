package mipt.gui.graph.primitives;

import java.io.Serializable;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;

/**
 * Tick and label settings for one axis. Fields are public and are shared by reference.
 */
public class AxisFormat implements Serializable
{
	public Tick majorTick = new SimpleTick(5,true,false);
	/**
	 * A null minorTick together with a count of 0 means there are no minor ticks.
	 */
	public Tick minorTick = null;

	public int majorTickCount = 6;
	public int minorTickCount = 0;
	
	public int labelsInset = 4;
	
	// this is for format of axes ticks labels
	static public DoubleFormat defaultDoubleFormat = new DoubleFormatter.Fractional9Format(4,1,true);
	public DoubleFormat doubleFormat = defaultDoubleFormat.copy();
	
	public AxisFormat(){}
	
	public AxisFormat(Tick majorTick, int majorTickCount)
	{
		this.majorTick = majorTick;
		this.majorTickCount = majorTickCount;
	}
	
	public AxisFormat(
		Tick majorTick, int majorTickCount, Tick minorTick, int minorTickCount, int labelsInset,
		DoubleFormat doubleFormat)
	{
		this(majorTick, majorTickCount);
		this.minorTick = minorTick;
		this.minorTickCount = minorTickCount;
		
		this.labelsInset = labelsInset;
		this.doubleFormat = doubleFormat;
	}
	
	/**
	 * A shallow copy: the ticks and the format object stay shared with the original.
	 */
	public AxisFormat copy()
		 {return new AxisFormat(
		 	majorTick, majorTickCount, minorTick, minorTickCount, labelsInset, doubleFormat);
		}

	/**
	 * Changes this axis' own number format.
	 */
	public void setPreferredTextSize(int size)
		 {doubleFormat.setSize(size);}
	
	/**
	 * Set if a dot should always be printed in axis' labels
	 * (even for integer values).
	 */
	public void setDotAlways(boolean withDot0)
		 {doubleFormat.setDotAlways(withDot0);}
}
