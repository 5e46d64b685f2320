/*
 * Puts ticks on whole numbers, keeping the requested count in updateCount and computing only the
 * step and first tick in calc.
 */
package mipt.gui.graph.impl;

import mipt.gui.graph.TickArrangement;

public class IntTickArrangement extends TickArrangement {
	public IntTickArrangement() {
	}

	protected IntTickArrangement(double _min, double _max, int N, double _d, double _first, double _limit) {
		super(_min, _max, N, _d, _first, _limit);
	}

	protected int updateCount(int N) {
		return N;
	}

	protected void calc() {
		double m = Math.ceil(min);
		double M = Math.floor(max);

		// With min 0.5, max 20 and N 4, the step is ceil(19/4) = 5 and the first tick is 5. N then
		// falls from 8 until 5 + 3*5 fits, leaving 3.
		d = Math.ceil((M - m) / N);

		// Steps 3 to 9 are mapped to 2, 5 or 10.
		switch((int) d) {
			case 3: d = 2; break;
			case 8: case 9: d = 10; break;
			case 7: case 6: case 4: d = 5;
		}

		// The first tick is the least multiple of the step not below the minimum
		if(d >= 1) {
			m += (((int) d) - ((int) m) % ((int) d)) % ((int) d);
		}

		N *= 2;

		while(m + N * d > max) N--;

		first = m;
	}

	public TickArrangement copy(double factor, double shift) {
		if(factor == 1 && shift == 0)
			return new IntTickArrangement(min, max, N, d, first, roundLimit);

		return new IntTickArrangement(
			toValue(min, factor, shift),
			toValue(max, factor, shift),
			N,
			toValue(d, factor, 0),
			toValue(first, factor, shift),
			roundLimit
		);
	}
}
