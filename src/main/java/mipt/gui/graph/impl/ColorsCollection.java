package mipt.gui.graph.impl;

import java.awt.Color;

/**
 * Colours by index or by a value from 0 to 1, spread evenly over a line through key colours:
 * a palette of well separated curve colours, or a continuous map for fields.
 */
public class ColorsCollection {
	private static final Color[] PALETTE = {
		Color.blue, Color.red, new Color(0, 160, 0), Color.magenta, Color.orange, Color.cyan,
		Color.black, Color.gray, new Color(128, 0, 0), new Color(0, 0, 128)};
	private static final Color[] MAP = {Color.blue, Color.cyan, Color.green, Color.yellow, Color.red};

	private Color[] keys;
	private int colorCount;

	/**
	 * The palette of curve colours, one index a key colour.
	 */
	public ColorsCollection() {
		keys = PALETTE;
		colorCount = keys.length;
	}

	/**
	 * The continuous map from blue through cyan, green and yellow to red, which every type gives;
	 * a colorCount of 0 or less means 256 colours.
	 */
	public ColorsCollection(int colorCount, int type) {
		keys = MAP;
		this.colorCount = colorCount > 0 ? colorCount : 256;
	}

	public int getColorCount() {
		return colorCount;
	}

	/**
	 * The colours by index are then spread over the whole line.
	 */
	public void setColorCount(int colorCount) {
		this.colorCount = colorCount;
	}

	/**
	 * Index 0 is the first key colour; an index past the count wraps round.
	 */
	public Color getColor(int i) {
		// A count below 2 gives every index t = 0, which avoids dividing by zero. floorMod maps -1
		// to the last colour. With a count of 5, index 7 gives 2/4 = 0.5.
		return doubleToColor(colorCount < 2 ? 0 : (double)Math.floorMod(i, colorCount) / (colorCount - 1));
	}

	/**
	 * The colour at t from 0 (first key colour) to 1 (last one); grey for NaN.
	 */
	public Color doubleToColor(double t) {
		if(Double.isNaN(t))
			return Color.gray;
		// t is clamped to 0..1 and scaled to the key positions. With five keys, t = 0.5 gives p =
		// 2, the third key exactly.
		double p = Math.max(0, Math.min(1, t)) * (keys.length - 1);
		// At t = 1 the last pair is used with f = 1, so k + 1 never runs past the keys.
		int k = Math.min((int)p, keys.length - 2);
		double f = p - k;
		Color a = keys[k], b = keys[k + 1];
		return new Color(mix(a.getRed(), b.getRed(), f), mix(a.getGreen(), b.getGreen(), f), mix(a.getBlue(), b.getBlue(), f));
	}

	private static int mix(int a, int b, double f) {
		return (int)Math.round(a + (b - a) * f);
	}
}
