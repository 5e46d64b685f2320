package mipt.gui;

import javax.swing.Icon;

/**
An object which can represent itself in a JTree-like view.
**/
public interface Viewable
{
/**
Get an icon, representing node content.
If this method is used for tree rendering,
the ICON argument should give a non-null result.
	@param suffixID one of ICON, OPEN_ICON, DISABLED_ICON.
		This method can ignore it.
**/
public Icon getIcon(int suffixID);

/**
Get font style of viewed object,
e.g. Font.BOLD or Font.PLAIN.
**/
public int getFontStyle();

// icon kinds for getIcon
static final int ICON		= 0;
static final int OPEN_ICON	= 1;
static final int DISABLED_ICON	= 2;
}
