package mipt.search;

/**
 * Field order (ascending / descending).
 *
 */
public class Order implements AbstractOrder, IndexedOrder {
	/**
	 * Field index.
	 */
	public int fieldIndex = -2;

	/**
	 * Field name.
	 */
	public String fieldName = null;

	/**
	 * Ordering ascending or descending.
	 */
	public boolean ascending = true;

	/**
	 * Constructs order from field index.
	 *
	 * @param fieldIndex	a field index
	 */
	public Order(int fieldIndex) {
		// An order built from an index leaves fieldName null, which makes equals and hashCode use
		// the index.
		this.fieldIndex = fieldIndex;
	}

	/**
	 * Constructs order from field index and direction.
	 *
	 * @param fieldIndex	a field index
	 * @param ascending	true if ascending, false if descending
	 */
	public Order(int fieldIndex, boolean ascending) {
		this.fieldIndex = fieldIndex;
		this.ascending = ascending;
	}

	/**
	 * Constructs order from field name.
	 *
	 * @param fieldName		a field name
	 */
	public Order(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Constructs order from field name and direction.
	 *
	 * @param fieldName		a field name
	 * @param ascending	true if ascending, false if descending
	 */
	public Order(String fieldName, boolean ascending) {
		this.fieldName = fieldName;
		this.ascending = ascending;
	}

	/**
	 * Gets copy of the order.
	 *
	 * @return		copy of the order
	 */
	public Order copy() {
		// The index constructor is used, so the name is set afterwards to keep the copy named.
		Order order = new Order(fieldIndex, ascending);
		order.fieldName = fieldName;
		return order;
	}

	/**
	 * Returns null for null input; an empty string throws at charAt(0).
	 */
	public static Order create(String str) {
		if (str == null) return null;
		// a leading '!' marks descending order
		if (str.charAt(0) != '!') return new Order(str); else return new Order(str.substring(1), false);
	}

	/**
	 * Indicates whether some other object is "equal to" this one. Equality is specified by
	 * <code>ascending</code> boolean values
	 * and [ (index numbers of fields (<code>fieldIndex</code> value)) or (field names (<code>fieldName</code> values are equal)) ].
	 *
	 * @param obj	the reference object with which to compare.
	 * @return		true if this object is the same as the obj argument; false otherwise.
	 */
	public boolean equals(Object obj) {
		// An unnamed order compares by index against IndexedOrder, a named one by name against
		// AbstractOrder.
		if (fieldName == null) {
			if (!(obj instanceof IndexedOrder)) return false;
			IndexedOrder iOrder = (IndexedOrder)obj;
			if (ascending != iOrder.isAscending()) return false;
			if (fieldIndex == iOrder.getFieldIndex()) return true; else return false;
		}
		else {
			if (!(obj instanceof AbstractOrder)) return false;
			AbstractOrder aOrder = (AbstractOrder)obj;
			if (ascending != aOrder.isAscending()) return false;
			return fieldName.equals(aOrder.getFieldName());
		}
	}

	public final int getFieldIndex() {
		return fieldIndex;
	}

	public final String getFieldName() {
		return fieldName;
	}

	/**
	 * Gets the hashCode.
	 * Some traces affecting the hashCode calculation:
	 * added 7 for ascending ordering.
	 *
	 * @return		the hashCode of the object
	 */
	public int hashCode() {
		// Descending "a" hashes to "a".hashCode(); ascending adds 7.
		int code = fieldName == null ? fieldIndex : fieldName.hashCode();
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
		return new StringBuffer(ascending ? "by " : "by descending ").append(fieldName == null
			? new StringBuffer("field(").append(fieldIndex).append(")").toString()
			: fieldName).toString();
	}
}
