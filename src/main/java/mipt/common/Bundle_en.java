package mipt.common;

import java.util.ListResourceBundle;

/**
 * Base of the project's English bundles: a subclass gives its entries in initContents.
 */
public class Bundle_en extends ListResourceBundle
{
	/**
	 * The entries as {key, value} pairs; none by default.
	 */
	protected Object[][] initContents()
	{
		return new Object[0][];
	}

	/**
	 * ListResourceBundle reads the entries here, so subclasses override initContents instead.
	 */
	protected Object[][] getContents()
	{
		return initContents();
	}
}
