package mipt.gui.graph.function;

/**
 * Keeps the (x, y) table and finds the interval of x; a subclass works out the value in it.
 * The table may be longer than the points: getRealSize tells how many rows are used.
 */
public abstract class AbstractInterpolator implements Interpolator
{
	protected double[][] data;
	/**
	 * The left node of the current interval.
	 */
	protected int lastN;
	/**
	 * The ends of the current interval.
	 */
	protected double x0, y0, x1, y1;
	private int size;
	private int skipCount = 0;
	private double minY, maxY;
	private boolean minMaxYValid;

	public AbstractInterpolator()
	{
	}

	public AbstractInterpolator(double[][] data)
	{
		setDataTable(data);
	}

	/**
	 * The value at x, from the ends of its interval (x0, y0), (x1, y1).
	 */
	protected abstract double calculateReturnValue(double x);

	public void setDataTable(double[][] data) throws InterpolatorException
	{
		int n = 0;
		if(data != null)
			for(; n < data.length && data[n] != null; n++)
			{
				if(data[n].length < 2)
					throw new InterpolatorException("Row " + n + " has no y value");
				// The negated test rejects equal x values and NaN too.
				if(n > 0 && !(data[n][0] > data[n - 1][0]))
					throw new InterpolatorException("X values are not increasing at row " + n);
			}
		this.data = data;
		size = n;
		// The search hint is reset, since the old one may point past the new table.
		lastN = 0;
		minMaxYValid = false;
	}

	public double[][] getDataTable()
	{
		return data;
	}

	public int getRealSize()
	{
		return size;
	}

	/**
	 * Appends the point, whose x must be above the last one.
	 */
	public void addPoint(double[] point)
	{
		// The negated test rejects an equal x and NaN too.
		if(size > 0 && !(point[0] > data[size - 1][0]))
			throw new InterpolatorException("X value " + point[0] + " is not above the last one");
		if(data == null || size == data.length)
		{
			// The table doubles, with at least 4 rows: 0, then 4, 8 and 16.
			double[][] larger = new double[Math.max(4, 2 * size)][];
			if(data != null)
				System.arraycopy(data, 0, larger, 0, size);
			data = larger;
		}
		// The point array itself is stored, not a copy.
		data[size++] = point;
		minMaxYValid = false;
	}

	/**
	 * The y range is then searched in every (skip+1)-th point and the last one.
	 */
	public void setSkipCountForMinMaxY(int skip)
	{
		skipCount = skip;
		minMaxYValid = false;
	}

	public double getMinX()
	{
		return size == 0 ? 0 : data[0][0];
	}

	public double getMaxX()
	{
		return size == 0 ? 0 : data[size - 1][0];
	}

	public double getMinY()
	{
		findMinMaxY();
		return minY;
	}

	public double getMaxY()
	{
		findMinMaxY();
		return maxY;
	}

	private void findMinMaxY()
	{
		if(minMaxYValid)
			return;
		// Starting from the last point makes sure it is counted even when the skip passes over it.
		minY = maxY = size == 0 ? 0 : data[size - 1][1];
		// A negative skip count acts like 0.
		for(int i = 0; i < size; i += Math.max(1, skipCount + 1))
		{
			minY = Math.min(minY, data[i][1]);
			maxY = Math.max(maxY, data[i][1]);
		}
		minMaxYValid = true;
	}

	public double getValue(double x) throws FunctionException
	{
		// The negated range test also rejects a NaN x.
		if(size == 0 || !(x >= getMinX() && x <= getMaxX()))
			throw new FunctionException("Function is not defined at " + x);
		// The search starts from the previous interval when x is not left of it, so increasing x
		// values are found quickly.
		int n = lastN < size && data[lastN][0] <= x ? lastN : 0, right = size - 1;
		// Bisection keeps data[n][0] <= x and narrows down to neighbouring rows.
		while(right - n > 1)
		{
			int middle = (n + right) / 2;
			if(data[middle][0] <= x)
				n = middle;
			else
				right = middle;
		}
		// An x equal to the right end of the table lands here.
		if(data[right][0] <= x)
			n = right;
		// An exact node returns its own y without interpolation.
		if(data[n][0] == x)
			return data[n][1];
		n = Math.min(n, size - 2);
		// This is kept as the search hint for the next call.
		lastN = n;
		x0 = data[n][0];
		y0 = data[n][1];
		x1 = data[n + 1][0];
		y1 = data[n + 1][1];
		return calculateReturnValue(x);
	}
}
