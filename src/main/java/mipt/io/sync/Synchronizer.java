package mipt.io.sync;

/** Synchronizer of generic ObjectEvent-s */
public class Synchronizer extends DefaultObjectEventSource implements Synchronizable
{
	public void addObjectEventListener (ObjectEventListener child)
	{
		super.addObjectEventListener (child);
	}

	/** Fires event to all sub-listeners except the event's source.
	 * Thus, any event that occures on one listener (source) occures on another listeners, and mutually
	 */
	public void eventOccured (ObjectEvent event)
	{
		Object source = event.getSource();
		int n = listeners.size();
		for (int i = 0; i < n; i++) {
			Object child = listeners.get (i);
			// Skipping the source keeps an event from being echoed back to the translator that
			// delivered it, since translators set themselves as source.
			if (child != source) ((ObjectEventListener) child).eventOccured (event);
		}
	}

	/** Bypasses listener to DefaultObjectEventSource */
	public void removeObjectEventListener(ObjectEventListener child)
	{
		super.removeObjectEventListener (child);
	}
}
