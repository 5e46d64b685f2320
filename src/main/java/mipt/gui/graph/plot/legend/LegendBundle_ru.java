/*
 * Russian texts for the same keys; it extends Bundle_ru, not LegendBundle, so every key is
 * repeated here.
 */
package mipt.gui.graph.plot.legend;

import mipt.common.Bundle_ru;

public class LegendBundle_ru extends Bundle_ru {

	/** Returns the contents of the LegendBundle. */
	protected Object[][] initContents() {
        return new Object[][] {
			{"name", "Имя"},
			{"dot", "Символ"},
			{"dotcolor", "Цвет символа"},
			{"linecolor", "Цвет линии"},
			{"color", "Цвет"}
        };
    }
}
