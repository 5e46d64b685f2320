/*
 * Pairs a FieldStyle with a FieldFunction and a hidden flag. paintField(GraphRegion) returns at
 * once when hidden and otherwise hands the current style and function to the subclass's
 * paintField, so setters take effect on the next paint.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public abstract class AbstractField
{
	private FieldStyle style;
	private FieldFunction function;
	private boolean hidden = false;
	
	public AbstractField(FieldStyle style, FieldFunction function)
	{
		this.style = style;
		this.function = function;
	}
	public AbstractField(FieldFunction function)
	{
		// FieldStyle(int) builds a ColorsCollection, so this default style has its colours set,
		// unlike FieldStyle().
		this(new FieldStyle(30), function);
	}
	
	public final FieldFunction getFunction()
	{
		return function;
	}
	
	public void setFunction(FieldFunction function)
	{
		this.function = function;
	}
	
	public final FieldStyle getStyle()
	{
		return style;
	}
	
	public void setStyle(FieldStyle style)
	{
		this.style = style;
	}
	
	public final boolean isHidden()
	{
		return hidden;
	}
	
	public void setHidden(boolean hidden)
	{
		this.hidden = hidden;
	}
	
	public void paintField(GraphRegion rgn)
	{
		if(isHidden()) return;
		paintField(rgn, style, function);
	}
	
	protected abstract void paintField(GraphRegion rgn, FieldStyle style, FieldFunction function);
}
