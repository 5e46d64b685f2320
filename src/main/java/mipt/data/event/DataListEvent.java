/*
 * Data event carrying a whole array; getDataList returns that same stored array.
 */
package mipt.data.event;

import mipt.data.Data;

public class DataListEvent extends DataEvent {

public DataListEvent(Object source, Data[] list) {
  super(source);
  this.data = list;
}
public DataListEvent(Object source, Data data) {
  super(source, data);
}

public final Data[] getDataList() {
  return data;
}
}
