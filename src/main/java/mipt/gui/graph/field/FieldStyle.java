/*
 * Colour map of a field plus an optional fixed value range; a NaN valueMin or valueMax leaves that
 * bound to the renderer, which FillScalarFieldRenderer finds from the data.
 */
package mipt.gui.graph.field;

import java.awt.Color;

import mipt.gui.graph.impl.ColorsCollection;

public class FieldStyle
{
	private ColorsCollection colors;
	
	private double valueMin = Double.NaN, valueMax = Double.NaN;
	
	public FieldStyle() {}
	
	public FieldStyle(int colorsType)
	{
		this(new ColorsCollection(0, colorsType));
	}
	
	public FieldStyle(ColorsCollection colors)
	{
		setColors(colors);
	}
	
	public final ColorsCollection getColors()
	{
		return colors;
	}
	
	public void setColors(ColorsCollection colors)
	{
		this.colors = colors;
	}
	
	public void setValueMinMax(double valueMin, double valueMax)
	{
		this.valueMin = valueMin;
		this.valueMax = valueMax;
	}
	
	public final double getValueMax()
	{
		return valueMax;
	}
	
	public final double getValueMin()
	{
		return valueMin;
	}
	
	public Color getColor(double value, double min, double max)
	{
		if(colors == null) return null;
		// The value is scaled to 0..1 over min..max before the lookup, e.g. 15 in 10..20 gives
		// 0.5; an empty or inverted range maps every value to 0.5.
		return colors.doubleToColor((max <= min) ? 0.5 : (value - min) / (max - min));
	}
}
