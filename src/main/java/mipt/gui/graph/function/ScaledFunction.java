package mipt.gui.graph.function;

import mipt.gui.graph.Scale;

/**
 * Wrap of a Function, that can format values of wrapped function.
 */
public final class ScaledFunction implements Function
{
	/**
	 * Any scale may be null, meaning values pass unchanged.
	 */
	private Scale xScale;
	private Scale yScale;
	private Function function;
	
	/**
	 * Wraps function with scales.
	 * @param function source of wrapped function
	 * @param xScale horizontal axe values formatter
	 * @param yScale vertical axe values formatter
	 */
	public ScaledFunction(Function function, Scale xScale, Scale yScale)
	{
		this.function = function;
		this.xScale = xScale;
		this.yScale = yScale;
	}
	
	/**
	 * Wraps function without any scales (f(x) = x axes).
	 * @param function source of wrapped function
	 */
	public ScaledFunction(Function function)
	{
		this.function = function;
	}
	
	public final Function getFunction(){return function;}

	public void setFunction(Function function){this.function = function;}

	public final Scale getXScale(){return xScale;}

	/**
	 * Sets scale, that formats <i>x</i> arguments.
	 * @param scale new scale for <i>x</i> arguments formatting
	 */
	public void setXScale(Scale scale){xScale = scale;}

	public final Scale getYScale(){return yScale;}

	/**
	 * Sets scale, that formats function's results.
	 * @param scale new scale for function's results formatting
	 */
	public void setYScale(Scale scale){yScale = scale;}

	public double getMaxX()
	{
		if(xScale == null) return function.getMaxX();
		// The scale receives both raw bounds, so a scale that flips direction can pick the right
		// end.
		return xScale.getMax(function.getMinX(), function.getMaxX());
	}

	public double getMaxY()
	{
		if(yScale == null) return function.getMaxY();
		return yScale.getMax(function.getMinY(), function.getMaxY());
	}

	public double getMinX()
	{
		if(xScale == null) return function.getMinX();
		return xScale.getMin(function.getMinX(), function.getMaxX());
	}

	public double getMinY()
	{
		if(yScale == null) return function.getMinY();
		return yScale.getMin(function.getMinY(), function.getMaxY());
	}

	/**
	 * Only the result is scaled; x is passed unchanged even when xScale is set.
	 */
	public double getValue(double x) throws FunctionException
	{
		if(yScale == null) return function.getValue(x);
		return yScale.get(function.getValue(x));
	}
}
