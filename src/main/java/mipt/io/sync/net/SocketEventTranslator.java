package mipt.io.sync.net;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import mipt.io.sync.ObjectEvent;
import mipt.io.sync.ObjectEventListener;
import mipt.io.sync.ObjectEventTranslator;

/** Synchronized read/write socket-connection to free state translator (specific-form->[common-form]->generic).
 * As ObjectEventTranslator, it receives specific events through specific EventListener intrface and
 * provide it to its parent ObjectEventListener.
 */
public class SocketEventTranslator extends ObjectEventTranslator implements Runnable
{
	protected Socket socket;
	protected ObjectInputStream in;
	protected ObjectOutputStream out;
	protected Thread thread;

	/** Name of this receiver for convenience (for example, in verbose mode) */
	public String name = null;
	/* If true, then prints all notofications to out */
	public boolean verbose = false;

	/** Creates new SocketEventTranslater without a socket (no reading thread is started). */
	public SocketEventTranslator ()
	{}

	/** Creates new SocketEventTranslator on non-synchronized socket.
	 * All of SocketEventTranslater constructors immediately starts new Thread
	 * for reading and delegating objects,
	 * sent with this SocketEventTranslator from another side (currently, to the parent).
	 * @param socket accepted socket at which objects arrives
	 */
	public SocketEventTranslator (Socket socket)
	{
		this (socket, null, null, false);
	}

	/** Creates new SocketEventTranslator on non-synchronized socket.
	 * All of SocketEventTranslater constructors immediately starts new Thread
	 * for reading and delegating objects,
	 * sent with this SocketEventTranslator from another side (currently, to the parent).
	 * @param socket accepted socket at which objects arrives
	 * @param l Parent synchronizer of this socket's object events
	 */
	public SocketEventTranslator (Socket socket, ObjectEventListener l)
	{
		this (socket, l, null, false);
	}

	/** Creates new SocketEventTranslator on non-synchronized socket.
	 * All of SocketEventTranslater constructors immediately starts new Thread
	 * for reading and delegating objects,
	 * sent with this SocketEventTranslator from another side (currently, to the parent).
	 * @param socket accepted socket at which objects arrives
	 * @param l Parent synchronizer of this socket's object events
	 * @param name Name of this translator (of remote host)
	 */
	public SocketEventTranslator (Socket socket, ObjectEventListener l, String name)
	{
		this (socket, l, name, false);
	}

	/** Creates new SocketEventTranslator on non-synchronized socket.
	 * All of SocketEventTranslater constructors immediately starts new Thread
	 * for reading and delegating objects,
	 * sent with this SocketEventTranslator from another side (currently, to the parent).
	 * @param socket accepted socket at which objects arrives
	 * @param l Parent synchronizer of this socket's object events
	 * @param name Name of this translator (of remote host)
	 * @param verbose If true then writes to out info about every accepted/sent event
	 */
	public SocketEventTranslator (Socket socket, ObjectEventListener l, String name, boolean verbose)
	{
		this.verbose = verbose;
		setSocket (socket);
		if (l != null) setObjectEventListener (l);
		if (name != null) setName (name);
	}

	/** Creates new SocketEventTranslator on non-synchronized socket.
	 * All of SocketEventTranslater constructors immediately starts new Thread
	 * for reading and delegating objects,
	 * sent with this SocketEventTranslator from another side (currently, to the parent).
	 * @param socket accepted socket at which objects arrives
	 * @param l Parent synchronizer of this socket's object events
	 * @param verbose If true then writes to out info about every accepted/sent event
	 */
	public SocketEventTranslator (Socket socket, ObjectEventListener l, boolean verbose)
	{
		this (socket, l, null, verbose);
	}

	/** Receive Object from parent and send it through InetSocket (to another side) */
	public void eventOccured (ObjectEvent event)
	{
		if (out == null) return; // the socket's streams could not be made
		try {
			// Each event is written and flushed at once, so the other side's readObject gets it
			// without waiting for more writes.
			out.writeObject (event);
			out.flush();
			if (verbose) verboseEvent (event);
		}
		catch (IOException e) {
			thread.interrupt();
		}
	}

	public String getName ()
	{
		if (name == null) {
			// Without an explicit name the remote host name is used; null when there is no socket.
			return socket == null? null: socket.getInetAddress().getHostName();
		}
		else return name;
	}

	/** Returns assigned socket returned from listening to remote host object events */
	public final Socket getSocket()
	{
		return socket;
	}

	/* thread function of the translator */
	public void run ()
	{
		try {
			while (true) {
				Object obj = in.readObject();
				// A null object is skipped and reading goes on.
				if (obj == null) {
					Thread.yield();
					continue;
				}
				// An object that is not an ObjectEvent throws ClassCastException, which ends this
				// loop like any read failure.
				fireObjectEvent ((ObjectEvent) obj);
			}
		}
		catch (Exception e) {
			e.printStackTrace (System.err);
			// Any failure, including end of stream, ends this thread and unlinks the listener both
			// ways, for example removing this translator from a Synchronizer.
			removeObjectEventListener (getListener());
		}
	}

	/** Sets name of this translator for convenience (especially in verbose mode) */
	public void setName (String newName)
	{
		name = newName;
	}

	public void setObjectEventListener (ObjectEventListener l)
	{
		super.setObjectEventListener (l);
		// Connection messages print only for named translators, even when verbose is false: a
		// listener prints "connected", null prints "disconnected".
		if (name != null) verboseConnection (l != null);
	}

	public void setSocket (Socket newSocket)
	{
		// A reading thread exists only after an earlier setSocket made both streams.
		if (thread != null) {
			ObjectEventListener l = getListener();
			thread.interrupt();
			addObjectEventListener (l);
		}
		socket = newSocket;
		try {
			// The output stream is made first: the ObjectInputStream constructor blocks until it
			// reads the other side's stream header, so two sides both opening input first would
			// wait on each other.
			out = new ObjectOutputStream (socket.getOutputStream());
			in = new ObjectInputStream (socket.getInputStream());
			// Only events, of any package, and the classes that events are made of are read from the other side
			final ObjectInputFilter eventParts = ObjectInputFilter.Config.createFilter ("mipt.**;java.lang.*;java.util.*;java.math.*;!*");
			in.setObjectInputFilter (new ObjectInputFilter() {
				public Status checkInput (FilterInfo info) {
					// serialClass is null when a call checks limits rather than a class, so such
					// calls go to the pattern filter.
					if (info.serialClass() != null && ObjectEvent.class.isAssignableFrom (info.serialClass())) return Status.ALLOWED;
					return eventParts.checkInput (info);
				}
			});
		}
		catch (IOException e) {
			e.printStackTrace (System.err);
			// A null out marks failed setup: eventOccured then ignores events and no reading
			// thread is started.
			out = null;
			return;
		}
		thread = new Thread (this, "ReadObject");
		thread.start();
	}

	protected void verboseConnection (boolean connected)
	{
		System.out.println (getName() + " has " + (connected? "connected": "disconnected"));
	}

	protected void verboseEvent (ObjectEvent e)
	{
		// Requires the event's source to be a SocketEventTranslator, else this throws
		// ClassCastException.
		System.out.println ("-- " + e.toString() + "\t\t-- " + ((SocketEventTranslator) e.getSource()).getName());
	}
}
