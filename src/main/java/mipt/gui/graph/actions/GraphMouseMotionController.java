package mipt.gui.graph.actions;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphException;
import mipt.gui.graph.GraphListener;
import mipt.gui.graph.GraphRegion;

/** Обработчик движений и нажатий мыши на графике.
 * Реализует базовые функции рисования фигур при перетаскивании и обработку движений мыши.
 */
public abstract class GraphMouseMotionController implements MouseListener, MouseMotionListener,
															GraphListener {
	protected GraphListener nextGraphListener = null;
	protected Cursor oldCursor = null;
	protected Cursor cursor;

	/** Текущие положение и размеры координатной системы на графике. */
	protected GraphRegion r;
	protected Graph graph;
	/** Текущая точка графика. */
	protected Point curPoint;
	/** Координаты мыши в начале и конце перемещения. */
	protected int x0, y0, x1, y1;
	
	public GraphMouseMotionController() {
	}

	public GraphMouseMotionController(Graph gr) {
	  setGraph(gr);
	}

	public final Graph getGraph() {
		return graph;
	}

	/** Метод рисования комбинированной фигуры.
	 * Повторный вызов метода с тем же параметром должен удалять нарисованное.
	 * @param p Точка, заданная положением мыши.
	 */
	protected abstract void drawDragShape(Point p);
	/** Инициализация параметров контроллера перед началом рисования.
	 */
	protected abstract void initDrag();

	protected final boolean isMouseUp(MouseEvent e) {
		return ((e.getModifiersEx() & InputEvent.BUTTON1_DOWN_MASK)
					!= InputEvent.BUTTON1_DOWN_MASK)
					&& ((e.getModifiersEx() & InputEvent.BUTTON2_DOWN_MASK)
					!= InputEvent.BUTTON2_DOWN_MASK)
					&& ((e.getModifiersEx() & InputEvent.BUTTON3_DOWN_MASK)
					!= InputEvent.BUTTON3_DOWN_MASK);
	}

	protected boolean isDragForbidden(MouseEvent e) {
		// Dragging needs the region from updateGraphRegion; the right button is excluded because
		// it opens the popup menu.
		return r == null || (e.getButton() == MouseEvent.BUTTON3) || ((e.getModifiersEx() & MouseEvent.BUTTON3_DOWN_MASK)
				== MouseEvent.BUTTON3_DOWN_MASK);
		
	}
	/** MouseMotionListener.
	 */
	public void mouseDragged(MouseEvent e) {
		if (isDragForbidden(e)) return;
		Point p = e.getPoint();
		initDrag();
		/** Удаление предыдущей фигуры.
		*/
		if (curPoint != null) {
			drawDragShape(curPoint);
		}
		/** Рисование новой фигуры.
		*/
		drawDragShape(p);
		// Restore normal paint mode after the toggling draws so that later painting is not
		// affected.
		r.gr.setPaintMode();
		curPoint = p;
	}
	/** MouseMotionListener.
	 */
	public void mouseMoved(MouseEvent e) { }

	/** MouseListener.
	 */
	public void mouseClicked(MouseEvent e) { }
	/** MouseListener.
	 */
	public void mouseEntered(MouseEvent e) {
		if (isDragForbidden(e)) return;
		// On entering the graph nothing is drawn yet, so there is no old shape to erase.
		curPoint = null;
	}
	/** MouseListener.
	 */
	public void mouseExited(MouseEvent e) {
		if (isDragForbidden(e)) return;
		mouseMoveComplete(e);
	}
	/** MouseListener.
	 */
	public void mousePressed(MouseEvent e) {
		if (isDragForbidden(e)) return;
		x0 = e.getX();
		y0 = e.getY();
		curPoint = e.getPoint();
	}
	/** MouseListener.
	 */
	public void mouseReleased(MouseEvent e) {
		if (isDragForbidden(e)) return;
		mouseMoveComplete(e);
		mouseReleased();
	}

	/** Завершение рисования.
	 */
	public void mouseMoveComplete(MouseEvent e) {
		initDrag();
		// Erase the last shape before finishing the gesture; x1,y1 keep the end point for
		// mouseReleased.
		if (curPoint != null) {
			drawDragShape(curPoint);
		}
		r.gr.setPaintMode();
		curPoint = null;
		x1 = e.getX();
		y1 = e.getY();
	}

	/** Вызывается при отпускании мыши и завершении рисования.
	 */
	protected abstract void mouseReleased();

	public void setGraph(Graph newGraph) {
		graph = newGraph;
		// Chain the previous listener, unless it is a ZoomController already chaining to this one,
		// so that calling setGraph again does not make a listener cycle.
		if (!(newGraph.getGraphListener() instanceof ZoomController) || (((ZoomController)newGraph.getGraphListener()).nextGraphListener != this))
			nextGraphListener = newGraph.getGraphListener();
		// This controller becomes the graph's listener and forwards limits and region updates down
		// the chain.
		graph.setGraphListener(this);
		try {
			// The region may not be known yet, so an exception from initDrag is swallowed here;
			// initDrag runs again before each drag.
			initDrag();
		} catch (Exception e) {
		}
	}
	
	public void setXLimits(double m, double M) throws GraphException {
		if (nextGraphListener != null) {
			nextGraphListener.setXLimits(m, M);
		}
	}
	
	public void setYLimits(double m, double M) throws GraphException {
		if (nextGraphListener != null) {
			nextGraphListener.setYLimits(m, M);
		}
	}

	public void updateGraphRegion(GraphRegion rgn) {
		r = rgn;
		if (nextGraphListener != null) {
			nextGraphListener.updateGraphRegion(rgn);
		}
	}

	public Cursor getOldCursor() {
		// Ask down the chain so the cursor saved by the first controller is the one that gets
		// restored.
		return nextGraphListener instanceof GraphMouseMotionController?
				((GraphMouseMotionController)nextGraphListener).getOldCursor():
				oldCursor;
	}
	
	public void setCursor(Cursor cursor, boolean storeCurrent) {
		// With storeCurrent false, the old cursor already saved is kept.
		if (storeCurrent) oldCursor = getGraph().getCursor();
		this.cursor = cursor;
		getGraph().setCursor(cursor);
	}
}
