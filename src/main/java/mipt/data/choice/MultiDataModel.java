package mipt.data.choice;

import mipt.data.Data;
import mipt.data.DataFinder;
import mipt.data.DataSet;

/**
	Model of multiply data.
	Provides data iteration, adding and removal of data items.
	Around these actions supports appropriate events for the underlying data model.
*/
public interface MultiDataModel extends DataModelOwner, DataFinder
{
/**
 * Main function responsible for adding the data item to the choice model.
 * Most likely performs some sorting or other analysing features.
 * @param dataToAdd item being added
 * @param parent data's parent (null if root)
 * @return true if item has been added successfully
 */
	public boolean addData(Data dataToAdd, Data parent);

/**
 * Main function responsible for adding the data item to the choice model.
 * @param dataToAdd item being added
 * @param parent data owner
 * @param safeAdding should it checks for already added item
 * @return true if item has been added successfully
 */
	public boolean addData(Data dataToAdd, Data parent, boolean safeAdding);

/**
 * @return true if all items have been added
 */
	public boolean addList(Data[] dataToAdd);

/**
 * Returns iterator of the visible data collection.
 * @return iterator of the data
 */
	public DataSet.Iterator dataIterator();

/**
 * Returns data array of the visible data collection.
 * @return array of data
 */
        public Data[] getAllList();

/**
 * Returns how many items in the list.
 */
	public int getCount();
/**
 * General function responsible for removing all items in the choice model.
 */
	public void removeAll();

/**
 * Removes the <code>dataToRemove</code> from the list.
 * @return true if successful
 */
	public boolean removeData(Data dataToRemove);
/**
 * General function responsible for removing all the given items in the choice model.
 * @return true if successful
 */
	public boolean removeList(Data[] dataToRemove);

/**
 * Remove all, and then replace with the given <code>dataList</code>.
 */
	public void setAllList(Data[] dataList);

}
