/*
 * Holds a search condition keyed by a numeric field index, with a value, a negation flag and a
 * compare code. equals accepts any IndexedCriterion and checks the flag, the compare code, the
 * index and the value, in that order. The boxed-value constructors chain to the Object
 * constructor; unlike in Criterion, fieldIndex has no -2 default.
 */
package mipt.search;

/**
 * Search criterion.
 *
 */
public class DefaultIndexedCriterion implements IndexedCriterion, Compares {
	public int fieldIndex;
	public Object fieldValue;
	public boolean notValue = false;
	public int compare = EQUAL;

	public DefaultIndexedCriterion(int fieldIndex, double fieldValue) {
		this(fieldIndex, new Double(fieldValue));
	}

	public DefaultIndexedCriterion(int fieldIndex, float fieldValue) {
		this(fieldIndex, new Float(fieldValue));
	}

	public DefaultIndexedCriterion(int fieldNumber, int fieldValue) {
		this(fieldNumber, new Integer(fieldValue));
	}

	public DefaultIndexedCriterion(int fieldNumber, long fieldValue) {
		this(fieldNumber, new Long(fieldValue));
	}

	/**
	 * Constructs a criterion from a field number and values.
	 *
	 * @param fieldIndex field number
	 * @param fieldValue a field value
	 */
	public DefaultIndexedCriterion(int fieldIndex, Object fieldValue) {
		this.fieldIndex = fieldIndex;
		this.fieldValue = fieldValue;
	}

	public DefaultIndexedCriterion(int fieldIndex, Object fieldValue, boolean notValue) {
		this(fieldIndex, fieldValue);
		this.notValue = notValue;
	}

	public DefaultIndexedCriterion(int fieldIndex, Object fieldValue, boolean notValue, int compare) {
		this(fieldIndex, fieldValue, notValue);
		this.compare = compare;
	}

	public DefaultIndexedCriterion(int fieldIndex, boolean fieldValue) {
		this(fieldIndex, new Boolean(fieldValue));
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof IndexedCriterion)) return false;
		IndexedCriterion iCrit = (IndexedCriterion)obj;
		if (notValue != iCrit.isNotValue()) return false;
		if (compare != iCrit.getCompare()) return false;
		if (fieldIndex != iCrit.getFieldIndex()) return false;
		// fieldValue must be non-null; the value's equals decides, so Float 1 and Double 1 do not
		// match.
		return fieldValue.equals(iCrit.getFieldValue());
	}

	public final int getCompare() {
		return compare;
	}

	public final int getFieldIndex() {
		return fieldIndex;
	}

	public final Object getFieldValue() {
		return fieldValue;
	}

	public int hashCode() {
		// Example: index 4, EQUAL (0), not negated, value Integer 10 gives 4 + 0 + 10 = 14;
		// negation would add 7, making 21.
		int code = fieldIndex + compare;
		// add some unique features
		if (notValue) code += 7;
		return fieldValue == null ? code : code + fieldValue.hashCode();
	}

	public final boolean isNotValue() {
		return notValue;
	}

	public String toString() {
		String test;
		switch (compare) {
			case LESS: test = " < "; break;
			case MORE: test = " > "; break;
			case LIKE: test = " like "; break;
			// Any unrecognised compare code prints as " = ".
			default: test = " = ";
		}
		// Example: index 4, LIKE, not negated, value "ab" prints "field(4) like ab".
		return new StringBuffer("field(").append(fieldIndex).append(")").append(notValue ? " not" : "")
			.append(test).append(fieldValue).toString();
	}
}
