package mipt.gui.graph.plot.legend;

/**
 * Receives an event with the row, the column and the new value of an edited cell.
 */
public interface LegendListener {
	/**
	*   The method called when the legend changing.
	*	@param  e   Curve changing event
	*/
	public void legendChanged(LegendEvent e);
}
