/*
 * An English resource table that maps keys for zooming, slope measuring and coordinate tracing to
 * labels and tool tips, each with a start label and a stop or reset label.
 */
package mipt.gui.graph.actions;

import mipt.common.Bundle_en;

public class GraphSwitcherBundle extends Bundle_en {
	protected Object[][] initContents() {
		return new Object[][]{
	  	{"zoom",   				 		"Zooming"},
		{"zoomInitial",   		"Initial size"},
		{"zoomToolTip",  			"Click this button to zoom graph"},
		{"zoomInitialToolTip", "Click this button to set the initial size of the graph"},
		{"slopeMeasure",   		"Measure line slope"},
		{"slopeMeasureStop",	"Stop slope measuring"},
		{"trace",   				 	"Trace coordinates"},
		{"traceStop",	"Stop tracing coordinates"},
  	};
	}
}
