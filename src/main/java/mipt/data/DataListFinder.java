package mipt.data;

/**
 * Data list with finder methods.
 */
public interface DataListFinder extends DataList, DataSetFinder {
	/**
	 * Returns index of data with a specified field equal to value.
	 * @see DataFinder#findDataWith(String, Object) 
	 */
	public int indexOfDataWith(String field, Object value);
}
