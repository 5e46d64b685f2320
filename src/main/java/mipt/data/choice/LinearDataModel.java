package mipt.data.choice;

import mipt.data.Data;
import mipt.data.DataSet;
import mipt.data.event.DataModelEvent;
import mipt.data.event.DataModelListener;
import mipt.data.impl.DataList;

/**
	Provides current data access and some other methods available for
	a "sequenced" model of data that can be implemented as a list.
	A "sequenced" model should contain all your information strcutured as "owners-owned".
	By default it is a data list.
	The parent given in an adding operation is used as the position to insert at.
*/
public abstract class LinearDataModel extends AbstractMultiDataModel
{
	/**
	 * Insertion order is kept by position: a parent given to addData marks the index to insert at.
	 */
	protected DataList dataList;

	public LinearDataModel()
	{
		this(new DataList());
	}

	public LinearDataModel(DataList list)
	{
		dataList = list;
	}

/**
 * @see MultiDataModel#addData(Data,Data,boolean)
 */
	public boolean addData(Data dataToAdd, Data parent, boolean safeAdding)
	{
		int idx;
		if (safeAdding) {
			// In safe mode an item already in the list is rejected, and nothing is inserted or
			// fired.
			idx = dataList.indexOf(dataToAdd);
			if (idx >= 0)
				return false;
		}
		// Gives the parent's index, so the new data goes just before the parent and pushes it down
		// by one; e.g. parent at 3 puts the data at 3 and the parent at 4.
		idx = parent == null ? -1 : dataList.indexOf(parent);
		// A parent that is not in the list is an error, not a reason to append.
		if (idx < 0 && parent != null)
			return false;
		if (idx < 0)
			idx = getIndexToInsert(dataToAdd);
		// The list is updated before the view so addDataToChoice gets the final index.
		dataList.add(idx, dataToAdd);

		addDataToChoice(dataToAdd, idx);
		// Silent while the updater replays another model's event, so the change is not echoed
		// back.
		if (!isSilent)
			fireModelChanged(0, dataToAdd, parent);
		return true;
	}

/**
	Adds data to exterior (external at the data) containers like views.
*/
	protected abstract void addDataToChoice(Data dataToAdd, int idx);

/**
	Must be defined some operations over the data which has been just changed.
	A typical operation here is refreshing a view etc.
*/
	protected abstract void dataChanged(Data dataChanged, int idx);

/**
 * @see MultiDataModel#dataIterator()
 */
	public DataSet.Iterator dataIterator()
	{
		return dataList.dataIterator();
	}

/**
 * @see DataFinder#findArrayWith(String,Object)
 */
        public Data[] findArrayWith(String name, Object value)
        {
                return dataList.findArrayWith(name, value);
        }

/**
 * @see DataFinder#findDataWith(String,Object)
 */
        public Data findDataWith(String name, Object value)
        {
                return dataList.findDataWith(name, value);
        }
/**
 * @see MultiDataModel#getAllList()
 */
	public final Data[] getAllList()
	{
		return dataList.toArray();
	}

/**
 * Returns the number of data in this list.
 */
	public final int getCount()
	{
		return dataList.size();
	}
/**
 * Returns the data from the internal list at <code>index</code>.
 */
	public final Data getData(int index)
	{
		return dataList.getData(index);
	}
/**
 * Returns the list of all data of this model.
 */
	public final DataList getDataList()
	{
		return dataList;
	}
/**
	Returns an index to insert the data which is supposed to be added
	when no parent is given.
	Here the data is appended to the end of list.
*/
	protected int getIndexToInsert(Data dataToAdd)
	{
		return dataList.size();
	}
/**
 * Returns the index of the given data in the internal list.
 */
	public final int indexOf(Data data)
	{
		return dataList.indexOf(data);
	}

/**
	gets the graphics updater for this domain.
*/
	protected DataModelListener initUpdater()
	{
		return new AbstractModelUpdater() {
			public void dataChanged(DataModelEvent dme)
			{
				// Finds the index in this model; if the data is absent, indexOf gives a negative
				// index to dataChanged.
				LinearDataModel.this.dataChanged(dme.getData(), LinearDataModel.this.indexOf(dme.getData()));
			}
		};
	}
/**
	@see AbstractMultiDataModel#removeAll()
*/
	public void removeAll()
	{
		// Clears directly, then fires a removal event for each item, as removeData does.
		Data[] removed = dataList.toArray();
		dataList.clear();
		removeAllFromChoice();
		if (!isSilent)
			for (int i = 0; i < removed.length; i++)
				fireModelChanged(2, removed[i], null);
	}

/**
	Removes all added data ghosts from external at the data containers like views.
*/
	protected abstract void removeAllFromChoice();

/**
 * @see MultiDataModel#removeData(Data)
 */
	public boolean removeData(Data toRemove)
	{
		int idx = dataList.indexOf(toRemove);
		if (idx < 0)
			return false;
		// Removes by index after the lookup, so the view removal below gets the same position.
		dataList.removeData(idx);
		removeDataFromChoice(idx);
		if (!isSilent)
			fireModelChanged(2, toRemove, null);
		return true;
	}

/**
 * Removes the data's ghost from external at the data containers like views.
 */
	protected abstract void removeDataFromChoice(int idx);

}
