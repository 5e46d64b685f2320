package mipt.io.sync;

import java.util.EventObject;

/** Converter betewwn specific event forms and their interniediate (common) form.
 * This interface is similar and was projected on second Adapter pattern
 * (throug intermediate representation) of GoF
 */
public interface ObjectEventConverter
{
	/** Must convert specific event to generic (common) form
	 * for translation through common interface (ObjectEvent)
	 */
	public ObjectEvent convertToCommonForm (ObjectEvent event);

	/** Must convert generic (common) form event to specific form.
	 * After that Event becomes translatable to specific EventListeners.
	 * @param source Event source of specific form event (for specific EventListener)
	 */
	public EventObject convertToSpecificForm (Object source, ObjectEvent event);
}
