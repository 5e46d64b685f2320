package mipt.gui.graph.deviation;

import java.awt.Color;

import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.primitives.Deviation;
import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;

/**
	 Extending of the {@link mipt.gui.graph.plot.CurveStyle} with
	 the {@link Deviation} field, responsible for
	 the rendering of the deviations around the dots.
	 The {@link Deviation#paint} method is called in
	 the {@link DeviationLinearCurveRenderer}.
	 This one also holds the color of the deviation.
	 @see Deviation
	 @see DeviationLinearCurveRenderer
*/
public class DeviationCurveStyle extends CurveStyle
{
	/**
	 * Painted by DeviationLinearCurveRenderer for every visible point that has a third value.
	 */
	public Deviation deviation;
	/**
	 * Passed to the deviation paint call, so it can differ from the dot and line colors.
	 */
	public Color color;
	
	public DeviationCurveStyle(Dot _dot, LineStyle line, Deviation _deviation, Color _color)
	{
		super(_dot, line);
		deviation = _deviation;
		color = _color;
	}
	
	/**
	 * Same as the first constructor but forwards the dot skip count to CurveStyle.
	 */
	public DeviationCurveStyle(Dot _dot, LineStyle _lineStyle, int _skipDotCount, Deviation _deviation, Color _color)
	{
		super(_dot, _lineStyle, _skipDotCount);
		deviation = _deviation;
		color = _color;
	}
}
