/*
 * Holds a search condition keyed only by field name, with a value, a negation flag and a compare
 * code. equals accepts any AbstractCriterion and checks the flag, the compare code, the name and
 * the value, in that order. The primitive-value constructors box the value before they chain to
 * the Object constructor.
 */
package mipt.search;

/**
 * Search criterion.
 *
 */
public class DefaultCriterion implements AbstractCriterion, Compares {
	public String fieldName;
	public Object fieldValue;
	public boolean notValue = false;
	public int compare = EQUAL;

	public DefaultCriterion(String fieldName, double fieldValue) {
		this(fieldName, new Double(fieldValue));
	}

	public DefaultCriterion(String fieldName, float fieldValue) {
		this(fieldName, new Float(fieldValue));
	}

	public DefaultCriterion(String fieldName, int fieldValue) {
		this(fieldName, new Integer(fieldValue));
	}

	public DefaultCriterion(String fieldName, long fieldValue) {
		this(fieldName, new Long(fieldValue));
	}

	/**
	 * Constructs a criterion from a field name and values.
	 *
	 * @param fieldName	a field name
	 * @param fieldValue	a field value
	 */
	public DefaultCriterion(String fieldName, Object fieldValue) {
		this.fieldName = fieldName;
		this.fieldValue = fieldValue;
	}

	public DefaultCriterion(String fieldName, Object fieldValue, boolean notValue) {
		this(fieldName, fieldValue);
		this.notValue = notValue;
	}

	public DefaultCriterion(String fieldName, Object fieldValue, boolean notValue, int compare) {
		this(fieldName, fieldValue, notValue);
		this.compare = compare;
	}

	public DefaultCriterion(String fieldName, boolean fieldValue) {
		this(fieldName, new Boolean(fieldValue));
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof AbstractCriterion)) return false;
		AbstractCriterion aCrit = (AbstractCriterion)obj;
		if (notValue != aCrit.isNotValue()) return false;
		if (compare != aCrit.getCompare()) return false;
		// fieldName and fieldValue must be non-null, because each has equals called on it
		// directly.
		if (!fieldName.equals(aCrit.getFieldName())) return false;
		return fieldValue.equals(aCrit.getFieldValue());
	}

	public final int getCompare() {
		return compare;
	}

	public final String getFieldName() {
		return fieldName;
	}

	public final Object getFieldValue() {
		return fieldValue;
	}

	public int hashCode() {
		// Example: a name whose hash is 100, compare LESS (-1), negated, value Integer 5 gives 100
		// - 1 + 7 + 5 = 111.
		int code = fieldName.hashCode() + compare;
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
			// Codes not listed here fall back to " = ".
			default: test = " = ";
		}
		// String.valueOf prints a null name as "null" instead of failing; for example "age not >
		// 30".
		return new StringBuffer(String.valueOf(fieldName)).append(notValue ? " not" : "").append(test)
			.append(fieldValue).toString();
	}
}
