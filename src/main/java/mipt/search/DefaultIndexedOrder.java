package mipt.search;

/**
 * Field order (ascending / descending) for a field index.
 *
 */
public class DefaultIndexedOrder implements IndexedOrder {
	/**
	 * Field index.
	 */
	public int fieldIndex;

	/**
	 * Ordering ascending or descending.
	 */
	public boolean ascending = true;

	/**
	 * Leaves fieldIndex at 0 and the order ascending.
	 */
	public DefaultIndexedOrder() {
		super();
	}

	public DefaultIndexedOrder(int fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	public DefaultIndexedOrder(int fieldIndex, boolean ascending) {
		this.fieldIndex = fieldIndex;
		this.ascending = ascending;
	}

	/**
	 * Indicates whether some other object is "equal to" this one. Equality is specified by
	 * <code>ascending</code> boolean values
	 * and index numbers of fields (<code>fieldIndex</code> value).
	 *
	 * @param obj	the reference object with which to compare.
	 * @return		true if this object is the same as the obj argument; false otherwise.
	 */
	public boolean equals(Object obj) {
		// Any IndexedOrder with the same index and direction is equal, including an unnamed Order.
		if (!(obj instanceof IndexedOrder)) return false;
		IndexedOrder iOrder = (IndexedOrder)obj;
		if (ascending != iOrder.isAscending()) return false;
		if (fieldIndex == iOrder.getFieldIndex()) return true; else return false;
	}

	/**
	 * Gets index number of a field.
	 *
	 * @return	index number of a field
	 */
	public final int getFieldIndex() {
		return fieldIndex;
	}

	/**
	 * Overrides <code>Object.hashCode()</code>.
	 *
	 * @return	the hash code
	 */
	public int hashCode() {
		// Index 3 ascending hashes to 10, descending to 3.
		int code = fieldIndex;
		if (ascending) code += 7;
		return code;
	}

	/**
	 * Ordering ascending or descending.
	 *
	 * @return	true if ordering ascending, false if descending
	 */
	public final boolean isAscending() {
		return ascending;
	}

	public String toString() {
		return new StringBuffer(ascending ? "by " : "by descending ").append("field(").append(fieldIndex)
			.append(")").toString();
	}
}
