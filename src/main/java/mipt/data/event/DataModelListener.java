/*
 * Callbacks for data added to, changed in or removed from a data model.
 */
package mipt.data.event;

import java.util.EventListener;

public abstract interface DataModelListener extends EventListener {

public abstract void dataAdded(DataModelEvent ev);
public abstract void dataChanged(DataModelEvent ev);
public abstract void dataRemoved(DataModelEvent ev);

}
