/*
 * Keeps the bound graph as a Plot for subclasses and reports an on/off status that is off by
 * default; setGraph fails with ClassCastException for any non-Plot graph.
 */
package mipt.gui.graph.actions;

import mipt.gui.graph.Graph;
import mipt.gui.graph.plot.Plot;

/** Базовый класс действий над графиком типа Plot.
 */
public abstract class AbstractPlotAction implements GraphAction {
	protected Plot plot;

	public void setGraph(Graph graph) {
		this.plot = (Plot)graph;
	}
	
	public boolean hasStatus() {
		return true;
	}

	public boolean getDefaultStatus() {
		return false;
	}
}
