/*
 * A toolbar button built either from a name and icons or from an Action. Its name doubles as its
 * action command, so lookups by name and the command sent to listeners agree. When configured from
 * an action, it shows only the icon and takes its name, command and rollover icon from the
 * action's values.
 */
package mipt.gui.controls;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.OverlayLayout;

/**
 * <code>JButton</code> with tool settings and properties
 * 
 */
public class Tool extends JButton {
	private static final long serialVersionUID = -372084189094064415L;

	public Tool(String name, Icon icon) {
		this(name, icon, null, null);
	}

	public Tool(String name, Icon icon, Icon rollOverIcon) {
		this(name, icon, rollOverIcon, null);
	}

	public Tool(String name, Icon icon, Icon rollOverIcon, String toolTipText) {
		super(icon);
		setName(name);
		setActionCommand(name);
		if (rollOverIcon != null)
			setRolloverIcon(rollOverIcon);
		if (toolTipText != null)
			setToolTipText(toolTipText);
	}

	public Tool(Action a) {
		super(a);
	}

	/**
	 * Configuring a button properties from an action.
	 */
	protected void configurePropertiesFromAction(Action a) {
		super.configurePropertiesFromAction(a);
		if (a == null)
			return;
		// Clears any text the superclass copied from the action, leaving an icon-only button.
		setText(null);
		Object value = a.getValue(Action.ACTION_COMMAND_KEY);
		if (value != null) {
			setName((String) value);
			setActionCommand((String) value);
		}
		value = a.getValue("RolloverSmallIcon");
		if (value != null)
			setRolloverIcon((Icon) value);
	}

	/**
	 * Override: the toolbar must have to keep size of corresponding button's
	 * icon.
	 */
	public Dimension getMinimumSize() {
		// Layouts that shrink the bar cannot squeeze the tool below its preferred size.
		return getPreferredSize();
	}

	/**
	 * Returns internal tool preferred size.
	 */
	protected int getToolSize() {
		return 20;
	}

	/**
	 * Setting/initializing text and icon.
	 */
	protected void init(String text, Icon icon) {
		setLayout(new OverlayLayout(this));
		if (text != null)
			setText(text);
		if (icon != null)
			setIcon(icon);
		updateUI();
		setAlignmentX(0.5f);
		setAlignmentY(0.5f);
		setRequestFocusEnabled(false);
		int size = getToolSize();
		// With the default size of 20 this gives a 20 by 20 button; subclasses change it by
		// overriding getToolSize.
		setPreferredSize(new Dimension(size, size));
	}
}
