package mipt.gui.graph.plot.legend;

/**
 * A change of a legend cell: the row is the curve, the value is a dot or a colour.
 */
public class LegendEvent {
	/**
	 * There are no setters, so these are fixed once the event is made.
	 */
	private int row, column;
	private Object value;

	public LegendEvent(int row, int column, Object value) {
		this.row = row;
		this.column = column;
		this.value = value;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public Object getValue() {
		return value;
	}
}
