/*
 * Scalar field read by grid node: one value per (xIndex, yIndex) pair.
 */
package mipt.gui.graph.field;

public interface ScalarFieldFunction extends FieldFunction
{
	double getValueAt(int xIndex, int yIndex);
}
