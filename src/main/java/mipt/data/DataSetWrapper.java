package mipt.data;

/**
  Data set wrapping a MutableComparableDataSet.
 * @see DataWrapper
 */
public interface DataSetWrapper extends  MutableComparableDataSet  {
	/**
	 * Changes contents of this set as in the given set.
	 */
	public boolean changeAs(ComparableDataSet other);
	/**
	 * Returns the wrapped set.
	 */
	public MutableComparableDataSet getContentsSet();
}
