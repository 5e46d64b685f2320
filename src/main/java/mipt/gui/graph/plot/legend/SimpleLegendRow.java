/*
 * Legend row with two cells, name then color, matching SimpleLegend's columns and
 * createRow(Object[]).
 */
package mipt.gui.graph.plot.legend;

import java.awt.Color;

public class SimpleLegendRow extends LegendRow {

	private Color color;
	
	public SimpleLegendRow(Object name, Color color) {
		super(name);
		this.color = color;
	}
	
	public final Color getColor() {
		return color;
	}
	
	@Override
	public Object[] getRow() {
		return new Object[] {getName(), getColor()}; 
	}
	
}
