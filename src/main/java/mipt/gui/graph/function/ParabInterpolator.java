package mipt.gui.graph.function;

public class ParabInterpolator extends AbstractInterpolator
{
	public ParabInterpolator()
	{
		super();
	}
	
	public ParabInterpolator(double[][] data)
	{
		super(data);
	}
	
	protected double calculateReturnValue(double x)
	{
		// The first interval has no left neighbour, so it falls back to linear.
		if(lastN == 0)
			return y0 + (y1 - y0)*(x - x0)/(x1 - x0);
		// count parabolic interpolation
		double x_1 = data[lastN - 1][0];
		double y_1 = data[lastN - 1][1];
		// Parabola through points n-1, n and n+1, with d measured from the middle of x_1 and x1.
		double d = x - 0.5*(x1 + x_1);
		double h = x1 - x_1;
		return 
		y0 +
		(y1 - y_1)*d/h +
		(y1 - 2*y0 + y_1)*d*d*2/(h*h);
	}
}
