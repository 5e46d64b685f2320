/*
 * Graph that acts as its own renderer and paints its fields in insertion order; each field skips
 * itself while hidden. update collects each field's coordinate box and passes them to the
 * AutoLimits object to set the plot limits. When no field has a box, index ranges are used instead
 * and both axes get integer labels. Limits change only when update is called, not when fields are
 * added or painted.
 */
package mipt.gui.graph.field;

import java.util.ArrayList;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;
import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphRenderer;
import mipt.gui.graph.impl.AutoLimits;

public class FieldPlot extends Graph implements GraphRenderer, AutoLimits.Owner
{
	private ArrayList<AbstractField> fields = new ArrayList<AbstractField>();
	private AutoLimits limits = new AutoLimits();
	
	public FieldPlot()
	{
		setGraphRenderer(this);
	}
	
	public void paint(GraphRegion rgn)
	{
		for(int i = 0; i < fields.size(); ++i) {
			AbstractField f = fields.get(i);
			f.paintField(rgn);
		}
	}
	
	public final int getFieldCount()
	{
		return fields.size();
	}
	
	public final AbstractField getField(int index)
	{
		return fields.get(index);
	}
	
	public void addField(AbstractField field)
	{
		fields.add(field);
	}
	
	public void removeAllFields()
	{
		fields.clear();
	}
	
	public final AutoLimits getLimits()
	{
		return limits;
	}
	
	public void setLimits(AutoLimits limits)
	{
		this.limits = limits;
	}
	
	public void update()
	{
		double[][] minMaxXY = new double[getFieldCount()][];
		double[][] minMaxXYcount = null;
		int n = 0;
		
		for(int i = 0; i < minMaxXY.length; ++i) {
			FieldFunction f = getField(i).getFunction();
			double[] mM = f.getMinMaxXY();
			if(mM == null) {
				if(minMaxXYcount == null) minMaxXYcount = new double[getFieldCount()][];
				// Example: a field of 5 by 3 nodes gives the box 0 to 4 by 0 to 2.
				minMaxXYcount[i] = new double[] { 0, f.getXCount() - 1, 0, f.getYCount() - 1 };
			}
			else ++n;
			// When only some fields have boxes, the array passed on keeps null entries for the
			// others.
			minMaxXY[i] = mM;
		}
		// no field has own coordinates: limits are the index ranges, labelled as integers
		if(n == 0) {
			minMaxXY = minMaxXYcount;
			DoubleFormat format = new DoubleFormatter.IntRoundFractionalFormat();
			getXAxisFormat().doubleFormat = format;
			getYAxisFormat().doubleFormat = format;
		}
		limits.updateLimits(this, minMaxXY);
	}
}
