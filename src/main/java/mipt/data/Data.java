package mipt.data;

/**
  Data provide getters of named fields.<br>
  Data are bound to their type names (getType() method).
 * @see MutableData
 * @see ComparableData
 */
public interface Data {
	
	/**
	  Whether the data have fields equal. 
	 */
	public boolean equals(Object data);
	
	/**
	 * Returns value of the field with given name.
	 */
	public Object get(String field);
	
	/**
	 * Returns value of the field with given name as boolean.
	 * @throws java.lang.ClassCastException
	 */
	public boolean getBoolean(String field);
	
	/**
	 * Alias for (Data) get(field).
	 */
	public Data getData(String field);
	/**
	 * Alias for (DataSet) get(field).
	 */
	public DataSet getDataSet(String field);
	
	/**
	 * Returns the field value as double.
	 */
	public double getDouble(String field);
	
	/**
	 * The order of names is expected to match the order of getFields().
	 */
	public String[] getFieldNames();
	
	/**
	 * Returns the field values, in the same order as getFieldNames().
	 */
	public Object[] getFields();
	
	/**
	 * Returns value of the field with given name as int.
	 * @throws java.lang.ClassCastException
	 */
	public int getInt(String field);
	
	/**
	 * Returns value of the field with given name as long.
	 * @throws java.lang.ClassCastException
	 */
	public long getLong(String field);
	/**
	 * Returns value of the field with given name as string.
	 */
	public String getString(String field);
	
	/**
	  Returns data type reflecting kind of data enclosed in this Data.
	 */
	public String getType();
	
	/**
	 * To implement null-tolerant type-specific field comparison.
	 */
	public boolean isFieldEqual(Object field, Object otherField);
	/**
	 * Use this instead of direct comparison to null.
	 */
	public boolean isFieldNull(Object field);
}
