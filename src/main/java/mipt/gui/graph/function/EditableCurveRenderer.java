/*
 * Combines point editing from EditableInterpolator with curve rendering in one type.
 */
package mipt.gui.graph.function;

import mipt.gui.graph.plot.CurveRenderer;

public interface EditableCurveRenderer extends EditableInterpolator, CurveRenderer
{

}
