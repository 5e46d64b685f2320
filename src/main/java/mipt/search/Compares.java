/*
 * Comparison codes for criteria; EQUAL is zero and is the default.
 */
package mipt.search;

public interface Compares {
	public int EQUAL = 0;
	public int MORE = 1;
	public int LESS = -1;
	public int LIKE = 10;
}
