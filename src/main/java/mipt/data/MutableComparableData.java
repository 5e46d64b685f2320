package mipt.data;

/**
  Comparable data that can be modified and copied.
 * @see ComparableData
 */
public interface MutableComparableData extends ComparableData, MutableData {
	/**
	 * Returns a new data object with the same fields; complex fields are copied separately by
	 * copyComplexFields.
	 */
	public MutableComparableData copy();
}
