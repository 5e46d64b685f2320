/*
 * A menu action that saves the bound graph as an image through the inherited saveToImage; it
 * reports no status.
 */
package mipt.gui.graph.actions;

import java.awt.event.ActionEvent;

import mipt.gui.ImageSaver;
import mipt.gui.graph.Graph;

/** Действие сохранения изображения графика. */
public class GraphImageSaver extends ImageSaver implements GraphAction {
	private Graph graph;
	
	public void setGraph(Graph graph) {
		this.graph = graph;
	}

	/** Возврат обрабатываемого данным обработчиком графика.
	 */
	public final Graph getGraph() {
		return graph;
	}

	public void actionPerformed(ActionEvent e) {
	    // Uses the graph that setGraph last stored, which is null before any setGraph call.
	    saveToImage(getGraph());
    } 

	public boolean hasStatus() {
		return false;
	}

	public boolean getDefaultStatus() {
		return false;
	}
}
