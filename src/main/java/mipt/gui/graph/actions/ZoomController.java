/*
 * Implements rubber-band zooming. Plain mouse moves draw the cursor coordinates, and dragging
 * draws a rectangle between x0,y0 and the cursor. On release, the rectangle's corners are
 * converted to data units and become the graph's new x and y limits. XOR mode lets a second
 * drawing of the same shape erase it.
 */
package mipt.gui.graph.actions;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;

import mipt.gui.graph.Graph;

public class ZoomController extends MeasureController {
	public double newXmin, newXmax, newYmin, newYmax;
	public ZoomController() {}
	public ZoomController(Graph _gr) {
		super(_gr);
	}
	public void mouseMoveComplete(MouseEvent e) {
		if (e.getID() != MouseEvent.MOUSE_RELEASED && isMouseUp(e)) return;
		super.mouseMoveComplete(e);
	}
	public void mouseMoved(MouseEvent e) {
		if (isDragForbidden(e)) return;
		Point p = e.getPoint();
		initDrag();
		// erase old
		if (curPoint != null) drawMoveShape(curPoint);
		drawMoveShape(p);
		r.gr.setPaintMode();
		curPoint = p;
	}
	protected void drawMoveShape(Point p) {
		drawCoordinates(p.x, p.y);
	}

	protected void drawDragShape(Point curPoint) { 
		drawCoordinates(curPoint.x, curPoint.y);				
		int x = x0, y = y0, 
			w = curPoint.x - x, 
			h = curPoint.y - y;
		// drawRect needs a non-negative size, so a drag from (100,100) to (60,80) is drawn at
		// (60,80) with size 40x20.
		if (w < 0) {
			w = -w; x = curPoint.x;
		}
		if (h < 0) {
			h = -h; y = curPoint.y;
		}
		r.gr.drawRect(x, y, w, h);
	}

	protected void initDrag() {
		r.gr = graph.getGraphics();
		r.gr.setXORMode(Color.red);
		r.gr.setColor(Color.blue.brighter().brighter());
	}
	
	public void mouseReleased() {
		// compute new minX maxX minY maxY
		newXmin = r.minX + (x0 - r.x) / r.scaleX;
		newXmax = r.minX + (x1 - r.x) / r.scaleX;
		newYmin = r.minY - (y0 - r.y) / r.scaleY;
		newYmax = r.minY - (y1 - r.y) / r.scaleY;
		
		// The drag can run in any direction, and the y axis is flipped, so the bounds are put back
		// in order.
		if (newYmin > newYmax) {
			double a = newYmax;
			newYmax = newYmin;
			newYmin = a;
		}
		if (newXmin > newXmax) {
			double a = newXmax;
			newXmax = newXmin;
			newXmin = a;
		}
		// A selection with zero width or zero height, as from a click without dragging, leaves the
		// limits unchanged.
		if (newYmin == newYmax || newXmin == newXmax) return;
		graph.setXLimits(newXmin, newXmax);
		graph.setYLimits(newYmin, newYmax);
		graph.repaint();
	
	}
}
