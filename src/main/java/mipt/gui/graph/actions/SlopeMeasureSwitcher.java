/*
 * Switches the slope-measuring regime on and off for a graph. It supplies a SlopeMeasureController
 * as the mouse controller, a cursor to show while the regime is active, and start and stop labels
 * read from a resource bundle.
 */
package mipt.gui.graph.actions;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;

import mipt.gui.BundleLocale;
import mipt.gui.graph.Graph;

public class SlopeMeasureSwitcher extends GraphRegimeSwitcher {

	/**
	 * The labels are read once, when the class loads, so a missing key makes class initialization
	 * fail with MissingResourceException.
	 */
	private static ResourceBundle bundle =
		BundleLocale.getBundle(bundleName);
	public static final String ACTION =
		bundle.getString("slopeMeasure");	
	protected static final String ACTION_STOP =
		bundle.getString("slopeMeasureStop");

	public SlopeMeasureSwitcher() {
	}
	public SlopeMeasureSwitcher(Graph _gr) {
		super(_gr);
	}
	protected GraphMouseMotionController initController(Graph _gr) {
		return new SlopeMeasureController(_gr);	
	}
	public void actionPerformed(ActionEvent ae) {
		super.actionPerformed(ae);
	}
	
	protected Cursor getActiveCursor() {
		// If loading the named system cursor throws, a predefined north-east resize cursor is used
		// instead.
		try {
			return Cursor.getSystemCustomCursor(
				"LinkDrop.32x32");
		} catch (Exception e) {
			return Cursor.getPredefinedCursor(
				Cursor.NE_RESIZE_CURSOR);
		}
	}	
	public String setRegimeTo(AbstractButton item) {
		// While the regime is active the item shows the stop text, otherwise the start text.
		item.setText(isActive() ? ACTION_STOP : ACTION);
		return item.getText();
	}
	public Icon getDefaultRegimeIcon() {
		return null;
	}
	public String getDefaultRegimeLabel() {
		return ACTION;
	}

}
