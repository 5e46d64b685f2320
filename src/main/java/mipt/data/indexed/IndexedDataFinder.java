/*
 * Looks up one record, or an array of records, by field index and value.
 */
package mipt.data.indexed;

import mipt.data.DataFinder;

public interface IndexedDataFinder extends DataFinder
{
  IndexedData findDataWith(int field, Object value);

  IndexedData[] findArrayWith(int field, Object value);
}
