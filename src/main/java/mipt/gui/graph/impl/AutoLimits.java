package mipt.gui.graph.impl;

import mipt.gui.graph.GraphException;

/**
 * Limits worked out from the data ranges of a graph's curves or fields; each of the four
 * limits is set on the owner only while it is automatic.
 */
public class AutoLimits {
	/**
	 * The graph whose limits are set.
	 */
	public interface Owner {
		double[] getMinMaxXY();
		void setXLimits(double minX, double maxX) throws GraphException;
		void setYLimits(double minY, double maxY) throws GraphException;
	}

	private boolean autoXmin, autoXmax, autoYmin, autoYmax;
	private double insetX = 0, insetY = 0;
	private double[] minMaxXYAuto;

	/**
	 * Fractions of the data span added on both sides.
	 */
	public void setAutolimitInsets(double insetX, double insetY) {
		this.insetX = insetX;
		this.insetY = insetY;
	}

	public void setAutolimits(boolean autoX, boolean autoY) {
		setAutolimits(autoX, autoX, autoY, autoY);
	}

	public void setAutolimits(boolean autoXmin, boolean autoXmax, boolean autoYmin, boolean autoYmax) {
		this.autoXmin = autoXmin;
		this.autoXmax = autoXmax;
		this.autoYmin = autoYmin;
		this.autoYmax = autoYmax;
	}

	/**
	 * A new array: X min, X max, Y min, Y max.
	 */
	public boolean[] getAutoLimits() {
		return new boolean[] {autoXmin, autoXmax, autoYmin, autoYmax};
	}

	/**
	 * The limits that the latest update found in the data, or null.
	 */
	public double[] getMinMaxXYAuto() {
		return minMaxXYAuto;
	}

	/**
	 * minMaxXY holds min X, max X, min Y, max Y for each curve; null entries and NaN values
	 * are left out.
	 */
	public void updateLimits(Owner owner, double[][] minMaxXY) {
		// NaN marks a slot no curve has filled yet; each of the four slots is tracked on its own.
		double[] m = {Double.NaN, Double.NaN, Double.NaN, Double.NaN};
		for(int i = 0; i < minMaxXY.length; i++)
			if(minMaxXY[i] != null)
				for(int k = 0; k < 4; k++) {
					double v = minMaxXY[i][k];
					// Even slots keep the smallest value and odd slots the largest; the first
					// non-NaN value always replaces NaN.
					if(!Double.isNaN(v) && (Double.isNaN(m[k]) || (k % 2 == 0 ? v < m[k] : v > m[k])))
						m[k] = v;
				}
		// When no curve gives an X min or a Y min, neither the owner nor the stored limits change.
		if(Double.isNaN(m[0]) && Double.isNaN(m[2]))
			return;
		// Widening comes before storing, so getMinMaxXYAuto returns the widened limits.
		widen(m, 0, insetX);
		widen(m, 2, insetY);
		minMaxXYAuto = m;
		double[] current = owner.getMinMaxXY();
		if((autoXmin || autoXmax) && !Double.isNaN(m[0])) {
			double min = autoXmin ? m[0] : current[0], max = autoXmax ? m[1] : current[1];
			// A fixed limit on the wrong side of an automatic one would leave no range, so that
			// axis keeps its limits.
			if(min < max)
				owner.setXLimits(min, max);
		}
		if((autoYmin || autoYmax) && !Double.isNaN(m[2])) {
			double min = autoYmin ? m[2] : current[2], max = autoYmax ? m[3] : current[3];
			if(min < max)
				owner.setYLimits(min, max);
		}
	}

	/**
	 * Adds the inset to both sides of the range at m[i], m[i+1]; a zero range is widened.
	 */
	private static void widen(double[] m, int i, double inset) {
		// With inset 0.1, a span of 0 to 10 becomes -1 to 11. A zero span of 5 to 5 widens by
		// max(0.25, 1) = 1, giving 4 to 6.
		double d = m[i] == m[i + 1] ? Math.max(Math.abs(m[i]) * 0.05, 1) : (m[i + 1] - m[i]) * inset;
		m[i] -= d;
		m[i + 1] += d;
	}
}
