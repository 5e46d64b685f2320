/*
 * Strategy for drawing a vector field into a graph region with a given style.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public interface VectorFieldRenderer
{
	void paintVectorField(GraphRegion rgn, FieldStyle style, VectorFieldFunction function);
}
