package mipt.gui.controls;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Tool bar is extended to add flild of possibility of iptimizing its
 * orientation for tools.
 * 
 * 
 */
public class ToolBar extends JToolBar implements ControlStore {
	/**
	 * Create tool bar.
	 * 
	 * @param orientation
	 *            The orientation.
	 * @param floatingFrameTitle
	 *            The title of the floating frame.
	 */
	public ToolBar(int orientation, String floatingFrameTitle) {
		super(orientation);
		// An empty title is treated like null and leaves the name unset.
		if (floatingFrameTitle != null && floatingFrameTitle.length() != 0)
			setFloatingFrameTitle(floatingFrameTitle);
	}

	/**
	 * Create tool bar.
	 * 
	 * @param orientation
	 *            The orientation.
	 */
	public ToolBar(int orientation) {
		this(orientation, "");
	}

	/**
	 * Setting a name.
	 * 
	 * @param floatingFrameTitle
	 *            The name.
	 */
	public void setFloatingFrameTitle(String floatingFrameTitle) {
		setName(floatingFrameTitle);
		// The UI is refreshed so the floating frame picks up the new title.
		updateUI();
	}

	/**
	 * Adds glue component (a horizontal box glue).
	 */
	public void addGlue() {
		add(Box.createHorizontalGlue());
	}

	protected Dimension separatorSize = null;

	/**
	 * Adds default separator for UI (can be use directly). Separator has to be
	 * of height of tools.
	 */
	public void addSeparator() {
		// The size is computed once, from the first separator added, and reused for later ones.
		if (separatorSize == null) {
			separatorSize = (Dimension) UIManager.get("ToolBar.separatorSize");
			if (separatorSize == null)
				separatorSize = new Dimension(20, 20);
			else // copied because we are modifying size.
			separatorSize = new Dimension(separatorSize);

			// Throws if the toolbar is still empty; a separator must follow at least one
			// component.
			Component first = getComponentAtIndex(0);
			separatorSize.height = 20;
			if (first instanceof Tool) {
				Icon icon = ((Tool) first).getIcon();
				if (icon != null)
					separatorSize.height = icon.getIconHeight() + 4;
			}

			// In a vertical bar width and height are swapped so the separator spans the bar's
			// width.
			if (getOrientation() == VERTICAL) {
				int w = separatorSize.width;
				separatorSize.width = separatorSize.height;
				separatorSize.height = w;
			}
		}
		JToolBar.Separator separator = new JToolBar.Separator(separatorSize);
		// A horizontal bar needs vertical separator lines.
		if (getOrientation() == HORIZONTAL)
			separator.setOrientation(VERTICAL);
		add(separator);
	}

	/**
	 * Gets control by its name.
	 */
	public Component getControl(String name) {
		return getTool(name);
	}

	/**
	 * Gets tool by its name in the toolbar.
	 * 
	 * @param toolName
	 *            The tool name.
	 * @return The tool.
	 */
	public Tool getTool(String toolName) {
		int n = getComponentCount();
		for (int i = 0; i < n; i++) {
			Component comp = getComponent(i);
			if (toolName.equals(comp.getName()) && comp instanceof Tool)
				return (Tool) comp;
		}
		return null;
	}

	/**
	 * Gets toolbar tool as <code>AbstractButton</code> by its name.
	 */
	public AbstractButton getButton(String name) {
		return getTool(name);
	}

	/**
	 * Setting orientation, and replacing all separators with corresponding
	 * direction.
	 * 
	 * @param orientation
	 *            The orientation.
	 */
	public void setOrientation(int orientation) {
		int n = getComponentCount();

		for (int i = 0; i < n; i++) {
			Component comp = getComponent(i);
			if (comp instanceof JToolBar.Separator) {
				JToolBar.Separator sep = (JToolBar.Separator) comp;
				// Separators run across the bar, so their orientation is the opposite of the
				// bar's.
				sep.setOrientation(orientation == JToolBar.HORIZONTAL ? JToolBar.VERTICAL
						: JToolBar.HORIZONTAL);
				Dimension size = sep.getSeparatorSize();
				if (size != null) {
					// Size is swapped only when it lies along the new direction, so repeated calls
					// leave it unchanged.
					if ((size.width > size.height && orientation == JToolBar.HORIZONTAL)
							|| (size.width < size.height && orientation == JToolBar.VERTICAL)) {
						int w = size.width;
						size.width = size.height;
						size.height = w;
						sep.setSeparatorSize(size);
					}
				}
			}
		}

		// Separators are adjusted before super so the relayout triggered there sees the final
		// sizes.
		super.setOrientation(orientation);
	}

	/**
	 * Updating <code>AbstractButton</code> from <code>Action</code>.
	 */
	public void updateControlByAction(Action action) {
		Tool tool = getTool((String) action.getValue(Action.ACTION_COMMAND_KEY));
		if (tool != null)
			tool.setAction(action);
	}

	/**
	 * Cached after the first lookup so the class is loaded only once.
	 */
	static Class toolBarSeparatorUIClass;

	/**
	 * Adds the necessary UI to the separator which totally differs from the
	 * UIDelegate's UI.
	 */
	public void updateUI() {
		Class uiClass = toolBarSeparatorUIClass;
		if (uiClass == null) {
			try {
				uiClass = Class
						.forName("mipt.gui.plaf.ToolBarSeparatorUI");
			} catch (ClassNotFoundException e) {
				// A missing separator UI class is turned into an Error since the toolbar cannot
				// render without it.
				throw new NoClassDefFoundError(e.getMessage());
			}
			toolBarSeparatorUIClass = uiClass;
		}
		// Both entries are registered before super.updateUI so separators created afterwards
		// resolve to this UI class.
		UIManager.getDefaults().put("ToolBarSeparatorUI", uiClass.getName());
		UIManager.getDefaults().put(uiClass.getName(), uiClass);
		super.updateUI();
	}
}
