package mipt.gui.graph.deviation;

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
	 @see Deviation
	 @see DeviationLinearCurveRenderer
*/
public class DeviationCurve extends CurveStyle
{
	/**
	 * Read by the deviation renderers only when the style type matches; a plain CurveStyle path
	 * ignores it.
	 */
	public Deviation deviation;
	
	public DeviationCurve(Dot _dot, LineStyle line, Deviation _deviation)
	{
		super(_dot, line);
		// Stored as given, with no null check; a null deviation fails only when a dot is painted.
		deviation = _deviation;
	}
}
