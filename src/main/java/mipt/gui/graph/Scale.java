/*
 * Axis mapping contract: transform a value, choose rounded axis ends for a data range, and format
 * a tick label.
 */
package mipt.gui.graph;

import mipt.common.DoubleFormat;

public interface Scale
{
	public double get(double v);
	public double getMin(double begin, double end);
	public double getMax(double begin, double end);
	public String getLabel(double v, DoubleFormat format); 
}
