package mipt.io.sync;

import java.io.Serializable;
import java.util.EventObject;

/** Generic ObjectEvent class.
 * Default ObjectEvent is implementation of EventObject. You may make your own event (or converting listener of this event)
 * to be more "universal" and more flexible. This can be easy implemented by using lookup [EventListener, EventAction]
 * through event's class for event at "eventOccured" or "fire..." method of EventListener.
 */
public class ObjectEvent extends EventObject implements Serializable
{
	public ObjectEvent (Object source)
	{
		super (source);
	}

    /**
     * Replaces the source of this event in place, so the same object can be re-sourced by each
     * translator it passes through.
     */
    public void setSource (Object source)
    {
    	this.source = source;
	}
}
