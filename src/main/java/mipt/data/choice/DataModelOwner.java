package mipt.data.choice;

import mipt.data.event.DataModelEventSource;
import mipt.data.event.DataModelListener;

/**
 * Owner of a data model.
 * The model is supposed as an independent entity for any related domain (data) whose changes
 * are able to notify listeners, and therefore, the view for that domain.
 */
public interface DataModelOwner extends DataModelEventSource
{

/**
 * Returns the given updater of this model.
 */
        public DataModelListener getUpdater();

}
