package mipt.gui.graph.function;

/**
 * A Function backed by a table of (x, y) points sorted by unique x.
 */
public interface Interpolator extends Function
{
	/**
	 * Sets data table for interpolator. 
	 * @param data The data table. Data table must be 2-dimension array.
	 * Each A[i] contains only 2 elements, i.e. A[i][0] and A[i][1]. First
	 * is X point value, second -- Y point value. X values in data table
	 * must be unique.<br>
	 * Sets array must be monotonic in X, for example: A[0][0] < A[1][0] < 
	 * ... < A[A.length]. <i> data</i> can be null. In this case data table is
	 * cleared, and Interpolator is resetted.
	 * @throws InterpolatorException if sets data can't be stored, for example,
	 * nor X values are monotonic.
	 */
	void setDataTable(double[][] data) throws InterpolatorException;
	
	/**
	 * Gets interpolator's data table.
	 * @return interpolator's data table
	 */
	double[][] getDataTable();
	
	/**
	 * In some interpolators values can be added and then removed at runtime.
	 * For exmple, spline interpolation: number of points, needed for
	 * imterpolation, changes dynamically. Use this to know number of points
	 * in the entire data table which are used in interpolation.
	 * @return number of points in the entire data table which are used in interpolation
	 */
	int getRealSize();
}
