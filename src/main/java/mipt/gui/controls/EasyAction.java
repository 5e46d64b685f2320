package mipt.gui.controls;

import javax.swing.Icon;

import mipt.gui.GUIResource;
import mipt.gui.IconFactory;
import mipt.gui.UIUtils;

/**
 * Button action whose controls take their strings and icons from shared resources.
 */
public abstract class EasyAction extends ButtonAction
{
	public static String rolloverIconSuffix = "Rollover";
	/**
	 * Icons of the controls; null means UIUtils' icons.
	 */
	public static IconFactory icons = null;

	private static final GUIResource resource = new GUIResource() {
		public String getString(String key)
		{
			// Strings always come from UIUtils.
			return UIUtils.getResource().getString(key);
		}
		public Icon getIcon(String key)
		{
			// The icons field is read on every call, so setting it later affects existing
			// controls.
			return icons != null ? icons.getIcon(key) : UIUtils.getResource().getIcon(key);
		}
	};

	public static GUIResource getResource()
	{
		return resource;
	}
}
