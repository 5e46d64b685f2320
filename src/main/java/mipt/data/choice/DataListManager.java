package mipt.data.choice;

import mipt.data.choice.event.DataListSelector;

/**
	A version of {@link DataManager} supporting whether a single or multiple a choice is provided.
*/
public interface DataListManager extends DataManager
{
/**
	Returns the list selector of this manager.
	I.e. it is a special selector allowing selection of several data at once;
	it is the same as one returned by getSelector otherwise.
*/
	public DataListSelector getListSelector();

	/**
	 * Multiple-selection counterpart of getDataChooser.
	 */
	public DataListChooser getDataListChooser();

/**
	Returns whether this manager is in the single choice mode;
	i.e. the selection of several data are disabled, particularly, data selector is then single.
	@see #setSingleChoiceMode()
*/
	public abstract boolean isSingleChoiceMode();

/**
	Reattaches the selector to this manager according to the flag.
*/
	public abstract void setSingleChoiceMode(boolean value);
}
