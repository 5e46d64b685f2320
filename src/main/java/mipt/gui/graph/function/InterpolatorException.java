package mipt.gui.graph.function;

/**
 * Exception that is thrown by Interpolator's setDataTable(data) method when
 * data can't be stored, for example, when its X values are not unique.
 */
public class InterpolatorException extends RuntimeException
{
	/**
	 * Unchecked, so setDataTable callers need not catch it.
	 */
	public InterpolatorException(){super();}
	public InterpolatorException(String message){super(message);}
}
