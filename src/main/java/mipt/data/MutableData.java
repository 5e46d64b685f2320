package mipt.data;

/**
  Just Data allowing modification of their fields.
*/
public interface MutableData {
	/**
	 * This method can throw ClassCastException, if this Data allows
	 * only set of fields known to this class
	 */
	public boolean set(Object value, String name);
	
	/**
	 * Specific setter for boolean data.
	 */
	public boolean setBoolean(boolean newValue, String name);
	
	/**
	 * Specific setter for double data.
	 */
	public boolean setDouble(double newValue, String name);
	
	/**
	 * This method can throw ClassCastException, if this Data allows
	 * only set of fields known to this class
	 */
	
	public boolean setFields(Object[] fields);
	/**
	 * Specific setter for integer data.
	 */
	public boolean setInt(int newValue, String name);
	
}
