/*
 * Keeps listeners in a list and hands each fired event to every listener in the order they were
 * added.
 */
package mipt.io.sync;

import java.util.ArrayList;

/** Default implementation of EventSource */
public class DefaultObjectEventSource implements ObjectEventSource
{
	protected ArrayList listeners = new ArrayList();

	public void addObjectEventListener (ObjectEventListener l)
	{
		// Duplicates are kept, so a listener added twice receives each event twice.
		listeners.add (l);
	}

	public void fireObjectEvent (ObjectEvent e)
	{
		// The size is read once, so a listener added during dispatch misses the current event.
		int n = listeners.size();
		for (int i = 0; i < n; i++) {
			((ObjectEventListener) listeners.get (i)).eventOccured (e);
		}
	}

	public void removeObjectEventListener (ObjectEventListener l)
	{
		listeners.remove (l);
	}
}
