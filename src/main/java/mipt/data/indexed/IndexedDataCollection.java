/*
 * Declares queries for the distinct values of an indexed field, returned as typed arrays.
 */
package mipt.data.indexed;

public interface IndexedDataCollection
{
  public Object[] getDistincts(int field);

  public double[] getDistinctDoubles(int field);

  public int[] getDistinctInts(int field);

  public boolean[] getDistinctBooleans(int field);
}
