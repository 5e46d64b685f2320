/*
 * Combines the list and indexed set finders and adds a position lookup by field value.
 */
package mipt.data.indexed;

import mipt.data.DataListFinder;

public interface IndexedDataListFinder extends DataListFinder, IndexedDataSetFinder
{
  int indexOfDataWith(int field, Object value);
}
