package mipt.data.event;

import java.util.EventObject;

import mipt.data.Data;

/**
 * Event carrying one or more data; the array form lets subclasses hold lists or data with a
 * parent.
 */
public class DataEvent extends EventObject {

protected Data[] data; // single data is kept as an array of one element

/**
 * Leaves data unset, so a subclass must assign it before getData is called.
 */
protected DataEvent(Object source) {
  super(source);
}

public DataEvent(Object source, Data data) {
  super(source);
  this.data = new Data[] {data};
}

/**
 * For a list with other than one element this returns null, not the first element.
 */
public Data getData() {
  return data.length == 1 ? data[0] : null;
}
}
