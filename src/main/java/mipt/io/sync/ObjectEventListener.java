package mipt.io.sync;

import java.util.EventListener;

/** Generic Listener (of ObjectEvent) interface. */
public interface ObjectEventListener extends EventListener
{
	/** Must handle occured Event notification. */
	public void eventOccured (ObjectEvent event);
}
