/*
 * Read-only view of a criterion keyed by field index instead of name.
 */
package mipt.search;

public interface IndexedCriterion {

	public int getCompare();

	public int getFieldIndex();

	public Object getFieldValue();

	public boolean isNotValue();

}
