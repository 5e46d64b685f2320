/*
 * Picks tick count, step and first tick for an axis. updateCount changes the requested count so
 * the span divides evenly into it. For a range that crosses zero, it sizes ticks from the larger
 * side and records the matching edge in rightMin or rightMax. calc reads those edges to choose a
 * rounded step and an aligned first tick, then trims the count to fit between min and max.
 */
package mipt.gui.graph.impl;

import mipt.gui.graph.Graph;
import mipt.gui.graph.TickArrangement;

public class DefaultTickArrangement extends TickArrangement {
	/**
	 * Set only in updateCount and read by calc, so calc relies on updateCount having run for the
	 * current range.
	 */
	protected double rightMax;
	protected double rightMin;

	public DefaultTickArrangement() {
	}

	public DefaultTickArrangement(double _min, double _max, int N, double _d, double _first, double _limit) {
		super(_min, _max, N, _d, _first, _limit);
	}

	public TickArrangement copy(double factor, double shift) {
		if(factor == 1 && shift == 0)
			return new DefaultTickArrangement(min, max, N, d, first, roundLimit);

		// rightMin and rightMax are not passed to the copy.
		return new DefaultTickArrangement(
			toValue(min, factor, shift),
			toValue(max, factor, shift),
			N,
			toValue(d, factor, 0),
			toValue(first, factor, shift),
			roundLimit
		);
	}

	protected int updateCount(int N) {
		rightMax = max;
		rightMin = min;

		if(N <= 1) return N;

		double a = max - min, b;

		int M = N;

		double ratio = Double.NaN;

		if(max * min < 0 && a != Math.floor(a) && 10 * a != Math.floor(10 * a)) {
			double amin = Math.abs(min), amax = Math.abs(max);

			if(amin > amax) {
				ratio = amin / (amin + amax); a = amin; rightMax = Double.NaN;
			} else {
				ratio = amax / (amin + amax); a = amax; rightMin = Double.NaN;
			}

			M = (int) Math.round(N * ratio);
			if(M == 0) {M = 1; return M;}
		}

		while(a <= 1) a *= 10;

		a = Math.round(a);

		int k = 1;
		for(b = M; b > 10; ) {
			b *= 0.1; k *= 10;
		}

		if(a == b)
			return getN(N, M, (int) a, ratio);

		int d = -1;

		int A = (int) a, B = (int) b;

		// Searches for a count B dividing A or 10A, going down from M to 2 and then up to 10. For
		// span 7 and N 5 it tries 4, 3, 2 and 6, then stops at 7. If nothing fits, it falls back
		// to b-1.
		for(int r = B < A ? A % B : 10 * A % B; r != 0; r = B < A ? A % B : 10 * A % B) {
			B += d;
			if(B < 2) {B = (int) b; d = +1;}
			if(B > 10) {B = (int) b - 1; break;}
		}

		B = getN(B, B, A, ratio);

		if(k > 0) B *= k;

		return B;
	}

	private boolean incorrect(int N, int A) {
		// Counts 3 and 6 need A divisible by 3, count 5 is refused for A 4, and 7 or 9 are allowed
		// only when A equals the count.
		switch(N) {
			case 3: case 6:
				return A % 3 != 0;
			case 5:
				return A == 4;
			case 7: case 9:
				return A != N;
		}

		return false;
	}

	private int correct(int N, int A) {
		if(incorrect(N, A)) {
			if(N == 7) return incorrect(6, A) ? 5 : 6; else return N - 1;
		} else {
			return N;
		}
	}

	private int getN(int N, int M, int A, double ratio) {
		if(Double.isNaN(ratio)) {
			return correct(N, A);
		}

		// The total count is derived from the larger side's M ticks, and the opposite edge is
		// placed at whole steps of that side's step. If it falls outside the real range, one tick
		// is dropped unless the smaller count is disallowed.
		N = (int) Math.round(M / ratio);
		N = correct(N, A);

		double d;

		if(Double.isNaN(rightMax)) {
			d = -min / M;
			rightMax = d * (N - M);

			if(rightMax > max) {
				N--;
				if(incorrect(N, A)) N++; else rightMax -= d;
			}
		} else {
			d = max / M;
			rightMin = d * (M - N);

			if(rightMin < min) {
				N--;
				if(incorrect(N, A)) N++;  else rightMin += d;
			}
		}

		return N;
	}

	protected void calc() {
		double rd = (rightMax - rightMin) / N, div = 1;
		int power = 0;

		if(rd >= 10) {
			while(rd >= 1000) {
				div *= 10; rd /= 10; power--;
			}
		} else {
			while(rd < 100) {
				div /= 10; rd *= 10; power++;
			}
		}

		// The step is scaled into 100..1000, then rounded to a multiple of 5 up to 250 or to a
		// multiple of 10 above that. For example, 1.37 becomes 137, then 135, giving a step of
		// 1.35.
		rd = Math.round(rd);

		if(rd <= 250) {
			rd = Math.round(0.200000000001 * rd) * 5;
		} else {
			rd = Math.round(rd / 10) * 10;
		}

		rd *= div;

		d = rd;

		double half = rightMin < 0 ? -rd * 0.5 : rd * 0.5;
		final double e = d * 0.01;

		// Adding half a step away from zero and rounding yields the step multiple at or above a
		// positive rightMin, or at or below a negative one. The 1e-15 nudge keeps an exact
		// multiple such as 0 in place.
		half = (rightMin + half) / rd;

		if(half < 0) half += 1.0e-15; else half -= 1.0e-15;

		first = Math.round(half) * rd;

		// The first tick moves up at most two steps to reach min, or down one step if that still
		// stays at or above min; N changes by one per move.
		if(first < min) {
			first += d; N--;
			if(first < min) {
				first += d; N--;
			}
		} else {
			if(first - d >= min) {
				first -= d; N++;
			}
		}

		first = Graph.zeroCheck(first, min);

		// N is cut if the last tick passes max by more than 1% of a step, or raised if one more
		// step still fits.
		double last = N * d + first;

		if(last > max + e) {
			N--;
		} else if(last + d <= max) {
			N++;
		}
	}
}
