/*
 * Builds the graph's right-click menu from a map of titled actions and sends menu commands to
 * them. setGraph re-sorts that map with the comparator from initActionComparator and binds every
 * action to the graph. addItems turns each entry into a menu item. A regime switcher's item gets
 * this listener as its handler, so its clicks go through actionPerformed. actionPerformed looks
 * the command up first in actions, then in actionRegimes. It then records the switcher under the
 * label that setRegimeTo returns.
 */
package mipt.gui.graph.actions;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import mipt.gui.PopupListener;
import mipt.gui.graph.Graph;

/** Обработчик всплывающего меню графика.
 */
public class GraphPopupListener extends PopupListener
												implements GraphAction {
	/** Обрабатываемый данным обработчиком График.
	 */
	private Graph graph;
	/**
	 * Maps titles to actions; getActions creates it on first use, or setActions supplies it.
	 */
	private Map<String, GraphAction> actions;
  /**
   * Maps labels returned by setRegimeTo to their switchers, so commands that arrive under those
   * labels still reach the switcher.
   */
  private Map<String, GraphAction> actionRegimes;
	
	public void addDefaultActions() {
		// Keys come from each switcher's ACTION constant; putting a key that is already present
		// replaces the earlier action.
		getActions().put(ZoomSwitcher.ACTION, new ZoomSwitcher());
    getActions().put(TraceSwitcher.ACTION, new TraceSwitcher());
    getActions().put(SlopeMeasureSwitcher.ACTION, new SlopeMeasureSwitcher());
	}

	public final Map<String, GraphAction> getActions() {
		// initActions is an overridable hook that supplies the starting map.
		if (actions == null) {
			actions = initActions();
      // actionRegimes is created together with actions, here or in setActions; actionPerformed
      // and actionPerformedImpl use it.
      actionRegimes = new TreeMap<>();
		}
		return actions;
	}

	/** Возврат набора действий по-умолчанию.
	 */
	protected Map<String, GraphAction> initActions() {
		return new TreeMap<>();
	}

  /** Конструктор сравнения действий.
   */
  protected Comparator<String> initActionComparator() {
    // A null comparator makes the TreeMap in setGraph order titles by natural String order;
    // subclasses may return initActionComparatorImpl instead.
    return null;
  }

  protected Comparator<String> initActionComparatorImpl() {
    return new Comparator<String>() {
      public int compare(String o1, String o2) {
        // Titles with the same index compare equal, so the sorted TreeMap keeps them as one key
        // with one action.
        return getActionIndex(o1) - getActionIndex(o2);
      }
    }
    ;
  }

  protected String getActionCommand(int index) {
    // By default no commands are known, so getActionIndex always falls back to the first
    // character.
    return null;
  }

  public int getActionIndex(String action) {
    for (int n = getActions().size(), i = 0; i < n; i++) {
      String command = getActionCommand(i);
      if ((command != null) && command.equals(action))
        return i;
    }
    // Reached when no index from 0 to size-1 has a matching command; for example "Zooming" gives
    // 90, so unknown titles sort after small indices, and an empty title throws
    // StringIndexOutOfBoundsException.
    return (int) action.charAt(0);
  }

	public void setActions(Map<String, GraphAction> actions) {
		this.actions = actions;
		// Keeps an existing actionRegimes, so recorded regime labels survive a replaced action
		// map.
		if (actionRegimes == null)
			actionRegimes = new TreeMap<>();
	}

	public void actionPerformed(final ActionEvent e) {
    // The first key equal to the command wins and the search stops; a command found in neither map
    // does nothing.
    for (Map<String, GraphAction> map : new Map[] {getActions(), actionRegimes}) {
      for (Map.Entry<String, GraphAction> entry : map.entrySet()) {
        if (entry.getKey().equals(e.getActionCommand())) {
          actionPerformed(e, entry.getValue());
          return;
        }
      }
    }
  }

	protected void actionPerformed(ActionEvent e, GraphAction action) {
		action.actionPerformed(e);
		// Runs the action first, so a switcher toggles its regime before setRegimeTo relabels the
		// item.
		actionPerformedImpl(e, action);
	}

	protected void actionPerformedImpl(ActionEvent e, GraphAction action) {
    if (action instanceof GraphRegimeSwitcher) {
      // The cast expects the event source to be a button, as the menu items created by addItemImpl
      // are.
      String text = ((GraphRegimeSwitcher) action).setRegimeTo((AbstractButton) e.getSource());
      // Labels accumulate; older labels of the same switcher stay in the map.
      actionRegimes.put(text, action);
		}
	}
	
	public void setGraph(Graph graph) {
		this.graph = graph;
    // Rebuilds the map sorted by initActionComparator, which also replaces any map passed to
    // setActions.
    TreeMap<String, GraphAction> sorted = new TreeMap<String, GraphAction>(initActionComparator());
		sorted.putAll(getActions());
		actions = sorted;
    // Binds every action; a switcher builds its controller here when the graph is non-null.
    for (Iterator<GraphAction> iter = getActions().values().iterator(); iter.hasNext();)
			iter.next().setGraph(graph);
	}

	public final Graph getGraph() {
		return graph;
	}

	protected void addItems() {
    for (Iterator<Map.Entry<String, GraphAction>> iter = getActions().entrySet().iterator(); iter.hasNext();) {
      Map.Entry<String, GraphAction> entry = iter.next();
			addItem(entry.getKey(), entry.getValue());
		}
	}

	protected JMenuItem addItem(String actionTitle, GraphAction action) {
    return addItemZoom(actionTitle, action);
	}

  protected JMenuItem addItemZoom(String actionTitle, GraphAction action) {
		JMenuItem item;
    if (action instanceof GraphRegimeSwitcher) {
      // The item is wired to this listener rather than to the switcher, so its clicks are looked
      // up and relabelled in actionPerformed.
      item = addItemImpl(actionTitle, this);
      Icon icon = ((GraphRegimeSwitcher) action).getDefaultRegimeIcon();
      if (icon != null)
				item.setIcon(icon);
		}
		else {
			item = addItemImpl(actionTitle, action);
		}
  	return item;
	}

	protected JMenuItem addItemImpl(String actionTitle, GraphAction action) {
		JMenuItem item = createItem(actionTitle);
		// When the action is this listener, this call re-runs setGraph, which re-sorts the map and
		// rebinds every action.
		action.setGraph(graph);
		item.addActionListener(action);
		popup.add(item);
  	return item;
	}

	protected JMenuItem createItem(String actionTitle) {
		return new JMenuItem(actionTitle);
	}

	public void mouseClicked(MouseEvent me) {
		// Only right-button clicks open the menu, placed at the click position in graph
		// coordinates.
		if (me.getButton() == MouseEvent.BUTTON3) {
			getPopup().show(getGraph(), me.getX(), me.getY());
		}
	}

	public boolean hasStatus() {
		return false;
	}

	public boolean getDefaultStatus() {
		return false;
	}

}
