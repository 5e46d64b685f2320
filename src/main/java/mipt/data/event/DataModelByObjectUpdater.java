/*
 * Dispatches a DataModelEvent to the DataModelListener callback that matches its event type, so
 * one entry point drives all three callbacks.
 */
package mipt.data.event;

import java.util.EventListener;

public class DataModelByObjectUpdater implements EventListener {
protected DataModelListener updater;

public DataModelByObjectUpdater(DataModelListener updater) {
  this.updater = updater;
}

public void dataModelEventOccured(DataModelEvent ev) {
  // Event types other than ADD, CHANGE and REMOVE are ignored.
  switch (ev.getEventType()) {
    case DataModelEvent.ADD : updater.dataAdded(ev); break;
    case DataModelEvent.CHANGE : updater.dataChanged(ev); break;
    case DataModelEvent.REMOVE : updater.dataRemoved(ev); break;
  }
}
}
