package mipt.gui.graph.field;

import java.awt.Graphics2D;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.paint.SimpleTriangle;
import mipt.gui.graph.paint.TrianglePaint;
import mipt.gui.graph.paint.Vertex;

/**
 * Draws field as sequence of coloured triangles.
 */
public class PaintFillScalarFieldRenderer extends FillScalarFieldRenderer
{
	protected TrianglePaint paint = new TrianglePaint();
	protected SimpleTriangle shape = new SimpleTriangle();
	
	public PaintFillScalarFieldRenderer()
	{
		super(3);
	}
	
	private Vertex[] vertices = new Vertex[3];
	
	protected Vertex[] createContext(int xCount, int yCount, ScalarFieldFunction function)
	{
		yCount += 2;
		// The array holds yCount+3 vertices: one per row plus two spare slots at yCount+1 and
		// yCount+2 used to rotate vertices between columns.
		Vertex[] result = new Vertex[yCount+1];
		for (int i=0; i<=yCount; i++)
		{
			result[i] = new Vertex();
		}
		return result;
	}
	
	protected void paintNearPoint(Vertex[] vs, int xIndex, int yIndex,
		int xCount, int yCount, double x, double y, MinMaxValue[] minMaxValue,
		GraphRegion region, FieldStyle style, ScalarFieldFunction function)
	{
		double value = function.getValueAt(xIndex, yIndex);
		
		Vertex corner1Vertex = null;
		Vertex corner2Vertex;
		if (xIndex == 0)
		{
			corner2Vertex = vs[yIndex];
		}
		else
		{
			// Reuses the spare vertex as the new slot for this row, and parks the previous vertex
			// of the column in corner1Vertex so the triangle can still use it.
			corner2Vertex = vs[yCount+2];
			corner1Vertex = vs[yCount+1];
			vs[yCount+1] = corner2Vertex;
			// In the first row the parked vertex is not used: it becomes the spare.
			if (yIndex == 0)
			{
				vs[yCount+2] = corner1Vertex;
			}
		}
		
		setVertex(corner2Vertex, xIndex, yIndex, xCount, yCount, x, y, value,
			minMaxValue[0], region, style);

		// The first column and first row only record vertices; a triangle needs a neighbour on the
		// left and one below.
		if (xIndex == 0 || yIndex == 0)
		{
			return;
		}

		Graphics2D g = (Graphics2D) region.gr;
		
		// The triangle joins this point, the point below it in the same column, and the same row's
		// point from the previous column.
		vertices[0] = corner2Vertex;
		vertices[1] = corner1Vertex;
		vertices[2] = vs[yIndex];
		paint.sortVertices(vertices);
		paint.setVertices(vertices);
		shape.setVertices(vertices);
		
		g.setPaint(paint);
		g.fill(shape);
		
		// Puts the parked vertex into the row below; the previous column's vertex of that row is
		// no longer used and becomes the spare.
		vs[yCount+2] = vs[yIndex-1];
		vs[yIndex-1] = corner1Vertex;
		// After the last row its slot takes this column's vertex too, and the old one is free.
		if (yIndex == yCount)
		{
			vs[yCount+1] = vs[yIndex];
			vs[yIndex] = corner2Vertex;
		}
	}
}
