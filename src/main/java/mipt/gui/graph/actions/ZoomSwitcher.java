/*
 * Switches zoom mode on and off and keeps a button's label, icon and tooltip in step with it.
 * Activating stores the graph's current x and y limits, and deactivating writes them back, so the
 * second press returns to the initial view. Labels and icons come from the given bundle and icon
 * factory, or from the default bundle; tooltips are optional. The button is either created lazily
 * or supplied from outside, and in both cases this switcher registers itself as its action
 * listener.
 */
package mipt.gui.graph.actions;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;

import mipt.gui.BundleLocale;
import mipt.gui.IconFactory;
import mipt.gui.graph.Graph;

public class ZoomSwitcher extends GraphRegimeSwitcher {

	/**
	 * This size is applied when the button is created; setButtonPreferredSize also updates a
	 * button that already exists.
	 */
	protected Dimension buttonPreferredSize = new Dimension(150, 26);

	protected static final String zoom = "zoom";
	protected static final String zoomInitial = "zoomInitial";
	public static String ACTION = BundleLocale.getBundle(
		bundleName).getString(zoom);

	private String zoomToolTip, zoomInitialToolTip;
	
	protected JButton zoomButton;

	/**
	 * These hold the limits stored when zoom mode is activated and are read back when it is
	 * deactivated.
	 */
	private double x0, y0, x1, y1;

	private String zoomLabel, zoomInitialLabel;
	private Icon zoomIcon, zoomInitialIcon;



	public ZoomSwitcher() {
		this(null);
	}
	
	public ZoomSwitcher(Graph _gr) {
		// A null bundle makes the three-argument constructor use the default bundle.
		this(_gr, null, null);
	}
	
	public ZoomSwitcher(Graph _gr, ResourceBundle b, IconFactory icons) {
		setGraph(_gr);
				
		ResourceBundle bundle = (b != null) 
			? b : BundleLocale.getBundle(bundleName);
		zoomLabel = bundle.getString(zoom);
		zoomInitialLabel = bundle.getString(zoomInitial);
		zoomIcon = getIcon(icons, zoom);
		zoomInitialIcon = getIcon(icons, zoomInitial);
		
		// If only the first key is present, zoomInitialToolTip stays null, and setting a null
		// tooltip turns the tooltip off while zoom mode is active.
		try {
			// tool tips are optional
			zoomToolTip = bundle.getString("zoomToolTip");
			zoomInitialToolTip = bundle.getString("zoomInitialToolTip");
		} catch (MissingResourceException e) {}
	
		
	}
	protected GraphMouseMotionController initController(Graph gr) {
		return new ZoomController(gr);	
	}
	
	public final JButton getZoomButton() {
		if (zoomButton == null) zoomButton = initZoomButton();
		return zoomButton;
	}
	protected JButton initZoomButton() {
		zoomButton = new JButton(zoomLabel, zoomIcon);
		zoomButton.setPreferredSize(buttonPreferredSize);
		zoomButton.setToolTipText(zoomToolTip);
		zoomButton.addActionListener(this);
		return zoomButton;
	}
	public void setZoomButton(JButton _zoomButton) {
		zoomButton = _zoomButton;
		// _zoomButton must be non-null; the button is not given the preferred size the way a
		// lazily created one is.
		_zoomButton.addActionListener(this);
	}
	public void setButtonPreferredSize(Dimension preferredSize) {
		buttonPreferredSize = preferredSize;
		if (zoomButton != null) {
			zoomButton.setPreferredSize(preferredSize);
		}
	}
	public void actionPerformed(ActionEvent ae) {
		super.actionPerformed(ae);
		// A true active state stores the limits and shows the initial-zoom label, icon and
		// tooltip; a false one restores the limits and shows the zoom ones.
		setGraphState(active);
		if (active) {
			getZoomButton().setIcon(zoomInitialIcon);
			zoomButton.setText(zoomInitialLabel);
			zoomButton.setToolTipText(zoomInitialToolTip);
		} else {
			getZoomButton().setIcon(zoomIcon);
			zoomButton.setText(zoomLabel);
			zoomButton.setToolTipText(zoomToolTip);
		}
	}
	protected void setGraphState(boolean set) {
		if (set) {
			// The array is read as minimum x, maximum x, minimum y, maximum y.
			double[] minmax = getGraph().getMinMaxXY();
			x0 = minmax[0];
			x1 = minmax[1];
			y0 = minmax[2];
			y1 = minmax[3];
		} else {
			// An axis is restored only if its stored range is non-empty. If zoom mode was never
			// activated, both bounds are still 0, so only a repaint happens.
			if (x0 < x1) {
				getGraph().setXLimits(x0, x1);
			}
			if (y0 < y1) {
				getGraph().setYLimits(y0, y1);
			}
			getGraph().repaint();			
		}
	}
	
	protected Cursor getActiveCursor() {
		try {
			return Cursor.getSystemCustomCursor(
				"MoveDrop.32x32");
		} catch (Exception e) {
			return Cursor.getPredefinedCursor(
				Cursor.MOVE_CURSOR);
		}
	}
	final public Icon getDefaultRegimeIcon() {
		return zoomIcon;
	}

	final public String getDefaultRegimeLabel() {
		return zoomLabel;
	}
	public String setRegimeTo(AbstractButton item) {
		item.setText(active ? zoomInitialLabel : zoomLabel);
		item.setIcon(active ? zoomInitialIcon : zoomIcon);
		// The result is the zoom button's text, not the item's, and asking for it creates the
		// button if it does not exist yet.
		return getZoomButton().getText();
	}
}
