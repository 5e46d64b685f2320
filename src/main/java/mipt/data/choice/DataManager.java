package mipt.data.choice;

import mipt.data.choice.event.DataActor;
import mipt.data.choice.event.DataSelector;

/**
 * A general manager of a choice of data items.
 * Exactly it owns data, manages their selection, edition, and other user-data
 * interactions. Not a view but exists within a view context.
 */
public interface DataManager
{
/**
 * Returns the model of this manager.
 */
	public MultiDataModel getDataModel();

/**
 * Returns the data chooser of this manager.
 */
	public DataChooser getDataChooser();

/**
 * Returns the data selector of this manager.
 */
	public DataSelector getSelector();

/**
	Returns the  act receiver managed by this manager.
*/
	public DataActor getActor();
}
