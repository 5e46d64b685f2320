package mipt.gui.graph.function;

/**
 * Exception that is thrown by Function's getValue(x) and some other strong inherited of
 * Function methods when value of function is not defined at x.
 */
public class FunctionException extends RuntimeException
{
	/**
	 * Unchecked, so getValue callers need not declare it.
	 */
	public FunctionException(){super();}
	public FunctionException(String message){super(message);}
}
