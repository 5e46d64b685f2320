package mipt.data;

import java.util.Iterator;
import java.util.Map;

/**
 * Map of data by keys.
 */
public interface DataMap {
	/**
	 * Removes all entries.
	 */
	public void clear();
	/**
	 * Implement in an efficient way, not iterating through all data.
	 */
	public boolean contains(Data data);
	/**
	 * Iterates over the values, not over the keys.
	 */
	public DataSet.Iterator dataIterator();
	public Data getData(Object keyId);
	public Map getMap();
	public boolean isEmpty();
	public Iterator keyIterator();
	/**
	 * Returns the data previously stored under this key, if any.
	 */
	public Data put(Object keyId, Data data);
	public void putAll(DataMap data);
	public Data removeData(Object keyId);
	public int size();
}
