/*
 * Joins the indexed comparable set with index-based setters, adding no methods.
 */
package mipt.data.indexed;

public interface IndexedMutableComparableDataSet extends IndexedComparableDataSet, IndexedMutableData
{
}
