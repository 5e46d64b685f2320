package mipt.data.choice.event;

import mipt.common.NotifiableListenerList;
import mipt.data.Data;
import mipt.data.choice.DataManager;
import mipt.data.event.DataEvent;

// notifies the listeners of DataSelector and DataActor actions
// about the single data chosen by the manager's chooser

public class DefaultDataNotificator implements DataSelector, DataActor
 {
  protected NotifiableListenerList listenerList = new NotifiableListenerList();
  protected DataManager manager;
  /**
   * This is the number of clicks that counts as an act request. Only setActClickCount changes it.
   */
  protected int actClickCount = 2;

public DefaultDataNotificator(DataManager manager) {
  this.manager = manager;
}

public void addSelectListener(DataSelectListener l) {
  listenerList.add(DataSelectListener.class, l);
}

public void removeSelectListeners() {
  // This removes every select listener at once, not one of them.
  listenerList.remove(DataSelectListener.class);
}

public void fireSelected() {
  // The event is built when firing, so it carries whatever the chooser holds at that moment.
  listenerList.notifyListeners(DataSelectListener.class, "selected", createEvent(), DataEvent.class);
}

// the chooser is updated before firing so that listeners read the new chosen data
public void selectData(Data data) {
  manager.getDataChooser().setChosenData(data);
  fireSelected();
}

public void addActListener(DataActListener l) {
  listenerList.add(DataActListener.class, l);
}

public void removeActListeners() {
  listenerList.remove(DataActListener.class);
}

public void fireActRequired() {
  listenerList.notifyListeners(DataActListener.class, "actRequired", createEvent(), DataEvent.class);
}

public void setActClickCount(int clickCount) {
  actClickCount = clickCount;
}

private DataEvent createEvent() {
  // The manager is the event source.
  return new DataEvent(manager, manager.getDataChooser().getChosenData());
}
}
