/*
 * Scalar field that paints itself through a renderer, which is either given to a constructor or
 * made on first use.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public class ScalarField extends AbstractField
{
	private ScalarFieldRenderer renderer;

	public ScalarField(ScalarFieldFunction function)
	{
		super(function);
	}
	
	public ScalarField(ScalarFieldRenderer renderer, ScalarFieldFunction function)
	{
		super(function);
		this.renderer = renderer;
	}

	public ScalarField(ScalarFieldRenderer renderer, FieldStyle style, 
		ScalarFieldFunction function)
	{
		super(style, function);
		this.renderer = renderer;
	}
	
	/**
	 * Creates the default renderer on the first call when none was set; a subclass can choose
	 * another default by overriding initRenderer.
	 */
	public final ScalarFieldRenderer getRenderer()
	{
		if (renderer == null)
		{
			renderer = initRenderer();
		}
		return renderer;
	}
	
	protected ScalarFieldRenderer initRenderer()
	{
		return new FillScalarFieldRenderer();
	}

	public void setRenderer(ScalarFieldRenderer renderer)
	{
		this.renderer = renderer;
	}

	/**
	 * Each constructor here takes a ScalarFieldFunction, and the function must be one for this
	 * cast to succeed.
	 */
	protected final void paintField(GraphRegion rgn, FieldStyle style, FieldFunction function)
	{
		getRenderer().paintScalarField(rgn, style, (ScalarFieldFunction) function);
	}
}
