/*
 * Vector field read by grid node, giving the x and y components at each node.
 */
package mipt.gui.graph.field;

public interface VectorFieldFunction extends FieldFunction
{
	double getXValueAt(int xIndex, int yIndex);
	double getYValueAt(int xIndex, int yIndex);
}
