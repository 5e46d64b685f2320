package mipt.io.sync.net;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import mipt.io.sync.ObjectEvent;

public class SocketSynchronizerTest
{
	/** The source does not cross the socket, so the event carries its own content. */
	static class Message extends ObjectEvent
	{
		String text;
		Message(String text) { super(text); this.text = text; }
	}

	@Test(timeout = 20000)
	public void relaysAnEventFromOneClientToTheOther() throws Exception
	{
		InetAddress loopback = InetAddress.getLoopbackAddress();
		SocketSynchronizer server = new SocketSynchronizer(new ServerSocket(0, 5, loopback), true, false);
		int port = server.getSocket().getLocalPort();
		BlockingQueue<ObjectEvent> received = new ArrayBlockingQueue<ObjectEvent>(4);

		SocketEventTranslator sender = new SocketEventTranslator(new Socket(loopback, port), e -> {});
		new SocketEventTranslator(new Socket(loopback, port), received::add);
		Thread.sleep(500); // both clients accepted

		sender.eventOccured(new Message("hello"));
		ObjectEvent event = received.poll(10, TimeUnit.SECONDS);
		assertEquals("hello", ((Message)event).text);
	}
}
