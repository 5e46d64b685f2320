/*
 * Tests event relaying over loopback sockets. A SocketSynchronizer accepts clients on a server
 * socket; each SocketEventTranslator writes the events it is given to its socket and hands the
 * events read from it to its listener. Received events land in a bounded queue, and the tests poll
 * it with timeouts so that a lost event fails the test instead of hanging it. The cases are
 * relaying between two clients, an event holding a Point, and sending on a socket that is already
 * closed.
 */
package mipt.io.sync.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import caller.Msg;
import mipt.io.sync.ObjectEvent;
import mipt.io.sync.ObjectEventListener;

public class SocketSynchronizerTest
{
	/** The source does not cross the socket, so the event carries its own content. */
	static class Message extends ObjectEvent
	{
		String text;
		Message(String text) { super(text); this.text = text; }
	}

	static class Carrier extends ObjectEvent
	{
		/**
		 * Holds any object, so a test can put an arbitrary class inside a serialized event.
		 */
		Object content;
		Carrier(Object content) { super(content); this.content = content; }
	}

	/** A listener that puts each event it receives into the queue. */
	static ObjectEventListener into(final BlockingQueue<ObjectEvent> received)
	{
		// BlockingQueue.add throws IllegalStateException once the queue is full.
		return new ObjectEventListener() {
			public void eventOccured(ObjectEvent event) { received.add(event); }
		};
	}

	@Test(timeout = 20000)
	public void relaysTheEventsOfACallersOwnClassFromOneClientToTheOther() throws Exception
	{
		InetAddress loopback = InetAddress.getLoopbackAddress();
		// Port 0 takes any free port, and a backlog of 5 lets both clients wait before they are
		// accepted; the port actually bound is read back below.
		SocketSynchronizer server = new SocketSynchronizer(new ServerSocket(0, 5, loopback), true, false);
		int port = server.getSocket().getLocalPort();
		BlockingQueue<ObjectEvent> received = new ArrayBlockingQueue<ObjectEvent>(4);

		SocketEventTranslator sender = new SocketEventTranslator(new Socket(loopback, port), new ObjectEventListener() {
			public void eventOccured(ObjectEvent event) {}
		});
		new SocketEventTranslator(new Socket(loopback, port), into(received));
		// Gives the server time to accept both clients before any event is sent.
		Thread.sleep(500); // both clients accepted

		// The sender's own listener ignores what it gets. The other client must receive the Msg
		// with its text and seq intact, and then the plain event, in that order.
		sender.eventOccured(new Msg("hello", 1));
		sender.eventOccured(new ObjectEvent("plain"));
		Msg msg = (Msg)received.poll(10, TimeUnit.SECONDS);
		assertEquals("hello#1", msg.text + "#" + msg.seq);
		assertEquals(ObjectEvent.class, received.poll(10, TimeUnit.SECONDS).getClass());
	}

	@Test(timeout = 20000)
	public void anEventHoldingAClassThatEventsAreNotMadeOfIsNotRead() throws Exception
	{
		InetAddress loopback = InetAddress.getLoopbackAddress();
		ServerSocket server = new ServerSocket(0, 1, loopback);
		Socket client = new Socket(loopback, server.getLocalPort());
		// The ObjectOutputStream writes its stream header as soon as it is built, which is before
		// the translator is created on the accepted end.
		ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
		BlockingQueue<ObjectEvent> received = new ArrayBlockingQueue<ObjectEvent>(4);
		SocketEventTranslator translator = new SocketEventTranslator(server.accept(), into(received));

		// The reading thread must stop within the 10-second join without passing anything to the
		// listener.
		out.writeObject(new Carrier(new Point(1, 2)));
		out.flush();
		translator.thread.join(10000);
		assertFalse(translator.thread.isAlive());
		assertTrue(received.isEmpty());
	}

	@Test
	public void aTranslatorWhoseStreamsFailedDropsTheEventsSentToIt() throws Exception
	{
		Socket closed = new Socket();
		closed.close();
		// The socket is closed before the translator receives it, and sending an event must then
		// not throw.
		SocketEventTranslator translator = new SocketEventTranslator(closed);
		translator.eventOccured(new Message("lost"));
	}
}
