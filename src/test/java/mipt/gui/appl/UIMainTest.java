/*
 * Checks that the newest UIMain is also the instance returned by Main, that RootUI lays a desktop
 * and a tool bar into a frame and lets the desktop be replaced by another content root, and that
 * Cascade moves and resizes a maximized internal frame like any other.
 */
package mipt.gui.appl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JDesktopPane;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.junit.Test;

import mipt.common.appl.Main;
import mipt.gui.Cascade;

public class UIMainTest
{
	@Test
	public void aUIMainIsTheMainInstanceToo()
	{
		// A plain Main is built first, so the assertions show that the later UIMain replaces it as
		// the instance returned by both getters.
		new Main();
		UIMain main = new UIMain();
		assertSame(main, Main.getInstance());
		assertSame(main, UIMain.getUIInstance());
	}

	@Test
	public void aNewContentRootReplacesTheOldOne()
	{
		JInternalFrame frame = new JInternalFrame();
		RootUI ui = new RootUI(frame);
		// The desktop comes first and the tool bar second, and the menu bar is set on the frame.
		assertArrayEquals(new Component[] {ui.getDesktop(), ui.getToolBar()}, frame.getContentPane().getComponents());
		assertSame(ui.getMenuBar(), frame.getJMenuBar());
		JLabel first = new JLabel("first"), second = new JLabel("second");
		ui.setContentRoot(first);
		// After two replacements only the newest root and the tool bar remain, so each
		// setContentRoot swaps out the previous root rather than adding beside it.
		ui.setContentRoot(second);
		assertArrayEquals(new Component[] {second, ui.getToolBar()}, frame.getContentPane().getComponents());
	}

	@Test
	public void aMaximizedInternalFrameTakesItsCascadePlace() throws Exception
	{
		JDesktopPane desktop = new JDesktopPane();
		// The desktop is given a size because its bounds are the area passed to cascade.
		desktop.setSize(800, 600);
		JInternalFrame first = new JInternalFrame("first", true, true, true), second = new JInternalFrame("second", true, true, true);
		for (JInternalFrame frame : new JInternalFrame[] {first, second}) {
			frame.setBounds(300, 300, 100, 100);
			desktop.add(frame);
			frame.setVisible(true);
		}
		second.setMaximum(true);
		new Cascade().cascade(desktop.getBounds(), new Component[] {first, second});
		// The maximized second frame is expected at (24, 24) with size 704 by 480.
		assertEquals(new Rectangle(24, 24, 704, 480), second.getBounds());
	}
}
