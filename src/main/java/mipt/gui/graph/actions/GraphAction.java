/*
 * An action listener that is bound to a graph and reports whether it has an on/off status, and
 * that status's default value.
 */
package mipt.gui.graph.actions;

import java.awt.event.ActionListener;

import mipt.gui.graph.Graph;

/** Интерфейс действий над графиком.
 */
public interface GraphAction extends ActionListener {
	void setGraph(Graph graph);
	
	boolean hasStatus();
	boolean getDefaultStatus();
}
