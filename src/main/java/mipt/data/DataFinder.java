package mipt.data;

/**
 * Looks up data in a collection by the value of one field.
 */
public interface DataFinder {

/**
 * Finds any data with a specified field equal to value
 * return null if no such data found
 */
public Data findDataWith (String field, Object value);

/**
 * Finds all data with a specified field equal to value
 * return null if no such data found
 */
public Data[] findArrayWith (String field, Object value);
	
}
