package mipt.data.event;

import javax.swing.event.EventListenerList;

import mipt.data.Data;
import mipt.data.DataWrapper;

/**
model for single data.
it holds link to data (DataWrapper). Data can be set with setData method.
CONVENTION : shouldFireEventInSetData() == false by default
*/

public class DefaultDataModel implements SingleDataModel, DataModelListener {

protected EventListenerList listenerList = null;

private DataWrapper data;
/**
 * When false, setData changes the reference without notifying listeners.
 */
private boolean fireEventInSetData = false;

public DefaultDataModel() {
  super();
}

/**
 * Uses setData, so the fireEventInSetData flag (false here) controls notification.
 */
public DefaultDataModel(DataWrapper data) {
  setData(data);
}

// override it if were constructed with default constructor and don't override initData()
public boolean isDataNull() {
  if (data == null) {
    return true;
  }
  return false;
}

/**
 * Lazily calls initData when no data is set; by default that throws IllegalStateException.
 */
public final DataWrapper getData() {
  if (data == null) {
    data = initData();
  }
  return data;
}
/**
 * Override to supply data lazily when the default constructor was used.
 */
protected DataWrapper initData() {
  throw new IllegalStateException("Data must be set to DefaultDataModel");
}

public void setData(DataWrapper data) {
  this.data = data;
  if (shouldFireEventInSetData()) {
    fireDataChanged();
  }
}

// default is false
public final boolean shouldFireEventInSetData() {
  return fireEventInSetData;
}
public void setFireEventInSetData(boolean fireEventInSetData) {
  this.fireEventInSetData = fireEventInSetData;
}

/**
 * Created on first listener registration, so models with no listeners allocate nothing.
 */
protected final EventListenerList getListenerList() {
  if (listenerList == null) {
    listenerList = new EventListenerList();
  }
  return listenerList;
}

public void addDataModelListener(DataModelListener l) {
  getListenerList().add(DataModelListener.class, l);
}

public void removeDataModelListener(DataModelListener l) {
  getListenerList().remove(DataModelListener.class, l);
}

/**
 * Calling this with no data set goes through getData and may throw from initData.
 */
public void fireDataChanged() {
  fireDataChanged(getData(), this);
}
public void fireDataChanged(Data data, SingleDataModel source) {
  // No listener was ever added, so there is nothing to notify.
  if (listenerList == null) return;
  // Guaranteed to return a non-null array
  Object[] listeners = listenerList.getListenerList();
  DataModelEvent e = new DataModelEvent(source, data);
  // Process the listeners last to first, notifying those
  // that are interested in this event
  for (int i = listeners.length-2; i>=0; i-=2) {
    if (listeners[i]==DataModelListener.class) {
      DataModelListener modelListener = (DataModelListener)listeners[i+1];
      modelListener.dataChanged(e);
    }
  }
}

// set data field and fireDataChanged()
// return false, if the value equals the current one or couldn't be set
public boolean set(Object value, String fieldName) {
  // Equality check first: an unchanged value returns false and fires no event.
  DataWrapper data = getData();
  // set(value, name) optimization
  if (data.isFieldEqual(value, data.get(fieldName))) {
    return false;
  }

  // The event is fired only when the wrapper reports the value was actually set.
  boolean isSet = data.set(value, fieldName);
  if (isSet) {
    fireDataChanged();
  }
  return isSet;
}

public boolean setBoolean(boolean value, String fieldName) {
  return set(value ? Boolean.TRUE : Boolean.FALSE, fieldName);
}

public boolean setDouble(double value, String fieldName) {
  return set(new Double(value), fieldName);
}

public boolean setInt(int value, String fieldName) {
  return set(new Integer(value), fieldName);
}

// return false, if fields couldn't be set
public boolean setFields(Object[] fields) {
  // No equality shortcut here, unlike set: any successful setFields fires an event.
  boolean isSet = getData().setFields(fields);
  if (isSet) {
    fireDataChanged();
  }
  return isSet;
}

/**
 * The model listens to itself; its callbacks are empty unless overridden.
 */
public DataModelListener getUpdater() {
  return this;
}

// DataModelListener support
public void dataAdded(DataModelEvent ev) {
}
public void dataChanged(DataModelEvent ev) {
}
public void dataRemoved(DataModelEvent ev) {
}

}
