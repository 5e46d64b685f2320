/*
 * Toolbar tool built from resource entries under its name: the icon, an optional rollover icon and
 * optional tooltip text, with EasyAction.getResource() used when no resource is given.
 */
package mipt.gui.controls;

import javax.swing.Action;

import mipt.gui.GUIResource;

public class EasyTool extends Tool
{
	/**
	 * Copied from EasyAction when this class loads; a later change to either field does not affect
	 * the other.
	 */
	public static String rolloverIconSuffix = EasyAction.rolloverIconSuffix;
	
	public EasyTool(String name)
	{
		this(name, false, false);
	}
	
	public EasyTool(String name, boolean hasRolloverIcon)
	{
		this(name, hasRolloverIcon, false);
	}
	
	public EasyTool(String name, boolean hasRolloverIcon, boolean hasToolTipText)
	{
		this(EasyAction.getResource(), name, hasRolloverIcon, hasToolTipText);
	}
	
	public EasyTool(GUIResource r, String name)
	{
		this(r, name, false, false);
	}
	
	public EasyTool(GUIResource r, String name, boolean hasRolloverIcon)
	{
		this(r, name, hasRolloverIcon, false);
	}
	
	public EasyTool(GUIResource r, String name, boolean hasRolloverIcon, boolean hasToolTip)
	{
		super(name, r.getIcon(name),
		hasRolloverIcon ? r.getIcon(name + rolloverIconSuffix) : null, hasToolTip ? r.getString(name) : null);
	}
	
	public EasyTool(Action a) {super(a);}
	
	protected int getToolSize()
	{
		if (EasyAction.icons == null) return super.getToolSize();
		// Adds 4 to the shared icon size, so 16 gives 20; without EasyAction.icons the superclass
		// size is used.
		return EasyAction.icons.getIconSize() + 4;
	}	
}
