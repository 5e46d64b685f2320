package mipt.gui.graph.primitives;

import java.awt.Color;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;

/**
 * Zone with a text drawn inside it: at the left of a horizontal zone, at the top of a vertical one.
 * The text is left out when the zone is narrower than it.
 */
public class TextZone extends Zone
{
	private String text;
	private Color textColor;

	public TextZone(double max, Color color, String text, Color textColor)
	{
		super(max, color);
		this.text = text;
		this.textColor = textColor;
	}

	public void paint(GraphRegion rgn, int whatEdge, boolean horizontal, double max, double min)
	{
		// The zone is painted first, so the text goes over it.
		super.paint(rgn, whatEdge, horizontal, max, min);
		// For a negative whatEdge only the zone is painted.
		if(whatEdge < 0 || text == null)
			return;
		Color c = rgn.gr.getColor();
		rgn.gr.setColor(textColor);
		int width = rgn.fm.stringWidth(text);
		if(horizontal)
		{
			int top = GraphUtils.getY(rgn, max), bottom = GraphUtils.getY(rgn, min);
			// The text needs at least the font ascent of height. With top 100, bottom 120 and
			// ascent 10, the baseline is at 115, centred; it sits 4 pixels from the left edge.
			if(bottom - top >= rgn.fm.getAscent())
				rgn.gr.drawString(text, rgn.x + 4, (top + bottom + rgn.fm.getAscent()) / 2);
		}
		else
		{
			int left = GraphUtils.getX(rgn, min), right = GraphUtils.getX(rgn, max);
			// Centred across the zone, just below the top row, rgn.y - rgn.height.
			if(right - left >= width)
				rgn.gr.drawString(text, (left + right - width) / 2, rgn.y - rgn.height + rgn.fm.getAscent() + 2);
		}
		// The caller's colour is restored.
		rgn.gr.setColor(c);
	}
}
