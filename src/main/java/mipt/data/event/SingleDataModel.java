package mipt.data.event;

import mipt.data.DataWrapper;
import mipt.data.MutableData;
import mipt.data.choice.DataModelOwner;

/**
model for the single data.
it provides a link to data, which is fetched with getData().
*/

public abstract interface SingleDataModel extends DataModelOwner, MutableData {

/**
 * Implementations may throw when no data has been set.
 */
public abstract DataWrapper getData();
public abstract void setData(DataWrapper data);
// returns DataModelListener for data updating
public DataModelListener getUpdater();

}
