/*
 * Scalar field backed by a two-dimensional array indexed as [y][x], so each row holds one y and
 * its columns run along x.
 */
package mipt.gui.graph.field;

public class ScalarFieldAsDoubleArray implements ScalarFieldFunction
{
	private double[][] array;

	public ScalarFieldAsDoubleArray(double[][] array)
	{
		this.array = array;
	}

	public ScalarFieldAsDoubleArray(int xCount, int yCount)
	{
		array = new double[yCount][xCount];
	}

	public final double[][] getArray()
	{
		return array;
	}

	public void setArray(double[][] array)
	{
		this.array = array;
	}

	public void removeAll()
	{
		array = null;
	}

	public final double getValueAt(int xIndex, int yIndex)
	{
		return array[yIndex][xIndex];
	}

	public final int getXCount()
	{
		// Width is read from the first row, so rows are expected to be of equal length; after
		// removeAll both counts are 0.
		return array == null ? 0 : array[0].length;
	}

	public final int getYCount()
	{
		return array == null ? 0 : array.length;
	}

	/**
	 * Gives no coordinate bounds.
	 */
	public double[] getMinMaxXY()
	{
		return null;
	}
}
