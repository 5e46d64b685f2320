/*
 * Single-method contract for painting into a prepared GraphRegion.
 */
package mipt.gui.graph;

public interface GraphRenderer
{
	public void paint(GraphRegion rgn);
}
