package mipt.io.sync;

/** Source generating ObjectEvent interface. */
public interface ObjectEventSource
{
	/** Move listener to current source, possibly from another source
	 * @param l Listener needed subscription
	 */
	public void addObjectEventListener (ObjectEventListener l);

	/** Removes listener passed from current source.
	 * @param l Listener needed uninstalling
	 */
	public void removeObjectEventListener (ObjectEventListener l);
}
