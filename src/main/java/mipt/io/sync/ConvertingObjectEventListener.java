package mipt.io.sync;

import java.util.EventListener;
import java.util.EventObject;

/** Translator of specific EventListener (receives and fires specific form of event)
 * It receives ObjectEvent at eventOccured and converts it into specific event form (EventObject)
 * with converter (if converter not set, there is no convertation) and fires it to all specific EventListeners.
 */
public abstract class ConvertingObjectEventListener implements ObjectEventListener
{
	protected EventListener listener;
	protected ObjectEventConverter converter;

	protected ConvertingObjectEventListener () {}

	/** Creates convetrting ObjectEventListener
	 * @param l listener of generated specific Events
	 */
	public ConvertingObjectEventListener (EventListener l)
	{
		listener = l;
	}

	/** Creates convetrting ObjectEventListener
	 * @param l listener of generated specific Events
	 * @param c converter for specific and common forms of events
	 * @see setConverter
	 */
	public ConvertingObjectEventListener (EventListener l, ObjectEventConverter c)
	{
		listener = l;
		converter = c;
	}

	/** Fires Event in specific form (using converter) to specific listener */
	public void eventOccured (ObjectEvent event)
	{
		EventObject e;
		if (converter != null) {
			// The source handed to the converter comes from getEventSource, which is this listener
			// unless overridden.
			e = converter.convertToSpecificForm (getEventSource (event), event);
			// A null result from the converter means the event is dropped and nothing is fired.
			if (e == null) return;
		}
		else e = event;
		fireSpecificEvent (e);
	}

	/** Must fire Event in specific form to specific listener */
	protected abstract void fireSpecificEvent (EventObject ev);

	/** Returns source of specific Event for specific EventListener.
	 * You may override it if converter does not change event's source
	 */
	protected Object getEventSource (ObjectEvent event)
	{
		// By default, converted events appear to come from this listener itself.
		return this;
	}

	/** Sets converter for specific and common forms of events */
	public void setConverter (ObjectEventConverter newConverter)
	{
		converter = newConverter;
	}

}
