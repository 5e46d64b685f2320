/*
 * Logarithmic axis scale. Values map to log10, and axis ends widen to whole decades or to an even
 * fraction of one. Labels convert back with 10^v and fall back to an exponential format when the
 * given one cannot show exponents.
 */
package mipt.gui.graph;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;

public class LogScale implements Scale
{
	public final double get(double v)
	{ return Math.log10(v); }
	
	public double getMin(double min, double max)
	{
		if (max == min)
			return min;
		double n = max / min;
		min = Math.log10(min);
		double m = Math.floor(min);
		// A range spanning a decade or more simply snaps to the whole decade below.
		if (n >= 10)
			return m;
		n = roundLog(n);
		if (n == 1)
			return m;
		return find(n, m, min, false);
	}
	
	public double getMax(double min, double max)
	{
		if (max == min)
			return max;
		double n = max / min;
		max = Math.log10(max);
		double m = Math.ceil(max);
		if (n >= 10)
			return m;
		n = roundLog(n);
		if (n == 1)
			return m;
		return find(n, m, max, true);
	}
	
	// returns 1 / k, where k is 1 / log10(n) rounded to nearest integer
	private double roundLog(double n)
	{
		n = Math.log10(n);
		// For n = 2: log10 is about 0.301 and 1/0.301 rounds to 3, so the step is 1/3 of a decade.
		return 1.0 / Math.round(1.0 / n);
	}
	
	// returns decimal log with fractional digits rounded by this log
	private double find(double n, double m, double k, boolean max)
	{
		if (max)
			m--;
		// Walks down from the top of the decade in steps of n to the first mark at or below k. For
		// range 2..4 the step is 1/3, and getMin finds 0 for log 0.301. getMax starts one decade
		// lower, finds 1/3 for log 0.602, and adds n to return 2/3.
		for (double i = m + 1 - n; i >= m; i -= n)
			if (i <= k)
				return max ? (i + n) : i;
		return m;
	}
	
	public final String getLabel(double v, DoubleFormat stdFormat)
	{
		DoubleFormat format = stdFormat;
		if (!supportExp(stdFormat))
		{
			// The exponential format is created once and then reused for later calls, whatever
			// stdFormat they pass.
			if (expFormat == null)
				expFormat = initExpFormat(stdFormat);
			format = expFormat;
		}
		return format.format(Math.pow(10, v));
	}
	
	protected DoubleFormat initExpFormat(DoubleFormat stdFormat)
	{ return new DoubleFormatter.ExponentialFormat(); }
	
	protected boolean supportExp(DoubleFormat format)
	{ 
		// A null format is treated as unable to show exponents.
		if (format == null || 
				(format instanceof DoubleFormatter.JavaTextFormat) ||
				(format instanceof DoubleFormatter.IntRoundFractionalFormat))
			return false;
		return true;
	}
	
	private DoubleFormat expFormat;
}
