/*
 * Pairs a CurveRenderer, which holds and paints the point data, with a CurveStyle and an optional
 * name. Plot reads these pieces to paint curves and compute limits, and any of them may stay null.
 */
package mipt.gui.graph.plot;

/**
 * Class for combination of curve's data renderer and graphical style
 */
public class Curve
{
	private CurveRenderer renderer;
	private CurveStyle style;
	private String name = null;
	
	public Curve() {}
	
	public Curve(CurveRenderer renderer, CurveStyle style)
	{
		// The name stays null here, and CurvesColorLabel finds curves by their position in the
		// plot, not by this name.
		this(renderer, style, null);
	}
	
	public Curve(CurveRenderer renderer, CurveStyle style, String name)
	{
		this.renderer = renderer;
		this.style = style;
		this.name = name;
	}
		
	public final CurveStyle getStyle()
	{
		return style;
	}
	
	public void setStyle(CurveStyle style)
	{
		this.style = style;
	}
	public final CurveRenderer getRenderer() {
		return renderer;
	}
	public void setRenderer(CurveRenderer renderer) {
		this.renderer = renderer;
	}
	public final String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	
}
