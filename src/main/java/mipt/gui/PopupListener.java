package mipt.gui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
Mouse listener showing a popup menu on right click.
The popup is created lazily and cached.
**/
public class PopupListener extends MouseAdapter
{
	protected JPopupMenu popup;
	static Class mouseListenerClass;

	public PopupListener(JPopupMenu popup)
	{	this.popup=popup;
	}

	public PopupListener()
	{
	}

	public void mouseClicked(MouseEvent e)
	{
		if(!SwingUtilities.isRightMouseButton(e))
			return;

		// A double right click hides the popup that the first click showed.
		if(e.getClickCount() > 1)
		{	if(popup!=null)
				popup.setVisible(false);
		}
		else
			showPopup(e);
	}

	protected void showPopup(MouseEvent e)
	{
		JPopupMenu popup=getPopup(e);
		if(popup==null)
			return;
		popup.show((Component)e.getSource(),e.getX(),e.getY());
	}

	protected JPopupMenu getPopup(MouseEvent e)
	{	return getPopup();
	}

/**
Lazy cache-init.
**/
	public final JPopupMenu getPopup()
	{	if(popup==null)
			popup=initPopup();
		return popup;
	}

	/**
	 * Assigns the field before addItems, because addItem adds to this.popup.
	 */
	protected JPopupMenu initPopup()
	{	popup=new JPopupMenu();
		addItems();
		return popup;
	}

/**
Override to add items to a newly created popup.
**/
	protected void addItems()
	{
	}

	protected JMenuItem addItem(String itemText)
	{	JMenuItem item=new JMenuItem(itemText);
		popup.add(item);
		return item;
	}

/**
Returns the first PopupListener registered on the component, or null.
**/
	public static PopupListener getListenerFrom(Component comp)
	{	Class c=mouseListenerClass;
		// The Class lookup is cached in a static field; losing the race between threads only
		// repeats the lookup.
		if(c == null)
			try
			{	c=Class.forName("java.awt.event.MouseListener");
			}
			catch(ClassNotFoundException e)
			{	throw new NoClassDefFoundError(e.getMessage());
			}
			mouseListenerClass=c;
		Object[] listeners=comp.getListeners(c);
		for(int i=0; i < listeners.length; i++)
			if(listeners[i] instanceof PopupListener)
				return (PopupListener)listeners[i];
		return null;
	}
}
