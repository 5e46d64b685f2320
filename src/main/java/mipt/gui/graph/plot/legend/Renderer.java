/*
 * Serves as the renderer for lists and tables with one label: each render call stores the cell
 * value and picks the selection or normal background. Painting fills that background and then
 * draws the value only if it is a Dot, centred in the cell.
 */
package mipt.gui.graph.plot.legend;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.dots.DotPrototype;

/**
 * Shows a dot, centred, in a list or a table cell.
 */
public class Renderer extends JLabel implements ListCellRenderer, TableCellRenderer {
	private Object value;

	public Renderer() {
		setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
		this.value = value;
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		return this;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
		this.value = value;
		setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
		return this;
	}

	public Dimension getPreferredSize() {
		// A DotPrototype with a size uses it, anything else 8x8; 8 pixels are added each way, so a
		// 10x6 dot asks for 18x14.
		Dimension size = value instanceof DotPrototype && ((DotPrototype)value).size != null
			? ((DotPrototype)value).size : new Dimension(8, 8);
		return new Dimension(size.width + 8, size.height + 8);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		// The background is filled by hand, so cells holding no Dot still show the selection
		// colour.
		g.fillRect(0, 0, getWidth(), getHeight());
		if(value instanceof Dot)
			((Dot)value).paint(g, getWidth() / 2, getHeight() / 2);
	}
}
