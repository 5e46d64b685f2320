/*
 * Checks that Menu and MenuBar find buttons and controls by name inside nested submenus, and that
 * ToolBar separators get ToolBarSeparatorUI.
 */
package mipt.gui.controls;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JToolBar;

import org.junit.Test;

import mipt.gui.plaf.ToolBarSeparatorUI;

public class ControlsFaultsTest
{
	@Test
	public void menusFindTheItemsOfTheirSubmenus()
	{
		MenuItem item = new MenuItem("Open");
		item.setName("open");
		Menu sub = new Menu("Recent"), menu = new Menu("File");
		sub.add(item);
		menu.add(sub);
		MenuBar bar = new MenuBar();
		bar.add(menu);
		// The item lies one submenu down, so both the menu and the bar must search below their
		// direct children.
		assertSame(item, menu.getButton("open"));
		assertSame(item, bar.getButton("open"));
		// The submenu is named after it was added, so the lookup uses its current name.
		sub.setName("recent");
		assertSame(sub, menu.getControl("recent"));
		assertSame(sub, bar.getControl("recent"));
		assertSame(item, bar.getControl("open"));
	}

	@Test
	public void toolBarSeparatorsGetTheirOwnLook()
	{
		ToolBar bar = new ToolBar(JToolBar.HORIZONTAL);
		bar.add(new JLabel("tool"));
		bar.addSeparator();
		// Index 1 is the separator because the label was added first.
		Component separator = bar.getComponent(1);
		assertTrue(separator instanceof JToolBar.Separator);
		assertSame(ToolBarSeparatorUI.class, ((JToolBar.Separator)separator).getUI().getClass());
	}
}
