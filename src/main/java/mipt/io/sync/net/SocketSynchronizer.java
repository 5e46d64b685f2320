package mipt.io.sync.net;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import mipt.io.sync.ObjectEventTranslator;
import mipt.io.sync.ThreadSynchronizer;

/** Adapter between ObjectEvent SocketEventTranslator and ThreadSynchronizer
 * It makes current synchronizer fire objects to all SocketEventTranslator-s and mutually,
 * so it is an adapter between local and remote ObjectEventSource (at least from one remote host only).
 * Thus, this adapter provides network communication between local EventSource and remote one
 */
public class SocketSynchronizer extends ThreadSynchronizer
{
	protected ServerSocket socket;

	/* If true then writes to out info about every accepted/sent event and connection/disconnection statisitcs
	 * of all remote hosts (affects all SocketEventTranslators assigned to this SocketSynchronizer)
	 * @see SocketEventTranslator.setName
	 */
	public boolean verbose = false;

	/** Creates synchronizer that accepting connections to remote hosts and sending/delegating events to
	 * and from them.
	 * @param socket Listening socket for synchronization
	 */
	public SocketSynchronizer (ServerSocket socket)
	{
		// Defaults to a daemon thread without verbose output.
		this (socket, true, false);
	}

	/** Creates synchronizer that accepting connections to remote hosts and sending/delegating events to
	 * and from them.
	 * @param socket Listening socket for synchronization
	 * @param isDaemon If true, thread of synchronization (its local side) is a daemon thread,
	 * so it does not keep the JVM running when all nondaemon threads terminate
	 */
	public SocketSynchronizer (ServerSocket socket, boolean isDaemon)
	{
		this (socket, isDaemon, false);
	}

	/** Creates synchronizer that accepting connections to remote hosts and sending/delegating events to
	 * and from them.
	 * @param socket Listening socket for synchronization
	 * @param isDaemon If true, thread of synchronization (its local side) is a daemon thread,
	 * so it does not keep the JVM running when all nondaemon threads terminate
	 * @param verbose If true, writes to out info about every accepted/sent event and connection/disconnection statisitcs
	 * of all remote hosts (affects all SocketEventTranslators assigned to this SocketSynchronizer)
	 * @see SocketEventTranslator.setName
	 */
	public SocketSynchronizer (ServerSocket socket, boolean isDaemon, boolean verbose)
	{
		this.verbose = verbose;
		// The socket must be set before init, because init starts the thread that calls accept on
		// it right away.
		setSocket (socket);
		init (isDaemon);
	}

	/** Creates ServerSocket which currently is used by SocketSynchronizer
	 * You have to create it by yourself and pass it to SocketSynchronizer
	 * constructor for more abilities (to create and use secure (SSL) socket)
	 * @see SocketSynchronizer#SocketSynchronizer(ServerSocket,boolean)
	 */
	public static ServerSocket createServerSocket (int port, int maxClients)
		throws IOException
	{
		// maxClients is the backlog, the number of incoming connections that may wait to be
		// accepted; ServerSocket takes a value of 0 or less as its own default.
		return new ServerSocket (port, maxClients);
	}

	/** Creates SocketEventTranslator for given socket to remote host.
	 * You can override it to make SocketEventTranslator from any other
	 * encoding/decoding formats.
	 */
	protected SocketEventTranslator createSocketEventTranslator (Socket socket)
	{
		return new SocketEventTranslator (socket);
	}

	/** Returns assigned listening socket at synchronizing local and remote hosts */
	public final ServerSocket getSocket()
	{
		return socket;
	}

	/** Returns name of translator: the first part of the remote host name
	  * followed by the current number of listeners */
	protected String getTranslatorName (String remoteHost)
	{
		// Only the part before the first dot is kept; a name without a dot is used whole.
		int index = remoteHost.indexOf ('.');
		if (index >= 0) remoteHost = remoteHost.substring (0, index);
		// The number is the listener count before this translator is added: with 2 listeners
		// linked, the next is named "... #2". Numbers can repeat after disconnections shrink the
		// list.
		return remoteHost + " #" + listeners.size();
	}

	/* for listening to events from remote host */
	protected ObjectEventTranslator initEventTranslator ()
		throws InterruptedException
	{
		try {
			// accept blocks until a client connects. Any IOException, including from closing the
			// server socket, becomes InterruptedException, which ends the run loop and clears all
			// listeners.
			Socket s = socket.accept();
			SocketEventTranslator t = createSocketEventTranslator (s);
			// Naming before linking makes the translator print its "connected" message when run
			// links it.
			t.setName (getTranslatorName (t.getSocket().getInetAddress().getHostName()));
			// verbose is copied when each translator is made; later changes here do not reach
			// existing translators.
			t.verbose = verbose;
			return t;
		}
		catch (IOException e) {
			throw new InterruptedException ("Problems with listening on " + socket.getLocalPort());
		}
	}

	/** "Crippling" debugance function :)) */
	public static void main (String args[])
	{
		if (args.length < 1) {
			System.out.println ("Usage: java SocketSinchronizer port_to_listen [max_client_number_in_queque [-verbose]]");
			return;
		}

		int maxClients = 5;
		try {
			// A non-numeric argument throws NumberFormatException, which is printed below.
			if (args.length >= 2) maxClients = Integer.parseInt (args[1]);
			final boolean VERBOSE = args.length >= 3 && args[2].equalsIgnoreCase ("-verbose");

			SocketSynchronizer ss = new SocketSynchronizer (createServerSocket (Integer.parseInt (args[0]), maxClients), true, VERBOSE);
			System.out.println ("Synchronization server has started listening on port " + args[0]);
			// Joining keeps main alive: the synchronizer thread is a daemon, so the JVM would exit
			// once main returns.
			ss.getThread().join();
		}
		catch (Exception e) {
			e.printStackTrace (System.err);
			return;
		}
	}

	/** Sets listening socket */
	public void setSocket (ServerSocket newSocket)
	{
		socket = newSocket;
	}
}
