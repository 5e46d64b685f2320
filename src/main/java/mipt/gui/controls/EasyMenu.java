/*
 * Menu whose text is looked up by key in a resource, with EasyAction.getResource() used when none
 * is given. The key is kept as the component name, and the mnemonic index is -1 unless one is
 * given.
 */
package mipt.gui.controls;

import java.util.ResourceBundle;

import mipt.gui.GUIResource;

public class EasyMenu extends Menu
{
	private static final long serialVersionUID = -3565648301469145208L;
	
	public static ResourceBundle bundle;
	
	public EasyMenu(String textKey)
	{
		this(textKey, -1);
	}

	public EasyMenu(String textKey, int mnemonicIndex)
	{
		super(getString(textKey));
		setName(textKey);
		setMnemonicIndex(mnemonicIndex);
	}

	public EasyMenu(GUIResource r, String textKey)
	{
		this(r, textKey, -1);
	}

	public EasyMenu(GUIResource r, String textKey, int mnemonicIndex)
	{
		super(r.getString(textKey));
		setName(textKey);
		setMnemonicIndex(mnemonicIndex);
	}

	public EasyMenu(ResourceBundle b, String textKey)
	{
		this(b, textKey, -1);
	}

	public EasyMenu(ResourceBundle b, String textKey, int mnemonicIndex)
	{
		super(b.getString(textKey));
		setName(textKey);
		setMnemonicIndex(mnemonicIndex);
	}

	public static String getString(String stringKey)
	{
		// Resolves keys for the constructors that take no resource, reading EasyAction's resource
		// rather than the bundle field.
		return EasyAction.getResource().getString(stringKey);
	}
}
