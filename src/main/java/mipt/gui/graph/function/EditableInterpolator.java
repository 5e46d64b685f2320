/*
 * Operations for editing interpolation points: add, delete by index or near a position, locate,
 * and move.
 */
package mipt.gui.graph.function;

public interface EditableInterpolator
{
	boolean addPoint(double x, double y);
	boolean delPoint(double x, double y, double dx, double dy);
	void delPoint(int index);
	int isNearAnyPoint(double x, double y, double dx, double dy);
	boolean movePoint(int index, double x, double y);
}
