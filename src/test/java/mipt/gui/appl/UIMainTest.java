package mipt.gui.appl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import org.junit.Test;

import mipt.common.appl.Main;

public class UIMainTest
{
	@Test
	public void aUIMainIsTheMainInstanceToo()
	{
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
		assertArrayEquals(new Component[] {ui.getDesktop(), ui.getToolBar()}, frame.getContentPane().getComponents());
		assertSame(ui.getMenuBar(), frame.getJMenuBar());
		JLabel first = new JLabel("first"), second = new JLabel("second");
		ui.setContentRoot(first);
		ui.setContentRoot(second);
		assertArrayEquals(new Component[] {second, ui.getToolBar()}, frame.getContentPane().getComponents());
	}
}
