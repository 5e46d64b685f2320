/*
 * Supplies the English texts for the plot and curve property editors by overriding initContents of
 * Bundle_en with key and displayed-text pairs. The editors look texts up by these keys, and the
 * Russian bundle lists the same keys in the same order.
 */
package mipt.gui.graph.options;

import mipt.common.Bundle_en;

/**
 * English localization for Plot and Curve property editors
 */
public class GraphPropertiesBundle extends Bundle_en
{
	/**
	 * Each row is a two-element array, key first and displayed text second, which is the layout
	 * ListResourceBundle uses. A new array is built on every call. Several keys share one
	 * displayed text, such as "Style" for the style labels. The arrow and line styles use keys
	 * numbered 1 to 4.
	 */
	@Override
	protected Object[][] initContents()
	{
		return new Object[][] {
				{"Window title", "Plot properties"},
				{"Plot properties files", "Plot properties files"},
				{"Ok command", "Ok"},
				{"Cancel command", "Cancel"},
				{"Apply command", "Apply"},
				{"Load command", "Open..."},
				{"Save command", "Save"},
				{"Save as command", "Save As..."},
				{"File menu title", "File"},
				{"Axes panel title", "Axes"},
				{"General panel title", "General properties"},
				{"Horizontal panel title", "Horizontal axis"},
				{"Vertical panel title", "Vertial axis"},
				{"Curves panel title", "Plot curves"},
				{"Axes arrows title", "Arrow"},
				{"Axes lines title", "Line"},
				{"Style label", "Style"},
				{"Width label", "Width"},
				{"Height label", "Height"},
				{"Arrow style 1", "(none)"},
				{"Arrow style 2", "Filled arrow"},
				{"Arrow style 3", "Two lines arrow"},
				{"Arrow style 4", "Three lines arrow"},
				{"Minor tick editor title", "Minor tick"},
				{"Major tick editor title", "Major tick"},
				{"Labels editor title", "Labels"},
				{"Background editor title", "Background"},
				{"Color chooser label", "Color"},
				{"Curve selection label", "Curve"},
				{"Point count label", "Point count"},
				{"Skip count label", "Skip count"},
				{"Apply to all command", "Apply to all"},
				{"The curve editor panel title", "Curve"},
				{"Dot style title", "Dot"},
				{"Line style title", "Line"},
				{"Color policy box label", "Override linestyle"},
				{"Color policy label", "Color policy"},
				{"Additional panel title", "Additional options"},
				{"Dot style label", "Style"},
				{"Dot size label", "Size"},
				{"Fill box label", "Fill"},
				{"Decimal count label", "Decimal"},
				{"Line style label", "Style"},
				{"Line thickness label", "Thickness"},
				{"Line style 1", "Solid line"},
				{"Line style 2", "Dash line"},
				{"Line style 3", "Dot line"},
				{"Line style 4", "Dash-dot line"},
				{"Tick count label", "Tick count"},
				{"Tick lenght label", "Tick lenght"},
				{"Inner part box label", "Inner part"},
				{"Outer part box label", "Outer part"},
				{"Grid style title", "Grid"},
				{"Show grid box label", "Show grid"},
		};
	}
}
