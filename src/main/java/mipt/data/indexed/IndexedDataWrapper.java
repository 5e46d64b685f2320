/*
 * Indexed, mutable data that exposes the indexed comparable record it wraps.
 */
package mipt.data.indexed;

public interface IndexedDataWrapper extends IndexedData, IndexedMutableData
{
  IndexedMutableComparableData getIndexedContents();
}
