/*
 * Strategy for drawing a scalar field into a graph region with a given style.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public interface ScalarFieldRenderer
{
	void paintScalarField(GraphRegion rgn, FieldStyle style, ScalarFieldFunction function);
}
