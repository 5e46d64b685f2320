/*
 * Holds an application's top-level Swing container and the parts placed into it: a content root in
 * the center (by default a transparent desktop pane), a toolbar and a menu bar. An overridable
 * init method creates each part on its first get, and prepareRoot installs them all into a root.
 * The frame and applet subclasses override getRoot to build their own root the same way.
 */
package mipt.gui.appl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JApplet;
import javax.swing.JDesktopPane;
import javax.swing.JToolBar;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import mipt.gui.controls.MenuBar;
import mipt.gui.controls.ToolBar;

public class RootUI {

	protected RootPaneContainer root = null;
	private Component contentRoot = null;

	private ToolBar toolBar = null;
	private MenuBar menuBar = null;
	
	

	public RootUI() {
		super();
	}

	public RootUI(RootPaneContainer root) {
		this.setRoot(root);
	}



	public boolean isApplet() {
		return (root instanceof JApplet);
	}



	public void close() {}



	/**
	 * The content root is added first, so the toolbar, if any, ends up at index 1 of the content
	 * pane, which getCurrentToolBarSide relies on.
	 */
	public void prepareRoot(RootPaneContainer root) {
		root.getContentPane().add(getContentRoot(),
				"Center"
				);

		ToolBar bar = getToolBar();
		if (bar != null)
			root.getContentPane().add(bar, getToolBarSide(bar));

		MenuBar menuBar = getMenuBar();
		if (menuBar != null)
			root.getRootPane().setJMenuBar(menuBar);
	}
	




	public final Component getContentRoot() {
		if (contentRoot == null)
			contentRoot = initContentRoot();
		return contentRoot;
	}

	protected Component initContentRoot() {
		return initDesktop();
	}

	/**
	 * Once a root exists, the old content root is removed and the root is prepared again.
	 */
	public void setContentRoot(Component contentRoot) {
		if (root != null && this.contentRoot != null)
			root.getContentPane().remove(this.contentRoot);
		this.contentRoot = contentRoot;
		if (root != null)
			prepareRoot(root);
	}



	protected JDesktopPane initDesktop() {
		JDesktopPane desktop = new JDesktopPane();
		desktop.setOpaque(false);
		return desktop;
	}

	/**
	 * Works only while the content root is a JDesktopPane, as initContentRoot creates by default.
	 */
	public JDesktopPane getDesktop() {
		return (JDesktopPane) getContentRoot();
	}



	public RootPaneContainer getRoot() {
		return root;
	}

	/**
	 * Prepares the root at once; the content root is created then if there is none yet.
	 */
	public void setRoot(RootPaneContainer root) {
		this.root = root;
		prepareRoot(root);
	}

	public final Component getRootComponent() {
		return (Component) getRoot();
	}
	
	/**
	 * Unlike setRoot, this does not call prepareRoot, so the parts are not installed into the new
	 * root.
	 */
	public void setRootComponent(Component rootComponent) {
		if (rootComponent instanceof RootPaneContainer)
			this.root = (RootPaneContainer) rootComponent;
		else
			throw new IllegalArgumentException("Only RootPaneContainer " +
					"can be set to RootUI");
	}

	


	public final ToolBar getToolBar() {
		if (toolBar == null)
			toolBar = initToolBar();
		return toolBar;
	}

	protected ToolBar initToolBar() {
		return new ToolBar(SwingConstants.HORIZONTAL, "");
	}


	public void setToolBar(ToolBar toolBar) {
		this.toolBar = toolBar;
	}


	protected String getToolBarSide(JToolBar bar) {
		return (bar.getOrientation() == SwingConstants.HORIZONTAL) ? BorderLayout.NORTH :
			BorderLayout.WEST;
	}



	/**
	 * Infers where the toolbar is docked from the bounds of the content pane's second component.
	 * If it is wider than tall, it is south when its top is below y 10 and north otherwise; if
	 * not, it is east when its left edge is past x 10 and west otherwise. For example, x 0, y 420,
	 * width 600, height 30 gives SOUTH, and fewer than two components give NORTH.
	 */
	public String getCurrentToolBarSide(Container contentPane) {
		String toolBarSide = BorderLayout.NORTH;
		if (contentPane.getComponentCount() > 1) {
			Rectangle bounds = contentPane.getComponent(1).getBounds();
			if (bounds.width > bounds.height)
				if (bounds.y > 10)
					toolBarSide = BorderLayout.SOUTH;
				else
					toolBarSide = BorderLayout.NORTH;
			else {
				if (bounds.x > 10)
					toolBarSide = BorderLayout.EAST;
				else
					toolBarSide = BorderLayout.WEST;
			}
		}
		return toolBarSide;
	}
	





	public final MenuBar getMenuBar() {
		if (menuBar == null)
			menuBar = initMenuBar();
		return menuBar;
	}

	protected MenuBar initMenuBar() {
		return new MenuBar();
	}


	public void setMenuBar(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

}
