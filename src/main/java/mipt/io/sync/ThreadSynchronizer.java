/*
 * Runs a thread, started only by init, that repeatedly takes a new translator from the subclass
 * and links it to this synchronizer.
 */
package mipt.io.sync;

public abstract class ThreadSynchronizer extends Synchronizer implements Runnable
{
	protected Thread thread;

	public ThreadSynchronizer() {}

	public ThreadSynchronizer (boolean isDaemon)
	{
		init (isDaemon);
	}

	public void finalize ()
	{
		thread.interrupt ();
	}

	public Thread getThread ()
	{
		return thread;
	}

	protected void init (boolean isDaemon)
	{
		thread = new Thread (this, "Synchronizer");
		thread.setDaemon (isDaemon);
		thread.start();
	}

	protected abstract ObjectEventTranslator initEventTranslator ()
		throws InterruptedException;

	public void run()
	{
		try {
			while (true) {
				// The translator takes this as its listener and, since this is an event source,
				// adds itself to the listener list.
				initEventTranslator().addObjectEventListener (this);
			}
		}
		catch (InterruptedException e) {
			listeners.clear();
		}
	}
}
