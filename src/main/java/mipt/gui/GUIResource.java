package mipt.gui;

import javax.swing.Icon;

/**
 * Represents interface of resources  to the GUI Classes.
 * 
 *
 */
public interface GUIResource {

	/**
	 * Returns the localized String resource bundle
	 */
	public abstract String getString(String key);

	/**
	 * Returns the Icon.
	 */
	public abstract Icon getIcon(String key);

}
