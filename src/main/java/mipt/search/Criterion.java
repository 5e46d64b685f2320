/*
 * Holds one search condition keyed by either a field index or a field name, plus a value, a
 * negation flag and a compare code, so it serves as both an AbstractCriterion and an
 * IndexedCriterion. Whether fieldName is null picks the path used by equals, hashCode and
 * toString. The primitive-value constructors box the value and chain down to the Object
 * constructor, and the longer constructors then set the negation flag and the compare code in
 * turn.
 */
package mipt.search;

/**
 * Search criterion.
 *
 */
public class Criterion implements Compares, AbstractCriterion, IndexedCriterion {
	/**
	 * Stays -2 when the criterion is built from a name, because the name constructors never assign
	 * it.
	 */
	public int fieldIndex = -2;
	/**
	 * Null when the criterion is built from an index; equals, hashCode and toString test this
	 * field to choose between the index path and the name path.
	 */
	public String fieldName = null;
	public Object fieldValue;
	public boolean notValue = false;
	public int compare = EQUAL;

	public Criterion(int fieldIndex, double fieldValue) {
		this(fieldIndex, new Double(fieldValue));
	}

	public Criterion(int fieldNumber, float fieldValue) {
		this(fieldNumber, new Float(fieldValue));
	}

	public Criterion(int fieldNumber, int fieldValue) {
		this(fieldNumber, new Integer(fieldValue));
	}

	public Criterion(int fieldNumber, long fieldValue) {
		this(fieldNumber, new Long(fieldValue));
	}

	/**
	 * Constructs a criterion from a field number and values.
	 *
	 * @param fieldIndex field number
	 * @param fieldValue a field value
	 */
	public Criterion(int fieldIndex, Object fieldValue) {
		this.fieldIndex = fieldIndex;
		this.fieldValue = fieldValue;
	}

	public Criterion(int fieldIndex, Object fieldValue, boolean notValue) {
		this(fieldIndex, fieldValue);
		this.notValue = notValue;
	}

	public Criterion(int fieldIndex, Object fieldValue, boolean notValue, int compare) {
		this(fieldIndex, fieldValue, notValue);
		this.compare = compare;
	}

	public Criterion(int fieldIndex, boolean fieldValue) {
		this(fieldIndex, new Boolean(fieldValue));
	}

	public Criterion(String fieldName, double fieldValue) {
		this(fieldName, new Double(fieldValue));
	}

	public Criterion(String fieldName, float fieldValue) {
		this(fieldName, new Float(fieldValue));
	}

	public Criterion(String fieldName, int fieldValue) {
		this(fieldName, new Integer(fieldValue));
	}

	public Criterion(String fieldName, long fieldValue) {
		this(fieldName, new Long(fieldValue));
	}

	/**
	 * Constructs a criterion from a field name and values.
	 *
	 * @param fieldName	a field name
	 * @param fieldValue	a field value
	 */
	public Criterion(String fieldName, Object fieldValue) {
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
	}

	public Criterion(String fieldName, Object fieldValue, boolean notValue) {
		this(fieldName, fieldValue);
		this.notValue = notValue;
	}

	public Criterion(String fieldName, Object fieldValue, boolean notValue, int compare) {
		this(fieldName, fieldValue, notValue);
		this.compare = compare;
	}

	public Criterion(String fieldName, boolean fieldValue) {
		this(fieldName, new Boolean(fieldValue));
	}

	/**
	 * Gets copy of the criterion.
	 *
	 * @return		copy of the criterion
	 */
	public Criterion copy() {
		// The index constructor leaves fieldName null, so the name is copied afterwards; the value
		// reference is shared with the copy, not duplicated.
		Criterion crit = new Criterion(fieldIndex,  fieldValue, notValue, compare);
		crit.fieldName = fieldName;
		return crit;
	}

	public boolean equals(Object obj) {
		// Index path: any IndexedCriterion with the same flag, compare code, index and value is
		// equal, for example a DefaultIndexedCriterion built with the same arguments.
		if (fieldName == null) {
			if (!(obj instanceof IndexedCriterion)) {
				return false;
			}
			IndexedCriterion iCrit = (IndexedCriterion)obj;
			if (notValue != iCrit.isNotValue()) {
				return false;
			}
			if (compare != iCrit.getCompare()) {
				return false;
			}
			if (fieldIndex != iCrit.getFieldIndex()) {
				return false;
			}
			// fieldValue must be non-null here, and the value's own equals decides, so Integer 1
			// and Long 1 do not match.
			return fieldValue.equals(iCrit.getFieldValue());
		}
		else {
			if (!(obj instanceof AbstractCriterion)) {
				return false;
			}
			AbstractCriterion aCrit = (AbstractCriterion)obj;
			if (notValue != aCrit.isNotValue()) {
				return false;
			}
			if (compare != aCrit.getCompare()) {
				return false;
			}
			// Name path: fieldName is known to be non-null, so a name-keyed criterion never equals
			// an index-only criterion whose name is null.
			if (!fieldName.equals(aCrit.getFieldName())) {
				return false;
			}
			return fieldValue.equals(aCrit.getFieldValue());
		}
	}

	public final int getCompare() {
		return compare;
	}

	public final int getFieldIndex() {
		return fieldIndex;
	}

	public final String getFieldName() {
		return fieldName;
	}

	public final Object getFieldValue() {
		return fieldValue;
	}

	public int hashCode() {
		// Example: index 3, MORE (1), negated, value Integer 5 gives 3 + 1 + 7 + 5 = 16; a null
		// value adds nothing.
		int code = fieldName == null ? fieldIndex : fieldName.hashCode();
		code += compare;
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
			// Any compare code other than LESS, MORE or LIKE is printed as equality.
			default: test = " = ";
		}
		// Example: index 2, LESS, negated, value 5 prints "field(2) not < 5"; a named criterion
		// prints its name in place of "field(2)".
		return new StringBuffer(fieldName == null
			? new StringBuffer("field(").append(fieldIndex).append(")").toString()
			: fieldName).append(notValue ? " not" : "").append(test).append(fieldValue).toString();
	}
}
