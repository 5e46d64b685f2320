package mipt.gui.graph.deviation;

import java.awt.Color;

import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;

/**
	 Extending of the {@link mipt.gui.graph.plot.CurveStyle} with
	 the color of the tube.
	 @see DeviationTubeLinearCurveRenderer
*/
public class DeviationTubeCurveStyle extends CurveStyle
{
	/**
	 * Used for the vertical bar and the bound lines of the tube.
	 */
	public Color color;
	
	public DeviationTubeCurveStyle(Dot _dot, LineStyle line, Color _color)
	{
		super(_dot, line);
		color = _color;
	}
	
	/**
	 * Same as the first constructor but forwards the dot skip count to CurveStyle.
	 */
	public DeviationTubeCurveStyle(Dot _dot, LineStyle _lineStyle, int _skipDotCount, Color _color)
	{
		super(_dot, _lineStyle, _skipDotCount);
		color = _color;
	}
}
