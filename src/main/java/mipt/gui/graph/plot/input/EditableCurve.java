package mipt.gui.graph.plot.input;

import mipt.gui.graph.function.EditableCurveRenderer;
import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;

/**
* Curve renderer together with its dot and line style and visibility.
*/
public class EditableCurve {
	/**
	 * Fields are package-private so that InputPlot reads the renderer, dot and style directly; the
	 * constructor stores the given references without checks.
	 */
	EditableCurveRenderer curveRenderer;	
	boolean	 visible;
	Dot dot;
	LineStyle lineStyle;
public EditableCurve(EditableCurveRenderer renderer, Dot _dot, LineStyle line, boolean visibility)
{
	curveRenderer = renderer;
	dot = _dot;
	lineStyle = line;
	visible = visibility;
}
}
