package mipt.data.choice;

import mipt.data.Data;
import mipt.data.choice.event.DataSelector;

/**
	Interface for controllers generating selecting event for data.
	In subsequently grew, any chooser that can choose a single item and
	the fact be informed by adding listeners.
	The usage of listeners is similar to the Observer-Observable pair (if something is implying -
	an implying consommated observer pattern).
	One of the difference is that here is no the reverse i.e. the source connected to the
	listeners, in other words here possible more then one event source.
*/

public interface SingleDataChoice extends DataSelector
{
/**
 * Add the given control to the set of controls of data. The set is used
 * for enabling/disabling controls for choising data.
 */
	public void addChoiceControl(Object control);

/**
 * Specifies the item to ignore.
 */
	public boolean addIgnoreData(Data item);

/**
	Specifies the data's type string to ignore during choising items.
	Note, that {@link #addIgnoreData(mipt.data.Data) } is able to check
	the exact equality only, which can be inconvenient.
	Therefore I specify here the string type to check.
*/
	public void addIgnoreDataType(String type);

/**
 * Returns the manager that is bounded to this controller.
 */
	public DataManager getDataManager();

/**
 * Remove the given control from the set of controls of data.
 */
	public void removeChoiceControl(Object control);
/**
 * Removes the given item of ignoreable items, if exists.
 */
	public void removeIgnoreData(Data item);

/**
 * Removes all items from the current ignoreable list.
 */
	public void removeIgnoreItems();

/**
 * It is called when a client initializes this choice by a data manager
 * and sometimes for replacement during its lifetime.
 * This method is main to set the main data to which this choice is applied.
 * Note, that implementation should perform removing items from a data choice
 * by the preselecting old manager.
 */
	public void setDataManager(DataManager manager);
}
