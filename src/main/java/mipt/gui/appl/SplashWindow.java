/*
 * Shows a borderless window holding an image or other component and closes it under two optional
 * limits measured from when it appears. Before a minimum time has passed, close requests are
 * postponed; after a maximum time, it closes itself. showSplash records the show time and, if a
 * maximum is set, starts a thread that sleeps that long and then closes the window on the Swing
 * event thread. closeSplash, whether called directly or by a mouse press, goes through canClose.
 */
package mipt.gui.appl;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import mipt.gui.UIUtils;

public class SplashWindow extends JWindow implements Runnable {

	private static final long serialVersionUID = 5255548828641470282L;
	public static int NO_EARLIER_THAN = 0;  // what time means (cannot be closed before)
	public static int NO_LATER_THAN = 1;  // .. (is closed no later than)
	
	

	/**
	 * Milliseconds for each limit, indexed by NO_EARLIER_THAN and NO_LATER_THAN; -1 means the
	 * limit is unset.
	 */
	protected int[] closeTimes = {-1, -1};

	protected MouseListener clickListener = null;

	protected Runnable timeoutCloser = null;
	protected long showTime = -1l;



	public SplashWindow(Frame owner, Rectangle parentBounds, Component contents) {
		super(owner);

		getContentPane().add(contents);
		pack();

		UIUtils.getInstance().centerLocation(parentBounds, this);
		// A wait cursor is set only when there is no visible owner window.
		if (owner == null || !owner.isVisible())
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public SplashWindow(Frame owner, Rectangle parentBounds, Image image) {
		this(owner, parentBounds, new JLabel(new ImageIcon(image)));
	}



	protected boolean canClose() {
		// If the minimum has not passed, a helper thread sleeps for the remainder and then closes
		// the window on the event thread. For example, a 3000 ms minimum with closeSplash called
		// 1000 ms after showing gives rest 2000.
		final int time = closeTimes[NO_EARLIER_THAN];
		final long rest = time + showTime - System.currentTimeMillis();
		if ((time > 0) && (rest > 0l)) {
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(rest);
						SwingUtilities.
							invokeAndWait((timeoutCloser != null) ? timeoutCloser :
								SplashWindow.this.initTimeoutCloser());
					} catch (Exception e) {}
				}
			}, "SplashWindow closer (forced)").start();
			return false;
		}
		return true;
	}



	public SplashWindow cloneWithParent(Frame parent) {
		if (!isVisible())
			return null;

		// The same content component is added to the clone, so Swing moves it out of this window.
		SplashWindow clone = new SplashWindow(parent, parent.getBounds(),
				getContentPane().getComponent(0));
		clone.setBounds(getBounds());

		if (clickListener != null)
			clone.setCloseOnClick(true);

		// shift is minus the time elapsed since showing, so each limit becomes what remains. For
		// example, a 3000 ms minimum shown 1200 ms ago gives 1800; limits that have already passed
		// are not carried over.
		int shift =  (int) (showTime - System.currentTimeMillis());
		int time = shift + closeTimes[NO_EARLIER_THAN];
		if (time > 0)
			clone.setCloseTime(NO_EARLIER_THAN, time);

		if (timeoutCloser != null) {
			time = shift + closeTimes[NO_LATER_THAN];
			if (time > 0)
				clone.setCloseTime(NO_LATER_THAN, time);
		}

		clone.showSplash();

		close();
		return clone;
	}

	protected void close() {
		if (!isVisible())
			return;

		setVisible(false);
		dispose();
	}



	public void closeSplash() {
		if (canClose())
			close();
	}



	public void run() {
		try {
			// If the thread is interrupted or invoking the closer fails, it falls back to
			// closeSplash, which still respects the minimum.
			Thread.sleep(closeTimes[NO_LATER_THAN]);
			if (timeoutCloser != null)
				SwingUtilities.invokeAndWait(timeoutCloser);
		} catch (Exception e) {
			closeSplash();
		}
	}



	public void setCloseOnClick(boolean closeOnClick) {
		if (closeOnClick) {
			if (clickListener != null)
				return;
			// else

			clickListener = new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					closeSplash();
				}
			};
			addMouseListener(clickListener);
		}
		else {
			if (clickListener == null)
				return;
			// else

			removeMouseListener(clickListener);
			clickListener = null;
		}
	}



	public void setCloseTime(int whatTime, int milliseconds) {
		closeTimes[whatTime] = milliseconds;

		// Only the maximum controls timeoutCloser; a negative value clears it, so showSplash then
		// starts no closing thread.
		if (whatTime != NO_LATER_THAN)
			return;

		if (milliseconds < 0)
			timeoutCloser = null;
		else
			timeoutCloser = initTimeoutCloser();
	}

	protected Runnable initTimeoutCloser() {
		return new Runnable() {
			public void run() {
				SplashWindow.this.close();
			}
		};
	}



	public void showSplash() {
		if (isVisible())
			return;

		setVisible(true);

		// Both limits are measured from this moment, which comes after the window appears.
		showTime = System.currentTimeMillis();
		if (timeoutCloser != null) 
			new Thread(this, "SplashWindow closer").start();
	}



	public static SplashWindow showSplash(
			Frame parent, String imageFile, int minSec, int maxSec, 
			boolean closeOnClick) {

		SplashWindow splash = new SplashWindow(parent, null, 
				Toolkit.getDefaultToolkit().createImage(imageFile));

		// Seconds become milliseconds; zero or negative values leave a limit unset.
		if (minSec > 0)
			splash.setCloseTime(NO_EARLIER_THAN, 1000 * minSec);

		if (maxSec > 0)
			splash.setCloseTime(NO_LATER_THAN, 1000 * maxSec);

		if (closeOnClick)
			splash.setCloseOnClick(true);

		splash.showSplash();
		return splash;
	}




	/**
	 * Parses file?options: '!' anywhere turns on close on click, and '>' and '<' followed by
	 * digits give the minimum and maximum seconds, each number ending at the next '&' or the end.
	 * For example, logo.gif?!&>2&<5 gives 2, 5 and close on click. A number that fails to parse
	 * leaves its limit unset, and empty options or options starting with '-' return null.
	 */
	public static SplashWindow showSplash(Frame parent, String options) throws IndexOutOfBoundsException {
		if (options.equals("") || options.startsWith("-"))
			return null;
		// else

		// <filename>[?options]
		int index = options.lastIndexOf('?');
		String file;
		int[] range = {-1, -1};
		boolean closeOnClick = false;
		if (index >= 0) {
			file = options.substring(0, index);
			options = options.substring(index + 1);

			if (options.indexOf('!') >= 0)
				closeOnClick = true;

			// Different order is OK
			final char[] ch = {'>', '<'};
			for (int i = 0; i < 2; ++i)
				try {
					index = options.indexOf(ch[i]) + 1;  // 0 if not found
					if (index > 0) {
						int lastIndex = options.indexOf('&', index);  // maybe another option
						if (lastIndex < 0)
							lastIndex = options.length();
						range[i] = Integer.parseInt(options.
								substring(index, lastIndex));
					}
				} catch (NumberFormatException nfe) {}
		}
		else
			file = options;
		return SplashWindow.showSplash(parent, file, range[0], range[1], 
				closeOnClick);
	}

}
