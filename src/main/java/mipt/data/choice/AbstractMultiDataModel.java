package mipt.data.choice;

import javax.swing.event.EventListenerList;

import mipt.data.Data;
import mipt.data.event.DataModelEvent;
import mipt.data.event.DataModelListener;

/**
 * An abstract {@link MultiDataModel} supporting most functions of the {@link MultiDataModel} but
 * the data storage and retrieval.
 */
public abstract class AbstractMultiDataModel implements MultiDataModel
{
	/**
	 * Created lazily by the first addDataModelListener, so a null list means no listener was ever
	 * added and firing is skipped.
	 */
	public EventListenerList listenerList = null;
	/**
	 * Set by the updater while it replays an event from another model, so that addData and
	 * removeData here do not fire the event back and loop.
	 */
	public boolean isSilent = false;

	/**
	 * Built once by initUpdater on the first getUpdater call and reused afterwards.
	 */
	protected DataModelListener updater;

	//~ Methods ..........................................................................................

/**
 * @see MultiDataModel#addData(Data,Data)
 */
	public boolean addData(Data dataToAdd, Data parent)
	{
		// Adds without the duplicate check; use the three-argument form to skip items already
		// present.
		return addData(dataToAdd, parent, false);
	}

/**
 * @see DataModelOwner#addDataModelListener(DataModelListener)
 */
	public void addDataModelListener(DataModelListener listener1)
	{
		if (listenerList == null)
			listenerList = new EventListenerList();
		listenerList.add(DataModelListener.class, listener1);
	}

/**
 * @see MultiDataModel#addList(Data[])
 */
	public boolean addList(Data[] dataToAdd)
	{
		// Keeps going after a failed addition, so the result is false if any single item was
		// rejected but the rest are still added.
		boolean all = true;
		for (int i = 0; i < dataToAdd.length; i++)
			if (!addData(dataToAdd[i], null))
				all = false;
		return all;
	}

/**
 * Notify the model listeners if any.
 * @param eventId flag: 0 - added, 1 - changed, 2 - removed
 * @param toAdd data being affected
 * @param parent parent of the data being affected
 */
	public void fireModelChanged(int eventId, Data toAdd, Data parent)
	{
		// No listener was ever registered, so there is nothing to notify.
		if (listenerList == null)
			return;
		Object[] listeners1 = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners1.length - 2; i >= 0; i -= 2) {
			if (listeners1[i] == DataModelListener.class) {
				DataModelListener l = (DataModelListener)listeners1[i + 1];
				// A fresh event per listener; an eventId outside 0..2 builds the event but calls
				// no listener method.
				DataModelEvent e = new DataModelEvent(getEventSource(), eventId, toAdd, parent);
				switch (eventId) {
					case 0:
						l.dataAdded(e);
						break;
					case 1:
						l.dataChanged(e);
						break;
					case 2:
						l.dataRemoved(e);
						break;
				}
			}
		}
	}

/**
 * Returns the original source of the event - this managers (for listening its events).
 */
	protected abstract Object getEventSource();

/**
 * @see DataModelOwner#getUpdater()
 */
	public final DataModelListener getUpdater()
	{
		if (updater == null)
			updater = initUpdater();
		return updater;
	}

/**
 * Inits the graphics updater.
 */
	protected abstract DataModelListener initUpdater();

/**
 * @see MultiDataModel#removeAll()
 */
	public void removeAll()
	{
		// Works on a snapshot from getAllList, so removing items does not disturb the loop;
		// subclasses may override with a direct clear.
		removeList(getAllList());
	}

/**
 * @see DataModelOwner#removeDataModelListener(DataModelListener)
 */
	public void removeDataModelListener(DataModelListener listener)
	{
		if (listenerList == null)
			return;
		listenerList.remove(DataModelListener.class, listener);
	}

/**
 * @see MultiDataModel#removeList(Data[])
 */
	public boolean removeList(Data[] dataToRemove)
	{
		boolean all = true;
		// Like addList, continues past a failure and reports false if any item was missing.
		for (int i = 0; i < dataToRemove.length; i++)
			if (!removeData(dataToRemove[i]))
				all = false;
		return all;
	}

/**
 * @see MultiDataModel#setAllList(Data[])
 */
	public void setAllList(Data[] dataList)
	{
		// Removal runs first, so any item in both the old and new lists is dropped and added
		// again, firing both events when not silent.
		removeAll();
		addList(dataList);
	}

//~ Inner Classes ....................................................................................

/**
 * The updater of graphics.
 */
	public abstract class AbstractModelUpdater implements DataModelListener
	{
		public void dataAdded(DataModelEvent dme)
		{
			// Silent mode keeps this model from notifying its own listeners about a change that
			// came from another model's event.
			isSilent = true;
			// Passes true for safe adding, so data already in this model is not inserted twice.
			AbstractMultiDataModel.this.addData(dme.getData(), dme.getParent(), true);
			isSilent = false;
		}

		public void dataRemoved(DataModelEvent dme)
		{
			isSilent = true;
			removeData(dme.getData());
			isSilent = false;
		}
	}

}
