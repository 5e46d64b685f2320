/*
 * Menu item whose label, and optionally its icon, come from a resource under one key, which also
 * becomes its name and action command; EasyAction.getResource() is used when no resource is given.
 */
package mipt.gui.controls;

import javax.swing.Action;

import mipt.gui.GUIResource;

public class EasyMenuItem extends MenuItem
{
	public EasyMenuItem(String textKey)
	{
		this(textKey, -1, false);
	}
	
	public EasyMenuItem(String textKey, int mnemonicIndex)
	{
		this(textKey, mnemonicIndex, false);
	}
	
	public EasyMenuItem(String textKey, int mnemonicIndex, boolean hasIcon)
	{
		this(EasyAction.getResource(), textKey, mnemonicIndex, hasIcon);
	}
	
	public EasyMenuItem(GUIResource r, String textKey)
	{
		this(r, textKey, -1);
	}
	
	public EasyMenuItem(GUIResource r, String textKey, int mnemonicIndex)
	{
		this(r, textKey, mnemonicIndex, false);
	}
	
	public EasyMenuItem(GUIResource r, String textKey, int mnemonicIndex, boolean hasIcon)
	{
		// The icon is read under the same key as the text, and only when hasIcon is true.
		super(r.getString(textKey), mnemonicIndex, hasIcon ? r.getIcon(textKey) : null);
		setName(textKey);
		setActionCommand(textKey);
	}

	public EasyMenuItem(Action a) {super(a);}
}
