/*
 * Declares setters that address fields by index, each returning a boolean, plus a bulk setter for
 * all fields.
 */
package mipt.data.indexed;

public interface IndexedMutableData
{
  boolean set(Object field, int fieldIndex);
  boolean setBoolean(boolean field, int fieldIndex);

 /**
  * In getFields order
  */
  boolean setFields(Object[] fields);

  boolean setDouble(double field, int fieldIndex);

  boolean setInt(int field, int fieldIndex);
}
