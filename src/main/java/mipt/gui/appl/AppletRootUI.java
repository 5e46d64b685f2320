/*
 * Supplies a JApplet as the root pane container: initApplet creates it, and it is prepared with
 * the content root, toolbar and menu bar on first access. Closing stops the applet and then
 * destroys it.
 */
package mipt.gui.appl;

import javax.swing.JApplet;
import javax.swing.RootPaneContainer;

public class AppletRootUI extends RootUI {

	public AppletRootUI() {
		super();
	}

	public AppletRootUI(JApplet rootComponent) {
		super(rootComponent);
	}


	public void close() {
		JApplet applet = getApplet();
		applet.stop();
		applet.destroy();
	}

	public final RootPaneContainer getRoot() {
		if (root == null)
			root = getApplet();
		return root;
	}


	/**
	 * Returns null if a root that is not an applet was set.
	 */
	public JApplet getApplet() {
		if (root == null) {
			JApplet applet = initApplet();
			prepareRoot(applet);
			root = applet;
		}
		else if (!(root instanceof JApplet))
			return null;
		return (JApplet) root;
	}

	protected JApplet initApplet() {
		return new JApplet();
	}

}
