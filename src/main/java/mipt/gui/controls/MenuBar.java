package mipt.gui.controls;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuBar;

/**
 * Extends <code>JMenuBar</code> settings and access methods
 * 
 * 
 */
public class MenuBar extends JMenuBar implements ControlStore {
	public MenuBar() {
		super();
	}

	/**
	 * Gets control by its name in the menubar.
	 */
	public Component getControl(String name) {
		int n = getComponentCount();

		// Menus are searched from last to first, so a later menu wins when names repeat; every
		// child must be a Menu or the cast throws ClassCastException.
		for (int i = n - 1; i >= 0; i--) {
			Component comp = ((Menu) getComponent(i)).getControl(name);
			if (comp != null)
				return comp;
		}
		return null;
	}

	/**
	 * Gets submenu menu <code>Menu</code> by its name in this submenubar.
	 */
	public Menu getMenu(String menuName) {
		int n = getComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getComponent(i);
			// Matches by name without a type check; a non-Menu child with that name throws
			// ClassCastException.
			if (menuName.equals(comp.getName()))
				return (Menu) comp;
		}
		return null;
	}

	/**
	 * Gets menubar menu item by its name in any submenu of this menubar.
	 */
	public MenuItem getMenuItem(String name) {
		int n = getComponentCount();

		// Same last-to-first order as getControl, so duplicates resolve to the rightmost menu.
		for (int i = n - 1; i >= 0; i--) {
			MenuItem comp = ((Menu) getComponent(i)).getMenuItem(name);
			if (comp != null)
				return comp;
		}
		return null;
	}

	/**
	 * Gets menubar menu item <code>AbstractButton</code> interface by its name
	 * in any submenu of this menubar.
	 */
	public AbstractButton getButton(String name) {
		int n = getComponentCount();

		for (int i = n - 1; i >= 0; i--) {
			AbstractButton comp = ((Menu) getComponent(i)).getButton(name);
			if (comp != null)
				return comp;
		}
		return null;
	}

	/**
	 * Gets submenu menu item <code>MenuItem</code> by its name in given submenu
	 * of this menubar.
	 */
	public MenuItem getMenuItem(String menuName, String itemName) {
		Menu menu = getMenu(menuName);
		// Returns null rather than failing when the named menu is absent.
		if (menu == null)
			return null;
		return menu.getMenuItem(itemName);
	}

	public void updateControlByAction(Action action) {
		MenuItem item = getMenuItem((String) action.getValue(Action.ACTION_COMMAND_KEY));
		if (item != null)
			item.setAction(action);
	}
}
