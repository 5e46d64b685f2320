/*
 * Switches the trace regime on and off. It creates a TraceController as the mouse controller and
 * hands it the function to follow, wrapped in a ScaledFunction whenever the graph has an x or a y
 * scale. The labels come from a resource bundle, and a system cursor is used with a fallback.
 */
package mipt.gui.graph.actions;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;

import mipt.gui.BundleLocale;
import mipt.gui.graph.Graph;
import mipt.gui.graph.function.Function;
import mipt.gui.graph.function.ScaledFunction;

public class TraceSwitcher extends GraphRegimeSwitcher {

	private static ResourceBundle bundle =
		BundleLocale.getBundle(bundleName);

	public static final String ACTION =
		bundle.getString("trace");	
	protected static final String ACTION_STOP =
		bundle.getString("traceStop");

	public TraceSwitcher() {
	}
	public TraceSwitcher(Graph _gr) {
		super(_gr);
	}
	public void setFunction(Function function) {
		// A graph has to be set before this is called, because its scales are read here. Both
		// scales are passed on even when only one of them is non-null.
		Graph g = getGraph();
		if (g.getYScale() != null || g.getXScale() != null) {
			function = new ScaledFunction(function, g.getXScale(), g.getYScale());		
		}
		((TraceController) getController()).setFunction(function);
	}
	protected GraphMouseMotionController initController(Graph _gr) {
		return new TraceController(_gr);	
	}
	public void actionPerformed(ActionEvent ae) {
		super.actionPerformed(ae);
	}
	
	/**
	 * If the named system cursor throws, the standard crosshair cursor is used instead.
	 */
	protected Cursor getActiveCursor() {
		try {
			return Cursor.getSystemCustomCursor(
				"CopyDrop.32x32");
		} catch (Exception e) {
			return Cursor.getPredefinedCursor(
				Cursor.CROSSHAIR_CURSOR);
		}
	}	
	public String setRegimeTo(AbstractButton item) {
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
