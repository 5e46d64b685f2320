package mipt.gui.graph.field;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.flow.DefaultFlowFieldRenderer;

/**
 * Draws an arrow at each grid node, as flow arrows are drawn: each component of the vectors is
 * scaled so that the largest one spans a grid step on its axis; the colour tells the length.
 */
public class ArrowVectorFieldRenderer extends AbstractFieldRenderer<Object, VectorFieldFunction> implements VectorFieldRenderer
{
	private double relativeArrowPointerLength = 0.20;
	/**
	 * The grid steps of the field being painted.
	 */
	private double hx, hy;

	public void paintVectorField(GraphRegion gr, FieldStyle fieldStyle, VectorFieldFunction fieldFunction)
	{
		int n = fieldFunction.getXCount() - 1, m = fieldFunction.getYCount() - 1;
		double[] minMaxXY = fieldFunction.getMinMaxXY();
		if(minMaxXY == null) minMaxXY = new double[] {gr.minX, gr.maxX, gr.minY, gr.maxY};
		if(fieldFunction instanceof CoordFieldFunction) {
			CoordFieldFunction coords = (CoordFieldFunction) fieldFunction;
			minMaxXY = new double[] {coords.getXCoord(0), coords.getXCoord(n), coords.getYCoord(0), coords.getYCoord(m)};
		}
		hx = Math.abs(minMaxXY[1] - minMaxXY[0]) / n;
		hy = Math.abs(minMaxXY[3] - minMaxXY[2]) / m;
		paintField(gr, fieldStyle, fieldFunction);
	}

	/**
	 * The largest absolute x and y components, then the length of the longest arrow.
	 */
	protected MinMaxValue[] getMinMaxValues(FieldStyle style, VectorFieldFunction function)
	{
		double maxX = 0, maxY = 0, maxLength = 0;
		for(int i = 0; i < function.getXCount(); ++i)
			for(int j = 0; j < function.getYCount(); ++j) {
				maxX = Math.max(maxX, Math.abs(function.getXValueAt(i, j)));
				maxY = Math.max(maxY, Math.abs(function.getYValueAt(i, j)));
			}
		for(int i = 0; i < function.getXCount(); ++i)
			for(int j = 0; j < function.getYCount(); ++j)
				maxLength = Math.max(maxLength, Math.hypot(function.getXValueAt(i, j) / maxX * hx, function.getYValueAt(i, j) / maxY * hy));
		return new MinMaxValue[] {new MinMaxValue(0, maxX), new MinMaxValue(0, maxY), new MinMaxValue(0, maxLength)};
	}

	protected Object createContext(int n, int m, VectorFieldFunction function)
	{
		return null;
	}

	protected void paintNearPoint(Object context, int i, int j, int n, int m, double x, double y,
		MinMaxValue[] minMax, GraphRegion rgn, FieldStyle style, VectorFieldFunction function)
	{
		// nothing is drawn when a maximum is 0 or NaN, since they are divisors
		if(!(minMax[0].max > 0) || !(minMax[1].max > 0)) return;
		double lx = function.getXValueAt(i, j) / minMax[0].max * hx;
		double ly = function.getYValueAt(i, j) / minMax[1].max * hy;
		Color color = style.getColor(Math.hypot(lx, ly), 0, minMax[2].max);
		if(color != null) rgn.gr.setColor(color);
		DefaultFlowFieldRenderer.drawArrow(rgn, x, y, lx, ly, relativeArrowPointerLength);
	}
}
