package mipt.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
GUI resources (strings and icons by key) and helper functions:
	<UL>
	<LI>centering components over a parent or on the screen,
	<LI>setting look-and-feel,
	<LI>changing font boldness,
	<LI>showing error messages.
	</UL>
**/
public class UIUtils implements GUIResource
{

// Implementation
public static final ResourceBundle bundle=BundleLocale.getBundle("mipt.gui.Bundle");

/**
 * Icons are loaded by key from mipt/gui/images/ with the ".gif" suffix added.
 */
public static final IconFactory icons=new SystemImageIconFactory("mipt/gui/images/", ".gif");

protected static UIUtils instance;

protected static Frame defaultFrame=null;

private UIUtils()
{
}

public static UIUtils getInstance()
{
	if(instance==null)
		instance=new UIUtils();
	return instance;
}

public String getString(String key)
{
	return bundle.getString(key);
}

public Icon getIcon(String key)
{
	return icons.getIcon(key);
}

public static GUIResource getResource()
{
	return getInstance();
}

/**
Centers child over parent, or on the screen if parent is null.
**/
public void centerLocation(Component parent,Component child)
{
	centerLocation((parent==null) ? null : parent.getBounds(),child);
}

/**
Centers child within given bounds, or on the screen if bounds are null.
**/
public void centerLocation(Rectangle parentBounds,Component child)
{
	if(parentBounds==null)
	{	centerLocationOnScreen(child);
		return;
	}

	Dimension size=child.getSize();
	// Example: parent 800x600 at (100,50) with child 200x100 gives (300,250)+(100,50) = (400,300).
	// A child larger than the parent gets negative offsets.
	Point cLocation=new Point((parentBounds.width-size.width)/2,(parentBounds.height-size.height)/2);
	cLocation.translate(parentBounds.x,parentBounds.y);

	child.setLocation(cLocation);
}

public void centerLocation(Component child)
{
	centerLocation(getDefaultFrame(),child);
}

/**
Centers child on the screen.
**/
public void centerLocationOnScreen(Component child)
{	centerLocation(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()),child);
}

public Frame getFrameForComponent(Component parentComponent)
{
	if(parentComponent==null)
		return getDefaultFrame();
	if(parentComponent instanceof Frame)
		return(Frame)parentComponent;
	else
		return getFrameForComponent(parentComponent.getParent());
}

public Frame getDefaultFrame()
{
	// Swing's hidden owner of dialogs without a parent, which lets the program end once its
	// dialogs are disposed; inset 30 pixels from each screen edge on first use. Any failure, e.g.
	// with no display, returns null and a later call tries again.
	if(defaultFrame == null)
	{
		try
		{
			Dimension size=Toolkit.getDefaultToolkit().getScreenSize();
			defaultFrame=JOptionPane.getRootFrame();
			int border=30;
			size.width-=border+border;
			size.height-=border+border;
			defaultFrame.setLocation(border,border);
			defaultFrame.setSize(size);
		}
		catch(Exception e)
		{	return null;
		}
	}
	return defaultFrame;
}

public void setDefaultFrame(Frame newDefaultFrame)
{	defaultFrame=newDefaultFrame;
}

public String setLookAndFeel(String LAFName)
{
	// A dotted name is taken as a full class name and tried alone, returning null on failure.
	if(LAFName.indexOf('.')>=0)
	{
		try
		{	UIManager.setLookAndFeel(LAFName);
			return LAFName;
		}
		catch(Exception e)
		{	return null;
		}
	}
	// A short name such as "Metal" becomes "metal.Metal", tried under com.sun.java.swing.plaf and
	// then javax.swing.plaf.
	String LAF=LAFName.toLowerCase()+'.'+LAFName;
	try
	{
		UIManager.setLookAndFeel("com.sun.java.swing.plaf."+LAF+"LookAndFeel");
	}
	catch(Exception sunException)
	{
		try
		{
			UIManager.setLookAndFeel("javax.swing.plaf."+LAF+"LookAndFeel");
		}
		catch(Exception javaxException)
		{
			LAF=UIManager.getSystemLookAndFeelClassName();
			try
			{	UIManager.setLookAndFeel(LAF);
			}
			catch(Exception e)
			{	return null;
			}
			// After falling back to the system look and feel, returns its short name, e.g.
			// "...WindowsLookAndFeel" gives "Windows".
			LAFName=LAF.substring(LAF.lastIndexOf('.')+1,LAF.length()-"LookAndFeel".length());
		}
	}
	return LAFName;
}

/**
Если новое значение шрифта не отличается
от старого, то не меняет ничего.
**/
public boolean setFontBoldness(Component comp,boolean bold)
{	Font font=comp.getFont();
	boolean oldBold=(font!=null) && font.isBold();
	if(bold==oldBold)
		return false;
	setFontBoldness(comp,font,bold);
	return true;
}

/**
Change boldness of font to alternative state,
returns new state.
**/
public boolean revertFontBoldness(Component comp)
{	Font font=comp.getFont();
	boolean oldBold=((font!=null) && font.isBold());
	setFontBoldness(comp,font,!oldBold);
	return !oldBold;
}

private void setFontBoldness(Component comp,Font font,boolean bold)
{	int style;
	if(bold)
		style=Font.BOLD;
	else
		style=Font.PLAIN;

	// With no font a 14-point "dialog" font is created; otherwise name, size and italic are kept.
	if(font == null)
		font=new Font("dialog",style,14);
	else
		font=new Font(font.getName(),style|(font.getStyle()&Font.ITALIC),font.getSize());

	comp.setFont(font);
}

/**
Simply show some error message immediately.
**/
public static void showError(Component component, String message)
{
	OptionPane.show(component, message, JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
}

public static void showError(String message)
{
	// The default frame may be null when it could not be created.
	showError(getInstance().getDefaultFrame(), message);
}
}
