package mipt.gui.controls;

import java.awt.Component;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

/**
 * Extends <code>JMenu</code> settings and access methods
 * 
 */
public class Menu extends JMenu implements ControlStore {
	public Menu(String name) {
		// A mnemonic code of -1 asks ButtonAction to derive the mnemonic from the text rather than
		// use a fixed key.
		this(name, -1);
	}

	public Menu(String name, int mnemonicCode) {
		super(name);
		setMnemonicIndex(mnemonicCode);
		// A 20 ms delay makes the submenu popup open almost at once on hover.
		setDelay(20);
	}

	/**
	 * Makes a copy of this menu with the same settings.
	 */
	public Menu copy() {
		int n = getMenuComponentCount();
		String text = getText();
		// The copy's mnemonic is rebuilt from the text and current mnemonic so it lands on the
		// same character position.
		Menu copy = new Menu(text, ButtonAction.getMnemonicIndex(text,
				getMnemonic()));
		copy.setName(getName());
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			// Only MenuItem, JSeparator and Menu children are copied; any other component type is
			// silently dropped from the copy.
			if (comp instanceof MenuItem)
				copy.add(((MenuItem) comp).copy());
			else if (comp instanceof JSeparator)
				copy.addSeparator();
			else if (comp instanceof Menu)
				copy.add(((Menu) comp).copy());
		}
		return copy;
	}

	/**
	 * Gets control by its name in the menu.
	 */
	public Component getControl(String name) {
		int n = getMenuComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			// The name must be non-null; a null name throws NullPointerException on the first
			// child. A submenu that does not match by name is searched in turn.
			if (name.equals(comp.getName()))
				return comp;
			if (comp instanceof Menu) {
				comp = ((Menu) comp).getControl(name);
				if (comp != null)
					return comp;
			}
		}
		return null;
	}

	/**
	 * Gets menu item by its name in any submenu of this menu.
	 */
	public MenuItem getMenuItem(String itemName) {
		int n = getMenuComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			if (comp instanceof MenuItem) {
				if (itemName.equals(comp.getName()))
					return (MenuItem) comp;
			} else if (comp instanceof Menu) {
				comp = ((Menu) comp).getMenuItem(itemName);
				if (comp != null)
					return (MenuItem) comp;
			}
		}
		return null;
	}

	/**
	 * Gets menu item <code>AbstractButton</code> interface by its name in any
	 * submenu of this menu.
	 */
	public AbstractButton getButton(String itemName) {
		int n = getMenuComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			// A Menu is itself an AbstractButton, so a submenu that does not match by name is
			// searched in turn.
			if (comp instanceof AbstractButton) {
				if (itemName.equals(comp.getName()))
					return (AbstractButton) comp;
			}
			if (comp instanceof Menu) {
				comp = ((Menu) comp).getButton(itemName);
				if (comp != null)
					return (AbstractButton) comp;
			}
		}
		return null;
	}

	/**
	 * Returning array of all submenu <code>MenuItem</code>s.
	 */
	public MenuItem[] getMenuItems() {
		int n = getMenuComponentCount();
		Vector buffer = new Vector(n);
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			if (comp instanceof MenuItem)
				buffer.addElement(comp);
			else if (comp instanceof Menu) {
				// Depth-first flattening: nested items appear in place of their submenu,
				// preserving menu order.
				MenuItem[] items = ((Menu) comp).getMenuItems();
				for (int j = 0; j < items.length; j++)
					buffer.addElement(items[j]);
			}
		}

		MenuItem[] items = new MenuItem[buffer.size()];
		buffer.copyInto(items);
		return items;
	}

	/**
	 * Gets subsubmenu menu <code>Menu</code> by its name in this submenu.
	 */
	public Menu getSubmenu(String submenuName) {
		int n = getMenuComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			// Only direct children are checked; deeper submenus are not searched.
			if (comp instanceof Menu && submenuName.equals(comp.getName()))
				return (Menu) comp;
		}
		return null;
	}

	/**
	 * Removes menu item by its reference.
	 * 
	 */
	public void remove(JMenuItem item) {
		// Removal goes through the popup menu, which is where JMenu keeps its items.
		getPopupMenu().remove(item);
	}

	/**
	 * Removes submenu/menu item (can be within any hierarchy).
	 * 
	 * @return <code>true</code> if item was removed.
	 */
	public boolean removeFromAllMenus(String name) {
		int n = getMenuComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getMenuComponent(i);
			// Matches by name before recursing, so a submenu with the name is removed whole; only
			// the first match in depth-first order is removed.
			if (name.equals(comp.getName())) {
				remove(comp);
				return true;
			}
			if (comp instanceof Menu)
				if (((Menu) comp).removeFromAllMenus(name))
					return true;
		}
		return false;
	}

	/**
	 * Initializes menu mnemonic creating it from text.
	 */
	public final void setMnemonicIndex(int mnemonicCode) {
		setMnemonic(ButtonAction.getMnemonic(getText(), mnemonicCode));
	}

	/**
	 * Updating <code>AbstractButton</code> from <code>Action</code>.
	 */
	public void updateControlByAction(Action action) {
		// Items are looked up by the action command key, which MenuItem also uses as its name when
		// built from an action.
		MenuItem item = getMenuItem((String) action.getValue(Action.ACTION_COMMAND_KEY));
		if (item != null)
			item.setAction(action);
	}
}
