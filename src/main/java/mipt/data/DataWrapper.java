package mipt.data;

/**
 * Data wrapping a MutableComparableData.
 * @see DataSetWrapper
 */
public interface DataWrapper extends Data, MutableData {
	/**
	 * Changes the wrapped contents to match the other data.
	 */
	public boolean changeAs(ComparableData other);
	public MutableComparableData getContents();
	/**
	 * Identifies this wrapper.
	 */
	public int getId();
}
