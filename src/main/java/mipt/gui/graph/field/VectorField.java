/*
 * Vector field that paints itself through a renderer, defaulting to an arrow renderer made on
 * first use.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public class VectorField extends AbstractField
{
	private VectorFieldRenderer renderer;

	/**
	 * Accepts any FieldFunction, but painting casts it, so it must also be a VectorFieldFunction.
	 */
	public VectorField(FieldFunction function)
	{
		super(function);
	}

	public VectorField(VectorFieldRenderer renderer, FieldStyle style, 
		VectorFieldFunction function)
	{
		super(style, function);
		this.renderer = renderer;
	}
	
	public final VectorFieldRenderer getRenderer()
	{
		if (renderer == null)
		{
			renderer = initRenderer();
		}
		return renderer;
	}
	
	protected VectorFieldRenderer initRenderer()
	{
		return new ArrowVectorFieldRenderer();
	}

	public void setRenderer(VectorFieldRenderer renderer)
	{
		this.renderer = renderer;
	}

	protected final void paintField(GraphRegion rgn, FieldStyle style, FieldFunction function)
	{
		// A function that is not a VectorFieldFunction fails this cast when painting.
		getRenderer().paintVectorField(rgn, style, (VectorFieldFunction) function);
	}
}
