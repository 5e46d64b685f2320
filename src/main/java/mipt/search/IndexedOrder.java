package mipt.search;

/**
 * Abstract field index order.
 *
 */
public interface IndexedOrder {

	/**
	 * Get field index.
	 *
	 * @return	field index
	 */
	public int getFieldIndex();

	/**
	 * Ordering ascending or descending.
	 *
	 * @return	true if ordering ascending, false if descending
	 */
	public boolean isAscending();

}
