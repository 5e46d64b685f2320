/*
 * Callback interface notified when an action on chosen data is required.
 */
package mipt.data.choice.event;

import java.util.EventListener;

import mipt.data.event.DataEvent;

public abstract interface DataActListener extends EventListener {

public abstract void actRequired(DataEvent ev);

}
