package mipt.gui;

/**
 * This interface declares 
 * some inner object (typically the highest GUI-responsible class of some)
 * to have <code>mipt.gui.Display<code> 
 *
 */
public interface DisplayOwner {

	/**
	 * Returns the display used as parent for this owner's dialogs.
	 */
	public Display getDisplay();

}
