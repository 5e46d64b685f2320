package mipt.gui.graph.flow;

/** The interface for a vector function of two variables.*/
public interface FlowFieldFunction
{
	/**
	 * Return the x and y components of the vector at point (x, y).
	 */
	double getX(double x, double y);
	double getY(double x, double y);
}
