/*
 * Base for tick placement on one axis. init checks and stores the range, then a subclass adjusts
 * the count and calc fills in the spacing d and first tick. An empty range or an adjusted count of
 * zero leaves N at 0 and skips calc.
 */
package mipt.gui.graph;

public abstract class TickArrangement
{
	public static double toValue(double coord, double factor, double shift)
	{ return (coord * factor + shift); }
	
	public TickArrangement()
	{}
	
	protected TickArrangement(double _min, double _max, int N, double _d, double _first, double _limit)
	{
		min = _min;
		max = _max;
		this.N = N;
		d = _d;
		first = _first;
		roundLimit = _limit;
	}
	
	public final void setDecimalDigits(int d)
	{ roundLimit = Math.pow(10, -d); }
	
	protected final double getRoundLimit()
	{ return roundLimit < 0 ? 0.01 : roundLimit; }
	
	public void init(double min, double max, int n)
	{
		if (min > max)
			throw new IllegalArgumentException("Max for Graph axis should be more than min");
		this.min = min;
		this.max = max;
		if (max == min)
		{
			N = 0;
			return;
		}
		// updateCount receives n - 1 and may change it; calc runs only if the result is non-zero.
		N = updateCount(n - 1);
		if (N == 0)
			return;
		calc();
	}
	
	protected abstract int updateCount(int n);
	protected abstract void calc();
	
	public abstract TickArrangement copy(double _min, double _max);

	public double d, first;
	public int N;
	
	protected double roundLimit = -1;
	protected double min;
	protected double max;
}
