/*
 * Gives positional access to a record whose field names sit in a list, where a name's position in
 * fieldNames is its field index. Name-based get and set turn the name into an index with indexOf
 * and pass it to index-based get and set, which this class does not define. Typed getters run
 * get(int) through AbstractData's parse helpers, and typed setters box the value before calling
 * set. Equality walks this record's fields in order and compares each one with the other record's
 * field at the same index.
 */
package mipt.data.indexed;

import java.util.List;

import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.DataSet;

/**
 * Implements string name - int index mapping.
 */
public abstract class IndexedAbstractData extends AbstractData implements IndexedMutableComparableData
{
  public IndexedAbstractData(List fieldNames)
  {
    // The list is stored, not copied, so changing it later, or sharing it among records, changes
    // this record's name-to-index mapping.
    this.fieldNames = fieldNames;
  }

  public void setFieldNames(List fieldNames) {
    this.fieldNames = fieldNames;
  }

  public final boolean equalField(Data data, int fieldIndex)
  {
    // The other record is read by index when it is indexed, and otherwise by this record's name
    // for that index, so a plain Data is matched by name.
    Object field =
      data instanceof IndexedData? ((IndexedData)data).get(fieldIndex) :
      data.get(fieldName(fieldIndex));

    return isFieldEqual(get(fieldIndex), field);
  }

  public boolean equals(Object obj)
  {
    if(obj == this) return true;
    if(!(obj instanceof Data)) return false;

    int n = getFieldCount();
    Data data = (Data)obj;

    // Runs over this record's field count only and stops at the first index where equalField
    // reports a difference.
    for(int i = 0; i < n; i++)
      if(!equalField(data, i)) return false;
    return true;
  }

  public final int fieldIndex(String fieldName)
  {
    // Gives -1 for a name not in the list, and the name-based get and set pass that -1 on
    // unchanged.
    return fieldNames.indexOf(fieldName);
  }

  public final String fieldName(int fieldIndex)
  {
    return (String)fieldNames.get(fieldIndex);
  }

  public Object get(String fieldName)
  {
    return get(fieldIndex(fieldName));
  }

  public boolean getBoolean(int fieldIndex)
  {
    return parseBoolean(get(fieldIndex));
  }

  public IndexedData getData(int fieldIndex)
  {
    return (IndexedData)get(fieldIndex);
  }

  public DataSet getDataSet(int fieldIndex)
  {
    return (DataSet)get(fieldIndex);
  }

  public double getDouble(int fieldIndex)
  {
    return parseDouble(get(fieldIndex));
  }

  public final int getFieldCount()
  {
    return fieldNames.size();
  }

  public final String[] getFieldNames()
  {
    String[] names = new String [fieldNames.size()];
    fieldNames.toArray(names);
    return names;
  }

 /**
  * Returns the field name list itself, not a copy.
  */
  public final List getFieldNamesList()
  {
    return fieldNames;
  }

  public int getInt(int fieldIndex)
  {
    return parseInt(get(fieldIndex));
  }

  public long getLong(int fieldIndex)
  {
    return parseLong(get(fieldIndex));
  }

  public String getString(int fieldIndex)
  {
    return parseString(get(fieldIndex));
  }

  public final boolean set(Object field, String fieldName)
  {
    return set(field, fieldIndex(fieldName));
  }

  public boolean setBoolean(boolean field, int fieldIndex)
  {
    return set(field? Boolean.TRUE : Boolean.FALSE, fieldIndex);
  }

  public boolean setDouble(double field, int fieldIndex)
  {
    return set(new Double(field), fieldIndex);
  }

  public boolean setInt(int field, int fieldIndex)
  {
    return set(new Integer(field), fieldIndex);
  }

/**
 * Field names; the index of a name is the index of its field.
 */
  protected List fieldNames;
}
