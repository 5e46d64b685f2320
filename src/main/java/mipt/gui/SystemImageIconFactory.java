package mipt.gui;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import mipt.common.Utils;

/**
 * Icons of class SystemImageIconFactory are loaded from the class path,
 * the path being a folder from its root, e.g. "mipt/gui/images/".
 */
public class SystemImageIconFactory extends ImageIconFactory {

	public SystemImageIconFactory(String pathToIcons, String extension) {

		super(pathToIcons, extension);
	}

	/**
	 * Creates a new ImageIcon; a missing resource delegates to the parent factory.
	 */
	protected Icon newIcon(String iconName) {

		// The separator is always "/", since class path resources use it on every platform.
		URL url = Utils.getResource(getFullPath(iconName, "/"), SystemImageIconFactory.class);
		if (url != null)
			return new ImageIcon(url);
		// A missing icon with no parent factory gives null.
		return getParent() == null ? null : getParent().getIcon(iconName);
	}
}
