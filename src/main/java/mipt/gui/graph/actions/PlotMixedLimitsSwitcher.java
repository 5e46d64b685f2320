package mipt.gui.graph.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;

/**
 * Switches a plot whose automatic limits are mixed (one end of an axis automatic, the other not)
 * to all automatic limits, and back to the former flags and limits.
 */
public class PlotMixedLimitsSwitcher extends AbstractPlotAction {
	protected boolean[] autolimits;
	protected double[] limits;
	private boolean on = false;

	public void actionPerformed(ActionEvent e) {
		// The check box of the menu tells the new state; any other source toggles it.
		on = e.getSource() instanceof AbstractButton ? ((AbstractButton)e.getSource()).isSelected() : !on;
		if (on) {
			// The flags and limits are saved before switching, for the way back.
			autolimits = plot.getAutoLimits();
			limits = plot.getMinMaxXY();
			plot.setAutolimits(true, true, true, true);
			plot.update();
		} else if (autolimits != null) {
			plot.setAutolimits(autolimits[0], autolimits[1], autolimits[2], autolimits[3]);
			plot.setXLimits(limits[0], limits[1]);
			plot.setYLimits(limits[2], limits[3]);
			plot.update();
		}
		plot.repaint();
	}
}
