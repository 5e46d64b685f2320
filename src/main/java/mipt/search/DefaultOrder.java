package mipt.search;

/**
 * Field order (ascending / descending).
 *
 */
public class DefaultOrder implements AbstractOrder {
	/**
	 * Field name.
	 */
	public String fieldName = null;

	/**
	 * Ordering ascending or descending.
	 */
	public boolean ascending = true;

	/**
	 * Constructs order from field name.
	 *
	 * @param fieldName		a field name
	 */
	public DefaultOrder(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Constructs order from field name and direction.
	 *
	 * @param fieldName		a field name
	 * @param ascending	true if ascending, false if descending
	 */
	public DefaultOrder(String fieldName, boolean ascending) {
		this.fieldName = fieldName;
		this.ascending = ascending;
	}

	/**
	 * Indicates whether some other object is "equal to" this one. Equality is specified by
	 * <code>ascending</code> boolean values
	 * and field names (<code>fieldName</code> values are equal).
	 *
	 * @param obj	the reference object with which to compare.
	 * @return		true if this object is the same as the obj argument; false otherwise.
	 */
	public boolean equals(Object obj) {
		// Any AbstractOrder with the same name and direction is equal, including a named Order.
		if (!(obj instanceof AbstractOrder)) return false;
		AbstractOrder aOrder = (AbstractOrder)obj;
		if (ascending != aOrder.isAscending()) return false;
		// fieldName must not be null here, or this line throws.
		return fieldName.equals(aOrder.getFieldName());
	}

	/**
	 * Gets name of a field.
	 *
	 * @return	name of a field
	 */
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
		// fieldName must not be null, or hashing throws.
		int code = fieldName.hashCode();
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
		return new StringBuffer(ascending ? "by " : "by descending ").append(fieldName).toString();
	}
}
