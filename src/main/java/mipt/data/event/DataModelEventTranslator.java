/*
 * Routes data model events through the object-event mechanism of ObjectEventTranslator. Each
 * incoming add, change or remove event is wrapped in a DataObjectEvent and fired as an object
 * event. On the way back, fireSpecificEvent unwraps the event and passes it to a
 * DataModelByObjectUpdater, which calls the matching callback of the given listener.
 */
package mipt.data.event;

import java.util.EventObject;

import mipt.data.choice.MultiDataModel;
import mipt.io.sync.ObjectEvent;
import mipt.io.sync.ObjectEventListener;
import mipt.io.sync.ObjectEventTranslator;

public class DataModelEventTranslator extends ObjectEventTranslator implements DataModelListener {

public static class DataObjectEvent extends ObjectEvent {
  public DataModelEvent event;
  public DataObjectEvent(Object source, DataModelEvent ev) {
    super(source);
    event = ev;
  }
}

/**
 * Receives the incoming events; the inherited listener field is the outgoing object listener.
 */
protected DataModelByObjectUpdater updater;

public DataModelEventTranslator(DataModelListener dataListener,
                                MultiDataModel model) {
  updater = new DataModelByObjectUpdater(dataListener);
  // With a null model the translator is not registered, so events arrive only if its callbacks are
  // called directly.
  if (model != null) {
    model.addDataModelListener(this);
  }
}
public DataModelEventTranslator(DataModelListener dataListener,
                                MultiDataModel model,
                                ObjectEventListener objectListener) {
  this(dataListener, model);
  setObjectEventListener(objectListener);
}

public void dataAdded(DataModelEvent ev) {
  fireEvent(ev);
}
public void dataChanged(DataModelEvent ev) {
  fireEvent(ev);
}
public void dataRemoved(DataModelEvent ev) {
  fireEvent(ev);
}

protected void fireEvent(DataModelEvent ev) {
  fireObjectEvent(new DataObjectEvent(this, ev));
}

protected void fireSpecificEvent(EventObject ev) {
  DataModelEvent modelEvent;
  if (converter != null) { // converted events arrive as DataModelEvent themselves
    modelEvent = (DataModelEvent) ev;
  }
  else {
    // Without a converter, the event must be the DataObjectEvent built in fireEvent, or this cast
    // fails.
    modelEvent = ((DataObjectEvent) ev).event;
  }
  updater.dataModelEventOccured(modelEvent);
}

}
