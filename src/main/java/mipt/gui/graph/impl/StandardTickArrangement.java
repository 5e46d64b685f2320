/*
 * updateCount and calc throw UnsupportedOperationException on every call, so an instance can only
 * be constructed and copied.
 */
package mipt.gui.graph.impl;

import mipt.gui.graph.TickArrangement;

public class StandardTickArrangement extends TickArrangement {
	public StandardTickArrangement() {
	}

	protected StandardTickArrangement(double _min, double _max, int N, double _d, double _first, double _limit) {
		super(_min, _max, N, _d, _first, _limit);
	}

	protected int updateCount(int N) {
		throw new UnsupportedOperationException("RoundTickArrangement is not implemented yet");
	}

	protected void calc() {
		throw new UnsupportedOperationException("RoundTickArrangement is not implemented yet");
	}

	public TickArrangement copy(double factor, double shift) {
		if(factor == 1 && shift == 0)
			return new StandardTickArrangement(min, max, N, d, first, roundLimit);

		// Positions are mapped with factor and shift, while the step uses factor only. Count and
		// round limit carry over; factor 1 with shift 0 copies the fields as they are.
		return new StandardTickArrangement(
			toValue(min, factor, shift),
			toValue(max, factor, shift),
			N,
			toValue(d, factor, 0),
			toValue(first, factor, shift),
			roundLimit
		);
	}
}
