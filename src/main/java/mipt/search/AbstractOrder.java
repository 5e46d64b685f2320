package mipt.search;

/**
 * Abstract field order.
 *
 */
public interface AbstractOrder {

	/**
	 * Get field name.
	 *
	 * @return	field name
	 */
	public String getFieldName();

	/**
	 * Ordering ascending or descending.
	 *
	 * @return	true if ordering ascending, false if descending
	 */
	public boolean isAscending();

}
