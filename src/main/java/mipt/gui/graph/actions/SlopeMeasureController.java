/*
 * Measures the slope of a dragged line. While dragging, it draws a segment in XOR mode from x0,y0
 * to the cursor and prints the segment's slope in data units near its midpoint. initDrag has to
 * run before drawing, because it sets up the graphics that r.gr draws with.
 */
package mipt.gui.graph.actions;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Point;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;
import mipt.gui.graph.Graph;

public class SlopeMeasureController extends MeasureController {
	
	public SlopeMeasureController() {}

	public SlopeMeasureController(Graph _gr) {
		super(_gr);
	} 

	protected DoubleFormat initDoubleFormat() {
		return new DoubleFormatter.FractionalFormat(2, true);
	}
	protected void drawDragShape(Point curPoint) {
		int x = curPoint.x, y = curPoint.y;
		r.gr.drawLine(x0, y0, x, y);
		FontMetrics fm = getGraph().getFontMetrics(
			getGraph().getFont());
		String s = getDoubleFormat().format(getSlope(x0, y0, x, y));
		// Centres the text on the segment's midpoint: x0=100, x=200 and a 40-pixel-wide string
		// give (200+100-40)/2 = 130; y is shifted up by half the font height in the same way.
		x = (x + x0 - fm.stringWidth(s)) / 2;
		y = (y + y0 - fm.getHeight()) / 2;
		r.gr.drawString(s, x, y);			
	}
	protected double getSlope(int x0, int y0, int x, int y) {
		x -= x0;
		// Pixel y grows downward, so y0 - y makes an upward drag positive; dividing each pixel
		// offset by its axis scale turns the ratio into data units.
		y = y0 - y;
		if (x0 < 0) y = -y;
		return r.scaleX * y / (r.scaleY * x);
	}
	
	protected void initDrag() {
		r.gr = graph.getGraphics();
		r.gr.setXORMode(Color.magenta);
		r.gr.setColor(Color.cyan);
	}
}
