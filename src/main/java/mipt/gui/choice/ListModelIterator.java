/*
 * Position-based iterator over a ListModel; next returns null past the end.
 */
package mipt.gui.choice;

import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class ListModelIterator implements Iterator
{

	public ListModelIterator(ListModel model)
	{
		this.model = model;
	}

	public boolean hasNext()
	{
		if(index<model.getSize()) return true;
		return false;
	}

	public Object next()
	{
		if(hasNext()) return model.getElementAt(index++);
		return null;
	}

	public void remove()
	{
		// Steps back to the last returned element and removes it, so the element sliding into that
		// slot comes next; before any next call, element 0 is removed.
		if(index > 0) index--;
		((DefaultListModel) model).removeElementAt(index);
	}



	//Field(s)
	protected ListModel model;
	protected int index = 0;

}
