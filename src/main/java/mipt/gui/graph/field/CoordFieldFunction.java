/*
 * Field function whose grid nodes carry explicit coordinates, looked up by index.
 */
package mipt.gui.graph.field;

public interface CoordFieldFunction extends FieldFunction
{
	public double getXCoord(int xIndex);
	public double getYCoord(int yIndex);
}
