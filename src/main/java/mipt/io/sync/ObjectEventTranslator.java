package mipt.io.sync;

import java.util.EventObject;

/** Translator and adapter between specific EventListener (fired event firstly comes here) and ObjectEventListener.
 * It must be placed between specific EventSource and generic ObjectEventListener to translate specific form of events into "common".
 * This one-to-many adapter cannot be defined by users and must be used only as
 * system translator between interface_1 -> intermediate (common) form -> interface_2.
 * It makes possible use specific sources of specific events with other specific sources of specific events and nevertherless
 * be "translatable" to generic sources of common-form events (such as network connection).
 */
public abstract class ObjectEventTranslator extends ConvertingObjectEventListener implements Synchronizable
{
	public ObjectEventTranslator () {}

	/** Creates translator (for addObjectEventListener)
	 * @param c Converter for specific event forces to intermideate form and back (see {@link ConvertingObjectEventListener}
	 * @see addObjectEventListener
	 */
	public ObjectEventTranslator (ObjectEventConverter c)
	{
		setConverter (c);
	}

	/** Creates translator (for addObjectEventListener)
	 * @param l One-way translating listener (for events from this object to this listener) without converter
	 * @see addObjectEventListener, {@link ConvertingObjectEventListener}
	 */
	public ObjectEventTranslator (ObjectEventListener l)
	{
		setObjectEventListener (l);
	}

	/** Creates translator (for addObjectEventListener)
	 * @param l One-way translating listener (for events from this object to this listener) with converter
	 * @param c Converter for specific event forces to intermideate form and back (see {@link ConvertingObjectEventListener}
	 * @see addObjectEventListener, {@link ConvertingObjectEventListener}
	 */
	public ObjectEventTranslator (ObjectEventListener l, ObjectEventConverter c)
	{
		setObjectEventListener (l);
		setConverter (c);
	}

	/** Adds/replaces listener (if there was since l != listener) and sets self
	 * under by adding to src in order to translate
	 */
	public void addObjectEventListener (ObjectEventListener l)
	{
		// Already linked to l: returning here keeps this translator from being added to l a second
		// time.
		if (listener == l) return;
		setObjectEventListener (l);
		// Two translators are linked both ways by setting each other's listener directly. Any
		// other source gets this translator added as one of its listeners.
		if (l instanceof ObjectEventTranslator) ((ObjectEventTranslator) l).setObjectEventListener (this);
		else if (l instanceof ObjectEventSource) ((ObjectEventSource) l).addObjectEventListener (this);
	}

	/** Fires Event in common (generic or intermediate) form to ObjectEventListeners.
	 * This method must be called from {@link eventOccured} when all event are removed from specific form (.
	 */
	protected void fireObjectEvent (ObjectEvent event)
	{
		// With no listener the event is dropped before any conversion.
		if (listener == null) return;
		if (converter != null) {
			event = converter.convertToCommonForm (event);
			if (event == null) return;
		}
		// The source is set after conversion, so a Synchronizer can tell which child sent it and
		// skip it. The event passed in is changed, not copied.
		event.setSource (this);
		getListener().eventOccured (event);
	}

	/** Does nothing. Is present not to throw AbstractMethodError */
	protected void fireSpecificEvent (EventObject ev) {}

	/** Returns self not to pass source for specific listeners */
	protected Object getEventSource (ObjectEvent event)
	{
		return this;
	}

	protected final ObjectEventListener getListener ()
	{
		// The cast assumes listener was set through setObjectEventListener, as every path in this
		// class does.
		return (ObjectEventListener) listener;
	}

	/** Uninstalles listener.
	 * If this listener positioned not on current object, ignores it.
	 * Else sets self or uninstalls self from {@link ObjectEventSource}.
	 */
	public void removeObjectEventListener (ObjectEventListener l)
	{
		// Only the currently linked listener is unlinked; any other value is ignored.
		if (listener != l) return;
		setObjectEventListener (null);
		// Unlinks both ways, mirroring addObjectEventListener.
		if (l instanceof ObjectEventTranslator) ((ObjectEventTranslator) l).setObjectEventListener (null);
		else if (l instanceof ObjectEventSource) ((ObjectEventSource) l).removeObjectEventListener (this);
	}

	/** Sets generic listener not to use in darived AddEventListener method */
	public void setObjectEventListener (ObjectEventListener l)
	{
		// Only sets the field; unlike addObjectEventListener it does not register this translator
		// with l.
		listener = l;
	}
}
