/*
 * Read-only view of a search criterion keyed by field name.
 */
package mipt.search;

public interface AbstractCriterion {

	public int getCompare();

	public String getFieldName();

	public Object getFieldValue();

	public boolean isNotValue();

}
