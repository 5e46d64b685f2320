package mipt.data.indexed;

import mipt.data.DataSet;
import mipt.data.TypedFieldData;

/**
 * When field names and indices may be interleaved.
 */

public interface IndexedTypedFieldData extends TypedFieldData, IndexedData
{
  /**
   * Takes both name and index, so an implementation can use whichever one it keys on.
   */
  Object get(String fieldName, int fieldIndex);
  DataSet getDataSet(String fieldName, int fieldIndex);
  IndexedData getData(String fieldName, int fieldIndex);
}
