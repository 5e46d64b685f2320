/*
 * List that starts from a DefaultListModel filled from an array or Vector, draws cells with
 * DefaultListRenderer and turns left double-clicks into ActionEvents. iterator walks the model
 * through ListModelIterator, whose remove works only on a DefaultListModel.
 */
package mipt.gui.choice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

public class List extends JList
{

	public List()
	{
		setModel(createModel(null));
	}

	public List(Object[] listData)
	{
		setModel(createModel(listData));
	}

	public List(Vector listData)
	{
		setModel(createModel(listData));
	}

	public List(ListModel dataModel)
	{
		super(dataModel);
	}


	//Adding
	protected Object[] createItems(Object value)
	{
		// Anything other than an Object[] or a Vector, including null, gives null and so an empty
		// model.
		if(value == null) return null;
		Object[] items = null;
		if(value instanceof Object[]) items = (Object[]) value;
		else if(value instanceof Vector) items = ((Vector) value).toArray();
		return items;
	}

	protected ListModel createModel(Object value)
	{
		DefaultListModel model = new DefaultListModel();
		Object[] items = createItems(value);
		if(items != null)
		{
			for(int i=0;i<items.length;i++)
			{
				model.addElement(items[i]);
			}
			return model;
		}
		return model;
	}
	
	
	//Iteration
	public Iterator iterator()
	{
		return new ListModelIterator(getModel());
	}
	
	
	//Renderer & editor
	public void updateUI()
	{
		// JList constructors call updateUI, so every List gets this renderer, and a new one is set
		// on each look-and-feel change.
		setCellRenderer(new DefaultListRenderer());
		super.updateUI();
	}


	//Listeners
	public void addActionListener(ActionListener listener)
	{
		// Each call adds a separate converter, so the same listener added twice is notified twice
		// per double-click.
		addMouseListener(new MouseToActionConverter(listener));
	}


	//Actions
	public static class MouseToActionConverter extends MouseAdapter
	{
		public MouseToActionConverter(ActionListener listener)
		{
			this.listener = listener;
		}
		
		public void mouseClicked(MouseEvent e)
		{
			if(isAction(e)) fireActionPerformed(e);
		}
		
		protected boolean isAction(MouseEvent e)
		{
			// The click count is 2 or more, so the third click of a triple-click fires again.
			if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount() >= 2) return true;
			return false;
		}
		
		protected void fireActionPerformed(MouseEvent e)
		{
			listener.actionPerformed(createActionEvent(e));
		}
		
		protected ActionEvent createActionEvent(MouseEvent e)
		{
			return new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED,
				getActionCommand(e), e.getModifiers());
		}
		
		protected String getActionCommand(MouseEvent e)
		{
			// The command is the click point: a click at x 12, y 40 gives "12,40".
			return new StringBuffer(String.valueOf(e.getX())).append(",").append(e.getY()).toString();
		}
		
		protected ActionListener listener;
	}
	
	
	private static final long serialVersionUID = 3743414369903969628L;
}
