/*
 * Callback interface whose selected method receives a DataEvent on selection changes.
 */
package mipt.data.choice.event;

import java.util.EventListener;

import mipt.data.event.DataEvent;

public abstract interface DataSelectListener extends EventListener {

public abstract void selected(DataEvent ev);

}
