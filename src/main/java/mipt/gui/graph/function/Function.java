package mipt.gui.graph.function;

/**
 * The Function interface provides access to a function.
 */
public interface Function
{
	/**
	 * Gets the maximum of function definition domain.
	 * Function is defined on interval [GetMinX(), GetMaxX()].
	 * @return maximum of function definition domain
	 */
	double getMaxX();
	
	/**
	 * Gets the maximum of function's values.
	 * Values of the function lie on interval [GetMinY(), GetMaxY()].
	 * @return maximum of function's values
	 */
	double getMaxY();
	
	/**
	 * Gets the minimum of function definition domain.
	 * Function is defined on interval [GetMinX(), GetMaxX()].
	 * @return minimum of function definition domain
	 */
	double getMinX();
	
	/**
	 * Gets the minimum of function's values.
	 * Values of the function lie on interval [GetMinY(), GetMaxY()].
	 * @return minimum of function's values
	 */
	double getMinY();
	
	/**
	 * Gets function's value at <i>x</i>.
	 * This method can throw <code>FunctionException</code>
	 * if function is not defined at <i>x</i> for some arguments.
	 * @param x X point at which function's value is returned
	 * @return function's value
	 * @throws FunctionException
	 */
	double getValue(double x) throws FunctionException;
}
