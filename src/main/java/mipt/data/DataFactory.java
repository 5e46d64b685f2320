package mipt.data;

/**
  Creates data by their type names.
 */
public interface DataFactory {
	/**
	 * Creates data of a given type without given fields.
	 */
	public Data createData(String type);
	/**
	 * Creates data of a given type and fills it with given fields.
	 */
	public Data createData(String type, Object[] fields);
	
}
