/*
 * Draws dotted crosshair lines and coordinates at the cursor. When a function is set and the
 * cursor's data x lies within the function's x range, the horizontal line follows the function's
 * value at that x instead of the cursor's y. Mouse moves are routed to the drag handler, so
 * tracing also works with no button pressed.
 */
package mipt.gui.graph.actions;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.function.Function;
import mipt.gui.graph.primitives.LineStyle;

public class TraceController extends MeasureController {
	
	protected LineStyle style = new LineStyle(Color.green, 0, LineStyle.DOT_LINE);
	protected Function function = null;

	public TraceController() {}

	public TraceController(Graph _gr) {
		super(_gr);
	}

	public final Function getFunction() {
		return function;
	}
	public void setFunction(Function _function) {
		function = _function;
	}
	
	protected void drawDragShape(Point p) {
		int x = p.x, y;
		double yReal;
		
		// Pixel-to-data mapping: with r.minX=0, r.x=50, r.scaleX=10 and x=80, xReal = 0 + 30/10 =
		// 3.0.
		double xReal = r.minX + (x - r.x) / r.scaleX;
		if (function == null || xReal > function.getMaxX() || xReal < function.getMinX()) { 
			y = p.y;
			yReal = r.minY - (y - r.y) / r.scaleY;
		} else {
			// trace along the plot
			yReal = function.getValue(xReal);
			// This is the inverse mapping for y. Screen y grows downward, so a larger yReal gives
			// a smaller pixel y.
			y = r.y - (int) ((yReal - r.minY) * r.scaleY);
		}
		GraphUtils.drawVerLine(r.gr, x, r.y - r.height, r.height, style);
		GraphUtils.drawHorLine(r.gr, r.x, y, r.width, style);
		drawCoordinates(x, y, xReal, yReal);			
	}
	public void mouseDragged(MouseEvent e) {
		super.mouseDragged(e);
	}	
	public void mouseMoved(MouseEvent e) {
		super.mouseDragged(e);
	}	
	
	protected void initDrag() {
		r.gr = graph.getGraphics();
		r.gr.setXORMode(Color.magenta);
		r.gr.setColor(style.color);
	}
}
