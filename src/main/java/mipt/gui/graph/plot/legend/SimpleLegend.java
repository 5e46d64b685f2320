/*
 * Two-column legend, a name and one color per curve. Editing that color changes only the curve's
 * line color, and with no dot column setSelectedDot does nothing.
 */
package mipt.gui.graph.plot.legend;

import java.awt.Color;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import mipt.gui.choice.DefaultTableRenderer;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;

public class SimpleLegend extends Legend {

	@Override
	protected void updatePlot(Plot plot, LegendEvent e) {
		int curve = e.getRow();
		CurveStyle style = plot.getCurveStyle(curve);
		// Only column 1 is handled, but the style is still stored back and the plot repainted for
		// any column.
		switch (e.getColumn()) {
			case 1: //Line color
				if (style.lineStyle != null) style.lineStyle.color = (Color)e.getValue();
				break;
		}
		plot.setCurveStyle(style, curve);
		plot.repaint();
	}	

	@Override
	public LegendRow createRow(String rowName, Object dot, Color dotColor, Color lineColor) {
		// Dot color wins over line color; with neither, the default color is taken by the current
		// row count, so the third row added gets color index 2.
		Color color = dotColor;
		if (color == null) color = lineColor;
		if (color == null) {
			int index = getRowCount();
			color = getDefaultColors().getColor(index);
		}
		return new SimpleLegendRow(rowName, color);
	}
	
	@Override
	protected LegendRow createRow(Object[] data) {
		// Reads cells in the order SimpleLegendRow.getRow writes them.
		return new SimpleLegendRow(data[0], (Color)data[1]);
	}
	
	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	protected int getDotColumnIndex() {
		// A negative index makes setSelectedDot return at once.
		return -1;
	}
	
	@Override
	protected TableCellEditor initEditor(int i) {
		// Every column gets the color editor; the name column stays read-only because column 0 is
		// not editable.
		return colorCell;
	}
	
	@Override
	protected String initHeader(int i) {
		switch (i) {
			case 0:
				return bundle.getString("name");
			case 1:
				return bundle.getString("color");
			default:
				return null;
		}
	}
	
	@Override
	protected TableCellRenderer initRenderer(int i) {
		switch (i) {
			case 1: //The cells contains color selector
			{
				return colorCell;
			}
			default: //The cells contains string
			{
				return new DefaultTableRenderer();
			}
		}
	}
	
}
