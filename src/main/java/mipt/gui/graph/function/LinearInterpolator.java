/*
 * Linear interpolation: the value at x lies on the straight line through the inherited (x0, y0)
 * and (x1, y1).
 */
package mipt.gui.graph.function;

public class LinearInterpolator extends AbstractInterpolator
{
	public LinearInterpolator()
	{
		super();
	}
	
	public LinearInterpolator(double[][] data)
	{
		super(data);
	}
	
	protected double calculateReturnValue(double x)
	{
		return y0 + (y1 - y0)*(x - x0)/(x1 - x0);
	}
}
