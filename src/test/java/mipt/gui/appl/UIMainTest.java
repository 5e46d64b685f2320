package mipt.gui.appl;

import static org.junit.Assert.assertSame;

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
}
