/*
 * Swing component that paints a colour legend from a ColorsCollection. It fills one band per
 * colour, stacked from the bottom up when vertical or from left to right when horizontal. Unless
 * the direction type is NONE_DIRECTION, it then draws an arrow over the bands in the foreground
 * colour, pointing up or right. During painting the collection's colour count is cut to the number
 * of bands that fit in the pixel size, then put back.
 */
package mipt.gui.graph.impl;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

public class ColorsLegend extends JComponent {
	public static int VERTICAL = 0;
	public static int HORIZONTAL = 1;

	public static int NONE_DIRECTION = 0;
	public static int ARROW_DIRECTION = 1;
	public static int PLUSMINUS_DIRECTION = 2;

	private ColorsCollection colors;
	private int orientation = VERTICAL;
	private int directionType = NONE_DIRECTION;

	public ColorsLegend() {
	}

	public ColorsLegend(int orientation) {
		this.setOrientation(orientation);
	}

	public ColorsLegend(ColorsCollection colors) {
		// A null collection is not stored, so colors stays null and paintComponent draws nothing.
		if(colors != null) {
			this.setColors(colors);
		}
	}

	public ColorsLegend(ColorsCollection colors, int orientation) {
		this(colors);
		this.setOrientation(orientation);
	}

	public ColorsLegend(ColorsCollection colors, int orientation, int directionType) {
		this(colors, orientation);
		this.setDirectionType(directionType);
	}

	protected void paintComponent(Graphics gr) {
		if(colors == null)
			return;

		Dimension size = this.getSize();
		int w = size.width, h = size.height;

		int colorCount = colors.getColorCount();
		int count;

		// There is at most one band per pixel. With height 300 and 10 colours, each band is 30
		// pixels; with 1000 colours, count becomes 300 and each band is 1 pixel. Any pixels left
		// over from the integer division stay unpainted.
		if(orientation == VERTICAL) {
			count = Math.min(colorCount, h);
			h = h / count;
		} else {
			count = Math.min(colorCount, w);
			w = w / count;
		}

		// getColor is indexed by band, from 0 to count-1, against this reduced count; the original
		// count is restored after the loop.
		colors.setColorCount(count);

		for(int x = 0, y = 0, i = 0; i < count; i++) {
			if(orientation == VERTICAL) {
				// Vertical bands are flipped so that colour 0 sits at the bottom: with count 10
				// and h 30, i = 0 is drawn at y 270.
				y = (count - 1 - i) * h;
			} else {
				x = i * w;
			}
			gr.setColor(colors.getColor(i));
			gr.fillRect(x, y, w, h);
		}

		if(colorCount != count) {
			colors.setColorCount(colorCount);
		}

		if(directionType == NONE_DIRECTION) return;

		gr.setColor(this.getForeground());

		// The shaft covers six of eight equal parts of the length, from part 1 to part 7. Its
		// thickness is a sixteenth of the other side, but at least one pixel.
		int parts = 8;
		int thickParts = 16;


		int part, thick;

		if(orientation == VERTICAL) {
			part = size.height / parts; thick = Math.max(1, size.width / thickParts);

			int x = (size.width - thick) / 2,
				y = part;
			w = thick;
			h = 6 * part;

			gr.fillRect(x, y, w, h);

			// th is thick scaled by 2/sqrt(3) and truncated, so thick 6 gives 6. x is shifted left
			// so that the wider head stays centred on the shaft.
			int th = (int) (thick * 2.0 / Math.sqrt(3.0));
			int p = part / 2;

			x -= (th - thick) / 2;

			// Two parallelograms run from the shaft's top edge down one part, one slanted p to the
			// left and one to the right, forming the barbs of an upward head.
			int[] xs = {x, x + th, x - p + th, x - p};
			int[] ys = {y, y, y + part, y + part};

			gr.fillPolygon(xs, ys, 4);

			xs[2] = x + p + th; xs[3] = x + p;

			gr.fillPolygon(xs, ys, 4);


		} else {
			part = size.width / parts; thick = Math.max(1, size.height / thickParts);

			int x = part,
				y = (size.height - thick) / 2;
			h = thick;
			w = 6 * part;

			gr.fillRect(x, y, w, h);

			int th = (int) (thick * 2.0 / Math.sqrt(3.0));
			int p = part / 2;

			// The head sits at the shaft's right end, x = 7*part, with barbs running one part back
			// and slanted p up and down.
			x += w;
			y -= (th - thick) / 2;

			int[] ys = {y, y + th, y - p + th, y - p};
			int[] xs = {x, x, x - part, x - part};

			gr.fillPolygon(xs, ys, 4);

			ys[2] = y + p + th; ys[3] = y + p;

			gr.fillPolygon(xs, ys, 4);
		}


	}

	public final ColorsCollection getColors() {
		return colors;
	}

	public void setColors(ColorsCollection colors) {
		this.colors = colors;
	}

	public final int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public final int getDirectionType() {
		return directionType;
	}

	public void setDirectionType(int directionType) {
		this.directionType = directionType;
	}
}
