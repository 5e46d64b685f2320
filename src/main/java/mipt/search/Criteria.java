package mipt.search;

/**
 * Sequence of criteria.
 *
 */
public class Criteria {

	/**
	 * Logical AND conditions.
	 */
	public boolean[] ands;

	/**
	 * Criteria.
	 */
	public Criterion[] crits;

	/**
	 * Constructs <code>Criteria</code> from array of <code>Criterion</code>.
	 * It is supposed that all criteria are in "AND" relations.
	 *
	 * @param crits	array of <code>Criterion</code>
	 */
	public Criteria(Criterion[] crits) {
		this(crits, true);
	}

	public Criteria(Criterion[] crits, boolean[] ands) {
		this.crits = crits;
		this.ands = ands;
	}

	/**
	 * Gives every criterion the same logical link, so the result is either all AND or all OR.
	 */
	public Criteria(Criterion[] crits, boolean and) {
		this(crits, new boolean[crits.length]);
		for (int i = 0; i < crits.length; ++i) ands[i] = and;
	}

	/**
	 * Constructs one-element <code>Criteria</code>.
	 *
	 * @param one	the only one criterion
	 */
	public Criteria(Criterion one) {
		this(new Criterion[] {one});
	}

	/**
	 * Constructs two-element <code>Criteria</code>.
	 *
	 * @param one	first criterion
	 * @param two	second criterion
	 */
	public Criteria(Criterion one, Criterion two) {
		this(new Criterion[] {one, two});
	}

	/**
	 * Constructs three-element <code>Criteria</code>.
	 *
	 * @param one	first criterion
	 * @param two	second criterion
	 * @param three	third criterion
	 */
	public Criteria(Criterion one, Criterion two, Criterion three) {
		this(new Criterion[] {one, two, three});
	}

	/**
	 * Adds a criterion to the criteria list.
	 *
	 * @param crit	the criterion being added
	 */
	public void add(Criterion crit) {
		add(crit, true);
	}

	/**
	 * Adds a criterion to the criteria list.
	 *
	 * @param crit	the criterion being added
	 * @param and	true if "AND" logical condition, false if "OR"
	 */
	public void add(Criterion crit, boolean and) {
		// Both arrays are replaced by copies one longer, so crits and ands keep the same length.
		int m = crits.length;

		// add a criterion
		Criterion[] newCrits = new Criterion[m + 1];
		System.arraycopy(crits, 0, newCrits, 0, m);
		newCrits[m] = crit;
		crits = newCrits;

		// add logical condition
		boolean[] newAnds = new boolean[m + 1];
		System.arraycopy(ands, 0, newAnds, 0, m);
		newAnds[m] = and;
		ands = newAnds;
	}

	/**
	 * A one-element Criteria also equals a bare criterion equal to its only element. The links
	 * are compared from the second criterion on, as the first one joins nothing.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Criteria) {
			Criteria criteria = (Criteria)obj;
			int n = criteria.getCritCount();
			// if different criteria count
			if (getCritCount() != n) return false;
			// if some of the equal criteria are different
			for (int i = 0; i < n; ++i)
				if (!criteria.getCrit(i).equals(crits[i]) || i > 0 && criteria.isAnd(i) != ands[i]) return false;
			return true;
		}
		// if one criterion
		if (crits.length == 1) {
			return crits[0].equals(obj);
		}
		else return false;
	}

	/**
	 * Gets the given position criterion.
	 *
	 * @param i	the position
	 * @return	the criterion at given position
	 */
	public final Criterion getCrit(int i) {
		return crits[i];
	}

	/**
	 * Gets number of criteria.
	 *
	 * @return	number of criteria
	 * @see	#getCrit
	 */
	public final int getCritCount() {
		return crits.length;
	}

	public int hashCode() {
		int n = crits.length, code = 0;
		// Summing the element hashes ignores order and the ands flags, matching equals only where
		// order agrees.
		for (int i = 0; i < n; ++i)	code += crits[i].hashCode();
		return code;
	}

	/**
	 * Gets index of the given criterion.
	 *
	 * @param crit	a criterion
	 * @return		an index of the given criterion
	 */
	protected final int indexOf(Criterion crit) {
		for (int i = 0; i < crits.length; ++i) {
			if (crits[i].equals(crit)) return i;
		}
		return -1;
	}

	public final boolean isAnd(int i) {
		return ands[i];
	}

	/**
	 * Removes a criterion from the criteria list.
	 *
	 * @param crit	the criterion being removed
	 */
	public void remove(Criterion crit) {
		// Only the first equal criterion is removed; if none is equal the lists stay unchanged.
		int index = indexOf(crit);
		if (index < 0) return;

		// remove a criterion
		int m = crits.length - 1;
		Criterion[] newCrits = new Criterion[m];
		System.arraycopy(crits, 0, newCrits, 0, index);
		// For index 1 of three criteria: m is 2, element 0 is kept and one element is copied from
		// position 2 to position 1.
		System.arraycopy(crits, index + 1, newCrits, index, m - index);
		crits = newCrits;

		// remove logical condition
		boolean[] newAnds = new boolean[m];
		System.arraycopy(ands, 0, newAnds, 0, index);
		System.arraycopy(ands, index + 1, newAnds, index, m - index);
		ands = newAnds;
	}

	/**
	 * Sets a criterion.
	 *
	 * @param index		the index of the criterion to change
	 * @param crit	the criterion being set
	 */
	public void set(int index, Criterion crit) {
		crits[index] = crit;
	}

	/**
	 * Sets a logical condition for the given criterion.
	 *
	 * @param index		the index of the criterion
	 * @param and	true if "AND" logical condition, false if "OR"
	 */
	public void setAnd(int index, boolean and) {
		ands[index] = and;
	}

	public String toString() {
		int n = crits.length;
		StringBuffer result = new StringBuffer(20 * n);
		for (int i = 0; i < n; ++i) {
			// The flag at index i links criterion i to the one before it, so ands[0] is never
			// printed.
			if (i > 0) result.append(ands[i] ? " AND " : " OR ");
			result.append(crits[i].toString());
		}
		return result.toString();
	}
}
