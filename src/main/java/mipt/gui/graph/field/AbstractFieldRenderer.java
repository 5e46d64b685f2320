/*
 * Template for painting a field sampled on an (n + 1) by (m + 1) grid of nodes. paintField works
 * out each node's coordinates, skips nodes outside the region's limits and hands the rest, column
 * by column (i outer, j inner), to the subclass's paintNearPoint, together with a context made
 * once per paint and the value ranges from getMinMaxValues. Coordinates come from a
 * CoordFieldFunction's own arrays when the function is one; otherwise they are evenly spaced over
 * its min/max box or, when that is null, over the region's limits.
 */
package mipt.gui.graph.field;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.paint.Vertex;

public abstract class AbstractFieldRenderer<Context, FF extends FieldFunction>
{
	public void paintField(GraphRegion rgn, FieldStyle fieldStyle, FF fieldFunction)
	{
		double[] minMaxXY = fieldFunction.getMinMaxXY();
		if(minMaxXY == null) {
			minMaxXY = new double[] {rgn.minX, rgn.maxX, rgn.minY, rgn.maxY};
		}
		// n and m count grid steps, one less than the node counts.
		int n = fieldFunction.getXCount() - 1;
		int m = fieldFunction.getYCount() - 1;
		Context context = createContext(n, m, fieldFunction);
		
		MinMaxValue[] minMax = getMinMaxValues(fieldStyle, fieldFunction);
		
		CoordFieldFunction coordFunction = (fieldFunction instanceof CoordFieldFunction) ? (CoordFieldFunction) fieldFunction : null;
		
		double[] ys = (coordFunction != null) ? new double[m + 1] : null;
		// Y coordinates are read once here rather than n + 1 times in the inner loop.
		if(coordFunction != null) for(int j = 0; j <= m; ++j)
			ys[j] = coordFunction.getYCoord(j);
		
		for(int i = 0; i <= n; ++i) {
			double x = getXCoord(minMaxXY, coordFunction, i, n);
			// Skipped nodes never reach paintNearPoint, so subclasses that carry state between
			// calls see only the visible nodes, in this order.
			if(x < rgn.minX || x > rgn.maxX) continue;
			for(int j = 0; j <= m; ++j) {
				double y = getYCoord(minMaxXY, ys, j, m);
				if(y < rgn.minY || y > rgn.maxY) continue;
				paintNearPoint(context, i, j, n, m, x, y, minMax, rgn, fieldStyle, fieldFunction);
			}
		}
	}
	
	public static class MinMaxValue
	{
		public double min, max;
		
		public MinMaxValue() {}
		public MinMaxValue(double min, double max)
		{
			this.max = max;
			this.min = min;
		}
	}
	
	protected abstract MinMaxValue[] getMinMaxValues(FieldStyle style, FF function);
	protected abstract Context createContext(int n, int m, FF function);
	
	protected abstract void paintNearPoint(
		Context context, int i, int j, int n, int m,
		double x, double y, MinMaxValue[] minMax,
		GraphRegion rgn, FieldStyle style, FF function
	);
	
	protected void setVertex(
		Vertex v, int i, int j, int n, int m, double x, double y, double value, MinMaxValue minMax, GraphRegion rgn, FieldStyle style
	)
	{
		v.x = getX(rgn, x, i, n);
		v.y = getY(rgn, y, j, m);
		v.color = style.getColor(value, minMax.min, minMax.max);
	}
	
	protected double getXCoord(double[] minMaxXY, CoordFieldFunction coordFunction, int i, int n)
	{
		if(coordFunction !=  null) return coordFunction.getXCoord(i);
		if(minMaxXY == null) return Double.NaN;
		// Example: a box from 0 to 10 with n = 4 puts node i = 1 at 0 + 10 * 1 / 4 = 2.5.
		return(minMaxXY[0] + (minMaxXY[1] - minMaxXY[0]) * i / n);
	}
	
	protected double getYCoord(double[] minMaxXY, double[] ys, int j, int m)
	{
		if(ys != null) return ys[j];
		if(minMaxXY == null) return Double.NaN;
		return(minMaxXY[2] + (minMaxXY[3] - minMaxXY[2]) * j / m);
	}
	
	protected int getX(GraphRegion rgn, double x, int i, int n)
	{
		// A NaN coordinate falls back to even pixel spacing across the region, e.g. i = 2 of n = 4
		// in width 200 gives rgn.x + 100.
		if(!Double.isNaN(x)) return GraphUtils.getX(rgn, x);
		return rgn.x + i * rgn.width / n;
	}
	
	protected int getY(GraphRegion rgn, double y, int j, int m)
	{
		if(!Double.isNaN(y)) return GraphUtils.getY(rgn, y);
		// Node j = m lands on rgn.y and j = 0 on rgn.y - rgn.height, in equal integer steps.
		return rgn.y - (m - j) * rgn.height / m;
	}
}
