package mipt.data;

/**
 * Like data, but with access to the data fields by names and types.
 */
public interface TypedFieldData extends Data {
	/**
	 * Looks up the field by both name and type.
	 */
	public Object get(String field, String type);
	public Data getData(String field, String type);
	public DataSet getDataSet(String field, String type);
}
