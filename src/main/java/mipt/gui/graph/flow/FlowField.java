/*
 * Binds a flow function to the renderer and style that paint it, plus a flag that hides it.
 * Painting is handed to the renderer with this style and function unless the field is hidden; all
 * three parts can be replaced through setters between paints.
 */
package mipt.gui.graph.flow;

import mipt.gui.graph.GraphRegion;

public class FlowField
{
	private FlowFieldRenderer renderer;
	private FlowFieldStyle style;
	private FlowFieldFunction function;
	
	private boolean hided = false; // if its true field will not be paint yet.
	
	public FlowField(FlowFieldRenderer renderer, FlowFieldStyle style, FlowFieldFunction function)
	{
		this.renderer = renderer;
		this.style = style;
		this.function = function;
	}
	
	/**
	 * Uses a fresh default renderer and a default style with a 20 by 20 grid.
	 */
	public FlowField(FlowFieldFunction function)
	{
		this.renderer = new DefaultFlowFieldRenderer();
		this.style = new DefaultFlowFieldStyle();
		this.function = function;
	}
	
	public FlowFieldFunction getFunction()
	{
		return function;
	}
	public void setFunction(FlowFieldFunction function)
	{
		this.function = function;
	}

	public FlowFieldRenderer getRenderer()
	{
		return renderer;
	}
	public void setRenderer(FlowFieldRenderer renderer)
	{
		this.renderer = renderer;
	}

	public FlowFieldStyle getStyle()
	{
		return style;
	}
	public void setStyle(FlowFieldStyle style)
	{
		this.style = style;
	}
	public boolean isHided()
	{
		return hided;
	}
	public void setHided(boolean hided)
	{
		this.hided = hided;
	}

	/**
	 * Renderer, style and function are passed on as set, with no check for null.
	 */
	public void paintFlowField(GraphRegion rgn)
	{
		if (!hided)
		{
			renderer.paintFlowField(rgn, style, function);
		}
	}
}
