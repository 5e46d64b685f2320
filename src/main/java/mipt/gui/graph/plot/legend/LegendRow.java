/*
 * Base legend row: keeps a name, and subclasses give the cell values in column order.
 */
package mipt.gui.graph.plot.legend;

public abstract class LegendRow {
	
	private Object name;
	
	public LegendRow() {
	}
	
	public LegendRow(Object name) {
		this.name = name;
	}
	
	public final Object getName() {
		return name;
	}
	
	public abstract Object[] getRow();	
	
}
