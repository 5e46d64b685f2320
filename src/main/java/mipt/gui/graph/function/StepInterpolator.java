package mipt.gui.graph.function;

public class StepInterpolator extends AbstractInterpolator
{
	public StepInterpolator()
	{
		super();
	}
	
	public StepInterpolator(double[][] data)
	{
		super(data);
	}
	
	protected double calculateReturnValue(double x)
	{
		return y0;
	}
}
