/*
 * Source to which DataModelListeners can be attached and detached.
 */
package mipt.data.event;

public interface DataModelEventSource {
public void addDataModelListener(DataModelListener l);
public void removeDataModelListener(DataModelListener l);
}
