/*
 * A Russian resource table with the same keys as the base bundle, giving Russian labels and tool
 * tips for zooming, slope measuring and coordinate tracing.
 */
package mipt.gui.graph.actions;

import mipt.common.Bundle_ru;

public class GraphSwitcherBundle_ru extends Bundle_ru {
	protected Object[][] initContents() {
		return new Object[][]{
	  	{"zoom",   				 		"Увеличение"},
		{"zoomInitial",   		"Начальный масштаб"},
		{"zoomToolTip",  			"Приблизить график"},
		{"zoomInitialToolTip", "Вернуть начальное приближение"},
		{"slopeMeasure",   		"Измерить наклон"},
		{"slopeMeasureStop",	"Закончить измерение"},
		{"trace",   				 	"Показывать координаты"},
		{"traceStop",	"Не показывать координаты"},
  	};
	}
}
