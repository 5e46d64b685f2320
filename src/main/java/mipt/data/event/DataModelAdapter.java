/*
 * Empty DataModelListener, so subclasses override only the callbacks they need.
 */
package mipt.data.event;

public class DataModelAdapter implements DataModelListener {
public void dataAdded(DataModelEvent ev) {
}

public void dataChanged(DataModelEvent ev) {
}

public void dataRemoved(DataModelEvent ev) {
}

}
