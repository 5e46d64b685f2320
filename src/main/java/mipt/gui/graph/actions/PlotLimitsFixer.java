package mipt.gui.graph.actions;

import java.awt.event.ActionEvent;

public class PlotLimitsFixer extends AbstractPlotAction {
	protected boolean[] autolimits;
	public void actionPerformed(ActionEvent e) {
        // Any auto limit set means the first press stores them and fixes the limits; the next
        // press restores them.
        boolean al[] = plot.getAutoLimits();
        if (al[0] || al[1] || al[2] || al[3]) {
            autolimits = al;
            plot.setAutolimits(false, false);
        } else if (autolimits != null) {
            // autolimits is only filled by an earlier press, so a first press with all limits
            // fixed has nothing to restore.
            plot.setAutolimits(
                autolimits[0],
                autolimits[1],
                autolimits[2],
                autolimits[3]);
            plot.update();
        }
        plot.repaint();
	}
}
