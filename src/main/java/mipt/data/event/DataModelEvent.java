/*
 * Data event for model changes, tagged ADD, CHANGE or REMOVE, optionally carrying the parent.
 */
package mipt.data.event;

import mipt.data.Data;

public class DataModelEvent extends DataEvent {

public static final int ADD = 0;
public static final int CHANGE = 1;
public static final int REMOVE = 2;

protected int eventType;

public DataModelEvent(Object source, int eventType, Data data, Data parent) {
  super(source);
  // Data and parent form a two-element array, so the inherited getData would return null; the
  // override below returns data[0] instead.
  this.data = new Data[] {data, parent};
  this.eventType = eventType;
}
public DataModelEvent(Object source, Data data) {
  super(source, data);
  eventType = CHANGE;
}

public final Data getData() {
  return data[0];
}

public final int getEventType() {
  return eventType;
}

public final Data getParent() {
  // The single-item constructor leaves a one-element array, so getParent then yields null.
  return (data.length < 2) ? null : data[1];
}

}
