package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;

public class ArrowVectorFieldRenderer implements VectorFieldRenderer
{
	public void paintVectorField(GraphRegion gr, FieldStyle fieldStyle, VectorFieldFunction fieldFunction)
	{
	}
}
