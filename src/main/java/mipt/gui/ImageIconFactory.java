package mipt.gui;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import mipt.common.Const;

/**
 * Icons of class ImageIconFactory are implemented from 
 * the directory, its name contains the path.
 * 
 *
 */
public class ImageIconFactory extends IconFactory {

	/**
	 * The file name extension.
	 * The example for existing file with a name, which coincides with the button
	 * is  insertHorizontalRule.gif
	 */
	protected String extension;

	protected IconFactory parent = null;

	public ImageIconFactory(String pathToIcons) {
		this(pathToIcons, ".gif");
	}

	public ImageIconFactory(String pathToIcons, String extension) {

		super(pathToIcons);
		this.extension = extension;
	}

	/**
	 * Returns the path of the icon file: the icon name with the extension,
	 * prefixed by the path unless it is null or ".".
	 */
	protected String getFullPath(String iconName, String fileSep) {

		String fullPath = iconName + extension;

		// A null or "." path means the icon name is used relative to the working directory.
		if ((path != null) && !(path.equals(".")))
			return ((path.endsWith(fileSep) ? path : (path + fileSep)) + fullPath);
		else
			return fullPath;
	}

	protected String getFullPath(String iconName) {

		return getFullPath(iconName, Const.fileSep);
	}

	/**
	 * Creates a new ImageIcon.
	 */
	protected Icon newIcon(String iconName) {

		// A missing file delegates to the parent factory, whose result is then cached here too.
		File file = new File(getFullPath(iconName));
		if (!file.exists())
			if (getParent() != null)
				return getParent().getIcon(iconName);
			else
				return null;
		else
			return new ImageIcon(file.getPath());
	}
	
	public final IconFactory getParent() {
		
		return parent;
	}
	
	public void setParent(IconFactory parent) {
		
		this.parent = parent;
	}
}
