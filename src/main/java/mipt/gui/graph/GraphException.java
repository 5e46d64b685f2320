/*
 * Unchecked exception for graph errors, built with or without a message.
 */
package mipt.gui.graph;

public class GraphException extends RuntimeException
{
	public GraphException() { super(); }
	public GraphException(String msg) { super(msg); }
}
