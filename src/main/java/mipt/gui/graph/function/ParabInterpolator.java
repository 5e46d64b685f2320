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
		// Parabola through points n-1, n and n+1 in Newton's form from x0, so it passes through
		// y0 and y1 whatever the spacing of the nodes.
		double d = x - x0;
		double h = x1 - x_1;
		double k = (y1 - y0)/(x1 - x0);
		return 
		y0 +
		k*d +
		(k - (y0 - y_1)/(x0 - x_1))*d*(x - x1)/h;
	}
}
