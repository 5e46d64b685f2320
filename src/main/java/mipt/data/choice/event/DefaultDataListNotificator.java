/*
 * Turns selection and action notifications into DataListEvents that carry the whole chosen list,
 * read from the manager's DataListChooser. selectAll and selectList first update the chooser and
 * then fire, so listeners see the new list.
 */
package mipt.data.choice.event;

import mipt.common.NotifiableListenerList;
import mipt.data.Data;
import mipt.data.choice.DataListChooser;
import mipt.data.choice.DataListManager;
import mipt.data.event.DataEvent;
import mipt.data.event.DataListEvent;

// notifies the listeners of DataSelector and DataActor actions
// converts pure single data notifications into list-based ones

public class DefaultDataListNotificator extends DefaultDataNotificator implements DataListSelector
 {

public DefaultDataListNotificator(DataListManager dlm) {
  super(dlm);
}

public void fireSelected() {
  fireSelected(getListChooser().getChosenList());
}

public void fireActRequired() {
  listenerList.notifyListeners(DataActListener.class, "actRequired",
                               createListEvent(getListChooser().getChosenList()), DataEvent.class);
}

public final void fireSelected(Data[] list) {
  listenerList.notifyListeners(DataSelectListener.class, "selected", createListEvent(list), DataEvent.class);
}

protected DataEvent createListEvent(Data[] list) {
  return new DataListEvent(manager, list);
}

/**
 * The cast relies on the manager passed to the constructor being a DataListManager.
 */
private DataListChooser getListChooser() {
  return ((DataListManager) manager).getDataListChooser();
}

// select all available data
public final void selectAll() {
  // The chooser must be updated before firing, because fireSelected() rereads the chosen list from
  // it.
  getListChooser().chooseAll();
  fireSelected();
}
// select only elements from given list
public final void selectList(Data[] list) {
  getListChooser().setChosenList(list);
  // Fires with the given array itself rather than rereading it from the chooser.
  fireSelected(list);
}
}
