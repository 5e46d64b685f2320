/*
 * Joins the set finder and the indexed finder into one type, adding no methods.
 */
package mipt.data.indexed;

import mipt.data.DataSetFinder;

public interface IndexedDataSetFinder extends DataSetFinder, IndexedDataFinder
{
}
