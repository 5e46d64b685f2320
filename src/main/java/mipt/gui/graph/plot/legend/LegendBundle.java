/*
 * English texts for the legend column headers, looked up by key; SimpleLegend uses "color".
 */
package mipt.gui.graph.plot.legend;

import mipt.common.Bundle_en;

public class LegendBundle extends Bundle_en {

	/** Returns the contents of the LegendBundle. */
    @Override
	protected Object[][] initContents() {
        return new Object[][] {
			{"name", "Name"},
			{"dot", "Symbol"},
			{"dotcolor", "Symbol color"},
			{"linecolor", "Line color"},
			{"color", "Color"}
        };
    }
}
