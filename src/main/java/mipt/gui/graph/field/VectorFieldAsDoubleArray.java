/*
 * Vector field stored as an array indexed [y][x][component], where component 0 is the x part and
 * component 1 the y part.
 */
package mipt.gui.graph.field;

public class VectorFieldAsDoubleArray implements VectorFieldFunction
{
	private double[][][] array;

	public VectorFieldAsDoubleArray(double[][][] array)
	{
		this.array = array;
	}

	public VectorFieldAsDoubleArray(int xCount, int yCount)
	{
		// Each node gets a two-element vector, both parts starting at zero.
		array = new double[yCount][xCount][2];
	}

	public final double[][][] getArray()
	{
		return array;
	}

	public void setArray(double[][][] array)
	{
		this.array = array;
	}

	public void removeAll()
	{
		array = null;
	}

	public final double getXValueAt(int xIndex, int yIndex)
	{
		return array[yIndex][xIndex][0];
	}

	public final double getYValueAt(int xIndex, int yIndex)
	{
		return array[yIndex][xIndex][1];
	}

	public final int getXCount()
	{
		// Width is taken from the first row, so rows are expected to be of equal length; a null
		// array gives counts of 0.
		return array == null ? 0 : array[0].length;
	}

	public final int getYCount()
	{
		return array == null ? 0 : array.length;
	}

	public double[] getMinMaxXY()
	{
		return null;
	}
}
