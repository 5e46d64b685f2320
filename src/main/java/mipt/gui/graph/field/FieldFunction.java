/*
 * Grid of field nodes: node counts per axis, a coordinate box that may be null, and clearing.
 */
package mipt.gui.graph.field;

public interface FieldFunction
{
	public abstract int getXCount();
	public abstract int getYCount();
	public abstract void removeAll();
	public abstract double[] getMinMaxXY();
}
