/*
 * Strategy for drawing a flow field into a graph region with a given style.
 */
package mipt.gui.graph.flow;

import mipt.gui.graph.GraphRegion;

public interface FlowFieldRenderer
{
	void paintFlowField(GraphRegion rgn, FlowFieldStyle fieldStyle, FlowFieldFunction fieldFunction);
}
