/*
 * Scalar field over a double array whose node coordinates come from the given xs and ys arrays.
 * getMinMaxXY reports their entries at index 0 and count - 1, so each array needs at least as many
 * entries as the grid has nodes on its axis.
 */
package mipt.gui.graph.field;

public class CoordScalarFieldAsDoubleArray extends ScalarFieldAsDoubleArray implements CoordFieldFunction
{
	private double[] xs, ys;
	
	public CoordScalarFieldAsDoubleArray(double[][] array, double[] xs, double[] ys)
	{
		super(array);
		this.xs = xs;
		this.ys = ys;
	}
	
	public CoordScalarFieldAsDoubleArray(double[] xs, double[] ys)
	{
		super(xs.length, ys.length);
		this.xs = xs;
		this.ys = ys;
	}
	
	public final double[] getMinMaxXY()
	{
		return new double[] {xs[0], xs[getXCount() - 1], ys[0], ys[getYCount() - 1]};
	}
	
	public final double getXCoord(int xIndex)
	{
		return xs[xIndex];
	}
	
	public final double getYCoord(int yIndex)
	{
		return ys[yIndex];
	}
}
