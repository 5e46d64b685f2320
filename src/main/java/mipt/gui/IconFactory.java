package mipt.gui;

import java.util.Hashtable;

import javax.swing.Icon;

/**
 * Caches icons by name; a name whose icon cannot be made is retried on each request since null is
 * not stored.
 */
public abstract class IconFactory {

	/**
	* Icon factory keeps every created icon so that it is created only once per name.
	*/

	/**
	 * The Hashtable for icons.
	 */
	protected Hashtable icons = new Hashtable(20);

	/**
	 * Size of icon (16x16 means that iconSize equals sixteen
	 * and so on).
	 */
	protected int iconSize = 16;

	protected String path;

	public IconFactory(String pathToIcons) {

		this.path = pathToIcons;
	}

	/**
	 * Returns the icon from Hashtable icons, creating it if needed.
	 */
	public final Icon getIcon(String iconName) {

		Icon icon = (Icon) icons.get(iconName);

		// Only non-null icons are cached.
		if (icon == null) {
			icon = newIcon(iconName);
			if (icon != null)
				put(iconName, icon);
		}
		return icon;
	}

	public final int getIconSize() {

		return iconSize;
	}

	public final String getPath() {

		return path;
	}

	protected abstract Icon newIcon(String iconName);

	/**
	 * Puts the icon into Hashtable icons
	 */
	public void put(String key, Icon icon) {

		if (icon == null)
			return;
		icons.put(key, icon);
	}

}
