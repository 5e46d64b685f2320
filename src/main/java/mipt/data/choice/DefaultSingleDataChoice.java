package mipt.data.choice;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import mipt.common.NotifiableListenerList;
import mipt.data.Data;
import mipt.data.choice.event.DataActListener;
import mipt.data.choice.event.DataSelectListener;
import mipt.data.choice.event.DataSelector;
import mipt.data.event.DataEvent;

/**
 * Default contoller of the selection.
 * Firstly, intercepts selection from the data manager.
 * Secondly, notifies listeners when users pressed buttons of the form.
 * Here buttons are supposed by Swing.
 */

public abstract class DefaultSingleDataChoice implements SingleDataChoice
{
	/**
	 * Holds DataSelectListener entries that are notified by method name through
	 * notifyAllListeners.
	 */
	protected NotifiableListenerList listenerList = new NotifiableListenerList();
	protected DataManager manager = null;
	/**
	 * Controls are enabled or disabled together by enableControls whenever the selection changes.
	 */
	protected List controls = new ArrayList(2);
	/**
	 * Holds both Data items, matched by identity, and type strings, matched by equals against
	 * getType().
	 */
	protected List ignoreItems = new ArrayList(2);

	/**
	 * One shared object serves as the action, act and select listener, so detaching the manager
	 * removes it by listener type.
	 */
	protected AnyListener anyListener = new AnyListener();

	public DefaultSingleDataChoice()
	{}

/**
	Creates this source applying the chooser of the given manager and
	recreates it to fit the given data manager.
*/
	public DefaultSingleDataChoice(DataManager manager1)
	{
		// The manager is set for a moment only so getChooser can clear the old selection. It is
		// reset to null so setDataManager does not try to detach listeners never added.
		manager = manager1;
		getChooser().setChosenData(null);
		manager = null;
		setDataManager(manager1);
	}

/**
 * Add the given control to the set of controls of data. The set is used
 * for enabling/disabling controls for choising data.
 * Here if the control has the <code>addActionListener</code> method then it is called.
 */
	public void addChoiceControl(Object control)
	{
		// Registers anyListener through reflection, so any control with
		// addActionListener(ActionListener) fires selection; other controls are only enabled or
		// disabled.
		processActionListener("addActionListener", control);
		controls.add(control);
	}

/**
 * Specifies the item to ignore.
 */
	public boolean addIgnoreData(Data item)
	{
		// Equality here uses equals, while canChoose compares by identity.
		if (ignoreItems.contains(item))
			return false;

		ignoreItems.add(item);
		return true;
	}

/**
	Specifies the data's type string to ignore during choising items.
	Note, that {@link #addIgnoreData(mipt.data.Data) } is able to check
	the exact equality only, which can be inconvenient.
	Therefore I specify here the string type to check.
*/
	public void addIgnoreDataType(String ignoreType)
	{
		// Duplicates are not checked, unlike addIgnoreData.
		ignoreItems.add(ignoreType);
	}

/**
 * Adds listener of the given selecting data.
 */
	public void addSelectListener(DataSelectListener l)
	{
		listenerList.add(DataSelectListener.class, l);
	}

/**
 * Check this choice - returns true if the chosen data <code>selected</code>
 * can be chosen and selected itself.
 * Here it is false if null uses ignoreable items list.
 */
	protected boolean canChoose(Data selected)
	{
		// A null selection never counts as choosable, so controls stay disabled until something is
		// chosen.
		if (selected == null)
			return false;
		for (int i = 0; i < ignoreItems.size(); i++) {
			Object it = ignoreItems.get(i);
			if (it == selected)
				return false;
			else if (it instanceof String && selected.getType().equals(it))
				return false;
		}
		return true;
	}

/**
 * Enables/disables the given item of the list of choise controls.
 */
	protected void enableControls(Data selected)
	{
		boolean enable = canChoose(selected);
		int l = controls.size();
		for (int i = 0; i < l; i++)
			enableControl(controls.get(i), enable);
	}

/**
 * The method specific for type of the control that must disable/enable
 * the given <code>control</code> according to the <code>enable</code>.
 */
	protected abstract void enableControl(Object control, boolean enable);

/**
 * Creating an event to notify listeners. Default implementation is
 * <code>new DataEvent(manager, data)</code>.
 * Here the event is supposed final.
 */
	protected DataEvent createEvent(Data data)
	{
		return new DataEvent(manager, data);
	}

/**
 * Notify listeners, it is also done überhaupt when from ChoiceController
 * receives the event that user pressed her/his button.
 */
	public void fireSelected()
	{
		// Returns early with no listeners so the chosen data is not fetched for nothing.
		if (listenerList.getListenerCount() == 0)
			return;
		Data rd = getChosenData();
		// Ignored or null data is never reported to listeners.
		if (!canChoose(rd))
			return;
		listenerList.notifyAllListeners("selected", createEvent(rd));
	}
/**
 * Returns the manager that is bounded to this controller.
 */

	public final DataManager getDataManager()
	{
		return manager;
	}
/**
 * Returns the choice of the bounded data model.
 */
	public final DataChooser getChooser()
	{
		// Throws if no manager is set; getChosenData checks for that first.
		return getDataManager().getDataChooser();
	}
/**
 * Gives a chance to get an item, that has been selected in the choice.
 */
	public final Data getChosenData()
	{
		if (manager == null)
			return null;
		return getChooser().getChosenData();
	}
/**
 * Returns the selector of the bounded manager.
 */
	public final DataSelector getSelector()
	{
		return getDataManager().getSelector();
	}
/**
 * Processes the given action listener. If the <code>methodName</code>
 * is not accepted by reflection then nothing happens.
 */
	private void processActionListener(String methodName, Object control)
	{
		try {
			Class[] pt = new Class[] { ActionListener.class };
			Object[] pars = new Object[] { anyListener };
			// Any failure, such as a missing method, is swallowed on purpose, so controls without
			// that method are still accepted.
			control.getClass().getMethod(methodName, pt).invoke(control, pars);
		}
		catch (Exception ex)
		{}
	}

/**
 * Remove the given control from the set of controls of data.
 * Here if the control has the <code>removeActionListener</code> method then it is called.
 */
	public void removeChoiceControl(Object control)
	{
		processActionListener("removeActionListener", control);
		controls.remove(control);
	}

/**
 * Removes the given item of ignoreable items, if exists.
 */
	public void removeIgnoreData(Data item)
	{
		ignoreItems.remove(item);
	}

/**
 * Removes all items from the current ignoreable list.
 */
	public void removeIgnoreItems()
	{
		ignoreItems.clear();
	}

/**
 * Removes all the registered listeners.
 */
	public void removeSelectListeners()
	{
		listenerList.remove(DataSelectListener.class);
	}

/**
 * Gives a chance to select an item in the choice.
 */
	public void selectData(Data toSelect)
	{
		if (manager == null) return;

		getSelector().selectData(toSelect);
	}

/**
 * Detaches from the previous manager, if any, and intercepts the selection
 * and acts of the given manager.
 */
	public void setDataManager(DataManager manager1)
	{
		if (manager != null) {
			// Removes all select and act listeners of the old manager, not only anyListener.
			getSelector().removeSelectListeners();
			manager.getActor().removeActListeners();
		}
		manager = manager1;
		// Needs a non-null manager1; a null argument fails here.
		getSelector().addSelectListener(anyListener);
		manager1.getActor().addActListener(anyListener);
		// This choice selects a single item, so a list manager is forced into single choice mode.
		if (manager1 instanceof DataListManager)
			((DataListManager)manager).setSingleChoiceMode(true);
		// Brings the controls in line with the new manager's current selection.
		enableControls(getChosenData());
	}
//~ Inner Classes ....................................................................................

/**
 * Listener of the select event from a manager.
 */
	protected class AnyListener implements ActionListener, DataActListener, DataSelectListener
	{
/**
 * Handles an action (select) of the data selector.
 */
		public void actionPerformed(ActionEvent ae)
		{
			fireSelected();
		}
		
		public void actRequired(DataEvent evt)
		{
			fireSelected();
		}
/**
 * Enables/disables items of the <code>controls</code>.
 */
		public void selected(DataEvent evt)
		{
			enableControls(evt.getData());
		}

	}

}
