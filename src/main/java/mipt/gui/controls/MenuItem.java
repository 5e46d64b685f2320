package mipt.gui.controls;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * <code>JMenuItem</code> with additional settings and properties.
 * 
 */
public class MenuItem extends JMenuItem {
	private static final long serialVersionUID = -8323709301377209553L;

	public MenuItem(String name) {
		this(name, -1);
	}

	public MenuItem(String name, int mnemonicCode) {
		this(name, mnemonicCode, null);
	}

	public MenuItem(String name, int mnemonicCode, Icon icon) {
		super(name, icon);
		// The mnemonic is set after super so getText already holds the label it is derived from.
		setMnemonicIndex(mnemonicCode);
	}

	public MenuItem(String name, Icon icon) {
		this(name, -1, icon);
	}

	public MenuItem(Action a) {
		super(a);
	}

	/**
	 * Also takes the name and action command from the action's command key.
	 * 
	 */
	protected void configurePropertiesFromAction(Action a) {
		super.configurePropertiesFromAction(a);
		// Swing calls this with null when the action is cleared; the extra properties are then
		// left as they were.
		if (a == null)
			return;
		Object value = a.getValue(Action.ACTION_COMMAND_KEY);
		if (value != null) {
			// Name and action command share the command key so name lookups in Menu and MenuBar
			// find action-built items.
			setName((String) value);
			setActionCommand((String) value);
		}
	}

	/**
	 * Returns copy of this menu item.
	 */
	public MenuItem copy() {
		MenuItem copy;
		// Action-backed items copy by sharing the same action, which restores text, icon and
		// command through configurePropertiesFromAction.
		if (getAction() != null)
			copy = new MenuItem(getAction());
		else {
			String text = getText();
			copy = new MenuItem(text, ButtonAction.getMnemonicIndex(text,
					getMnemonic()), getIcon());
			copy.setActionCommand(getActionCommand());
		}
		copy.setName(getName());
		return copy;
	}

	/**
	 * Adds accelerator to this item, simulating pressing <Ctrl>.
	 */
	public final void setAccelerator(int keyCode) {
		// Ctrl is the default modifier, so setAccelerator(KeyEvent.VK_S) gives Ctrl+S.
		setAccelerator(keyCode, KeyEvent.CTRL_MASK);
	}

	/**
	 * Adds given modifiers accelerator to this item.
	 */
	public final void setAccelerator(int keyCode, int modifiers) {
		// A key code of 0 means no accelerator; the existing one is kept.
		if (keyCode == 0)
			return;
		setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
	}

	/**
	 * Initializes menu item mnemonic creating it from text.
	 */
	public final void setMnemonicIndex(int mnemonicCode) {
		setMnemonic(ButtonAction.getMnemonic(getText(), mnemonicCode));
	}
}
