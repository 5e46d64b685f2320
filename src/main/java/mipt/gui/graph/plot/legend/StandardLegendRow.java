package mipt.gui.graph.plot.legend;

import java.awt.Color;

/**
 *  Legend row with a name, a dot, a dot color and a line color.
 */

public class StandardLegendRow extends LegendRow {

	private Object dot;
	private Color dotcolor;
	private Color linecolor;
	
	public StandardLegendRow(Object name, Object dot, Color dotcolor, Color linecolor) {
		super(name);
		this.dot = dot;
		this.dotcolor = dotcolor;
		this.linecolor = linecolor;
	}

	public final Object getDot() {
		return dot;
	}
	
	public final Color getDotcolor() {
		return dotcolor;
	}
	
	public final Color getLinecolor() {
		return linecolor;
	}
	
	@Override
	public Object[] getRow() {
		// Order is name, dot, dot color, line color, matching the legend columns 0 to 3 and
		// Legend.createRow(Object[]).
		return new Object[] {getName(), getDot(), getDotcolor(), getLinecolor()}; 
	}
	
}
