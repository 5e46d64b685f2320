package mipt.data;

/**
  DataSet for comparation and arbitrary data manipulation.
 */
public interface MutableComparableDataSet extends ComparableDataSet, MutableData {
	/**
	 * Returns a new data set with the same elements.
	 */
	public MutableComparableDataSet copy();
}
