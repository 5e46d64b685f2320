/*
 * A two-state switcher that adds a mouse controller to the graph when switched on and removes it
 * when switched off. setGraph builds the controller through initController only when the graph
 * changes, so setGraph must first be called with a non-null graph before getGraph and
 * setListenerState can be used. Each actionPerformed flips active and applies the new state to the
 * listeners and the cursor.
 */
package mipt.gui.graph.actions;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import mipt.common.Utils;
import mipt.gui.IconFactory;
import mipt.gui.graph.Graph;

/** Обработчик переключений режима графика.
 Режим всегда имеет значения "вкл" или "выкл": во включённом режиме контроллер
 получает события мыши от графика и задаёт свой курсор.
 */
public abstract class GraphRegimeSwitcher implements GraphAction {
  protected static String iconPath = "mipt/gui/graph/images/";
  protected static String bundleName = "mipt.gui.graph.actions.GraphSwitcherBundle";

	protected boolean active = false;
	
	protected GraphMouseMotionController controller;

	public GraphRegimeSwitcher() {
	}
	
	public GraphRegimeSwitcher(Graph graph) {
		setGraph(graph);
	}

	protected static Icon getIcon(IconFactory icons, String key) {
		// Uses the icon factory when one is given, and otherwise loads the icon from resources.
		return icons != null? icons.getIcon(key) : getIcon(key);
	}
	
	public static Icon getIcon(String key) {
		// The path is iconPath + key + ".gif"; for example, "zoom" gives
		// mipt/gui/graph/images/zoom.gif, and a null URL yields a null icon.
		URL url = Utils.getResource(iconPath + key + ".gif",GraphRegimeSwitcher.class);
		return url == null? null: new ImageIcon(url);
	}

	protected final Graph getGraph() {
		return controller.getGraph();
	}

	public void setGraph(Graph graph) {
		// Keeps the same controller for the same graph, and ignores a null graph.
		if ((graph != null) && (controller == null || controller.getGraph() != graph))
			controller = initController(graph);
	}

	protected abstract GraphMouseMotionController initController(Graph graph);
	
	public final GraphMouseMotionController getController() {
		return controller;
	}

  public boolean hasStatus() {
		return false;
	}
	
	public boolean getDefaultStatus() {
		return false;
	}
  
  public void actionPerformed(ActionEvent ae) {
  	active = !active;
		setListenerState(active);
	}
	
	public void setListenerState(boolean active) {
		Graph g = getGraph();
		if (active) {
			g.addMouseListener(controller);
			g.addMouseMotionListener(controller);
			// Passing true saves the graph's current cursor, so switching off can restore it.
			getController().setCursor(getActiveCursor(), true);
		}
		else {
			g.removeMouseListener(controller);
			g.removeMouseMotionListener(controller);
			// getOldCursor follows nested controllers down to the cursor that was saved when the
			// regime was switched on.
			getController().setCursor(getController().getOldCursor(), false);
		}
	}

	protected abstract Cursor getActiveCursor();

  public boolean isActive() {
		return active;
	}

  /** Установка режима переключателя.
   */
  public abstract String setRegimeTo(AbstractButton button);

	public abstract Icon getDefaultRegimeIcon();
	
	public abstract String getDefaultRegimeLabel();
}
