/*
 * Graph that is its own renderer: the constructor registers it, and each paint draws every added
 * flow field in the order they were added, later ones over earlier ones.
 */
package mipt.gui.graph.flow;

import java.util.ArrayList;

import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphRenderer;

/**
 * The plot containing flow-fields.
 */
public class FlowPlot extends Graph implements GraphRenderer
{
	private ArrayList<FlowField> flowFields = new ArrayList<FlowField>();

	public FlowPlot()
	{
		super();
		
		// Without this the graph would not call paint for the flow fields.
		setGraphRenderer(this);
	}
	
	public void paint(GraphRegion rgn)
	{
		for (int i=0; i<flowFields.size(); i++)
		{
			FlowField flowField = flowFields.get(i);
			flowField.paintFlowField(rgn);
		}
	}
	
	public void addFlowField(FlowField flowField)
	{
		flowFields.add(flowField);
	}
	
	public FlowField getFlowField(int index)
	{
		return flowFields.get(index);
	}
	
	public void removeAllFlowFields()
	{
		flowFields.clear();
	}
	
	/**
	 * Later fields shift down one index.
	 */
	public void removeFlowField(int index)
	{
		flowFields.remove(index);
	}
}
