package mipt.gui.graph.actions;

import java.awt.FontMetrics;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;
import mipt.gui.graph.Graph;

/** Общий класс для контроллеров, измеряющих значения на графике.
 * Имеет формат вывода значений DoubleFormat.
 */
public abstract class MeasureController extends GraphMouseMotionController {
	private DoubleFormat doubleFormat;

	public MeasureController() {
	}

	public MeasureController(Graph gr) {
	  super(gr);
	}

	/** Нахождение подходящего формата двойных чисел для надписи координаты по оси X или Y.
	 * Если формат оси графика целочисленный или имеет нулевой размер, используется он;
	 * иначе используется формат контроллера.
	 */
	public DoubleFormat getFormat(boolean isX) {
		DoubleFormat axisFormat = isX? getGraph().getXAxisFormat().doubleFormat: getGraph().getYAxisFormat().doubleFormat;
		// Example: an axis with an integer format, or a format of size 0, is used as is; any other
		// axis uses the controller format.
		if (!(axisFormat instanceof DoubleFormatter.IntRoundFractionalFormat)
				&& (axisFormat.getSize() != 0)) return getDoubleFormat();
		return axisFormat;
	}

	public final DoubleFormat getDoubleFormat() {
		if (doubleFormat == null)
			doubleFormat = initDoubleFormat();
		return doubleFormat;
	}

	/** Формат надписей координат рядом с курсором мыши.
	 */
	protected DoubleFormat initDoubleFormat() {
	  return new DoubleFormatter.Fractional9Format(3, 2, true);
	}

	public void setDoubleFormat(DoubleFormat doubleFormat) {
		this.doubleFormat = doubleFormat;
	}

	/** Вызывается при отпускании мыши и завершении рисования.
	 */
	public void mouseReleased() {
	}

	/** Отрисовка координат текущей точки по положению курсора мыши.
	 */
	protected void drawCoordinates(int x, int y) {
	  // Pixels to real values: x=r.x gives minX, and screen y grows downward, so the Y term is
	  // subtracted.
	  drawCoordinates(x, y, r.minX + (x - r.x) / r.scaleX, r.minY - (y - r.y) / r.scaleY);
	}

	/** Отрисовка координат текущей точки.
	 * @param xReal Реальная точка по X.
	 * @param yReal Реальная точка по Y.
	 */
	protected void drawCoordinates(int x, int y, double xReal, double yReal) {
    FontMetrics fm = getGraph().getFontMetrics(getGraph().getFont());

    String s = "y=" + getFormat(false).format(yReal);
    // The y label sits left of and below the cursor, 5 px away.
    int X = x - fm.stringWidth(s) - 5;
    int Y = y + fm.getHeight();
    r.gr.drawString(s, X, Y);

    s = "x=" + getFormat(true).format(xReal);
    // The x label sits right of and above the cursor.
    X = x + 5;
    Y = y - 5;
    r.gr.drawString(s, X, Y);
  }
}
