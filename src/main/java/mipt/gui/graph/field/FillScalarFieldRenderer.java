/*
 * Paints a scalar field as filled gradient quadrilaterals. Each visible node becomes a Vertex
 * holding its pixel position and a colour from the value range, and once a node has neighbours at
 * i - 1 and j - 1 the four corners are filled by SimpleGradientPaintContext. The context array
 * carries the previous column's vertices between calls, so nodes must arrive column by column, as
 * paintField sends them.
 */
package mipt.gui.graph.field;

import java.awt.Color;
import java.awt.Point;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.paint.SimpleGradientPaintContext;
import mipt.gui.graph.paint.TrianglePaint;
import mipt.gui.graph.paint.Vertex;

public class FillScalarFieldRenderer extends AbstractFieldRenderer<Vertex[], ScalarFieldFunction> implements ScalarFieldRenderer
{
	private Vertex[] vertices;
	
	public FillScalarFieldRenderer()
	{
		this(4);
	}
	
	protected FillScalarFieldRenderer(int verticesCount)
	{
		vertices = new Vertex[verticesCount];
	}
	
	public void paintScalarField(GraphRegion rgn, FieldStyle fieldStyle, ScalarFieldFunction fieldFunction)
	{
		paintField(rgn, fieldStyle, fieldFunction);
	}
	
	protected MinMaxValue[] getMinMaxValues(FieldStyle style, ScalarFieldFunction function)
	{
		double min = style.getValueMin();
		double max = style.getValueMax();
		// Only the bounds left NaN in the style are taken from the data; a fixed bound is kept.
		if(Double.isNaN(min) || Double.isNaN(max)) {
			double[] minMax = findMinMax(function, Double.isNaN(min), Double.isNaN(max));
			if(Double.isNaN(min)) min = minMax[0];
			if(Double.isNaN(max)) max = minMax[1];
		}
		
		return new MinMaxValue[] { new MinMaxValue(min, max) };
	}
	
	private double[] findMinMax(ScalarFieldFunction function, boolean findMin, boolean findMax)
	{
		// On an empty grid the bounds stay at MAX_VALUE and -MAX_VALUE, an inverted range that
		// FieldStyle maps to the middle colour.
		double min = Double.MAX_VALUE, max = - Double.MAX_VALUE;
		for(int i = 0; i < function.getXCount(); ++i) {
			for(int j = 0; j < function.getYCount(); ++j) {
				double v = function.getValueAt(i, j);
				if(findMin && v < min) min = v;
				if(findMax && v > max) max = v;
			}
		}
		return new double[] { min, max };
	}
	
	// vertices of the previous column, plus one slot for the previous vertex of the current column
	protected Vertex[] createContext(int n, int m, ScalarFieldFunction function)
	{
		++m;
		Vertex[] context = new Vertex[m + 1];
		for(int i = 0; i <= m; ++i)
			context[i] = new Vertex();
		return context;
	}
	
	protected void paintNearPoint(Vertex[] context, int i, int j, int n, int m, double x, double y, MinMaxValue[] minMax, GraphRegion rgn, FieldStyle style, ScalarFieldFunction function)
	{
		double value = function.getValueAt(i, j);
		Vertex prevOnY = null;
		Vertex v;
		
		// Column 0 writes straight into the context, building the first previous column; later
		// columns use new vertices so that the old column stays readable until it has been filled
		// against.
		if(i == 0) v = context[j];
		else {
			v = new Vertex();
			if(j > 0) prevOnY = context[m + 1];
			context[m + 1] = v;
		}
		setVertex(v, i, j, n, m, x, y, value, minMax[0], rgn, style);
		if(i == 0 || j == 0) return;

		// Corners in the order (i - 1, j), (i - 1, j - 1), (i, j - 1), (i, j).
		vertices[0] = context[j];
		vertices[1] = context[j - 1];
		vertices[2] = prevOnY;
		vertices[3] = v;

		int N = vertices.length;
		Point[] p = new Point[N];
		Color[] c = new Color[N];
		TrianglePaint.unpackVertices(vertices, p, c);
		SimpleGradientPaintContext.fill(rgn.gr, p, c);

		// Slot j - 1 is done with the previous column and takes node (i, j - 1); node (i, j) waits
		// in slot m + 1 for the next call, except at j = m, where no later call in this column
		// would move it.
		context[j - 1] = prevOnY;
		if(j == m) context[j] = v;
	}
}
