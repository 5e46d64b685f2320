package mipt.data.indexed;

import mipt.data.DataSet;

/**
 * A record whose fields are reached by position; each typed getter reads the same field that get
 * returns.
 */
public interface IndexedData
{

  boolean equals(Object obj);

 /**
  * @return Object in this position
  */
  Object get(int fieldIndex);

 /**
  * @return fieldIndex-th field as boolean
  */
  boolean getBoolean(int fieldIndex);

 /**
  * @return fieldIndex-th field as IndexedData
  */
  IndexedData getData(int fieldIndex);

 /**
  * @return fieldIndex-th field as DataSet
  */
  DataSet getDataSet(int fieldIndex);

 /**
  * @return fieldIndex-th field as double value
  */
  double getDouble(int fieldIndex);

  /**
   * Field indices run from 0 to getFieldCount() - 1.
   */
  int getFieldCount();

 /**
  * @return fieldIndex-th field as int value
  */
  int getInt(int fieldIndex);

 /**
  * @return fieldIndex-th field as long value
  */
  long getLong(int fieldIndex);

 /**
  * @return String that represents fieldIndex-th field
  */
  String getString(int fieldIndex);

  boolean isFieldEqual(Object f1, Object f2);
  boolean isFieldNull(Object field);
}
