/*
 * Declares a comparable data set whose records are reached by position, with queries that return
 * the distinct values of one field, either as objects or as typed arrays.
 */
package mipt.data.indexed;

import mipt.data.ComparableDataSet;
import mipt.data.Data;

public interface IndexedComparableDataSet extends ComparableDataSet
{
  int size();

  public boolean equals(Object obj);
  
  Data getData(int index);

  public Data[] getDistinctDatas(int field);

  public double[] getDistinctDoubles(int field);

  public int[] getDistinctInts(int field);

  public String[] getDistinctStrings(int field);

  public boolean[] getDistinctBooleans(int field);

  public Object[] getDistincts(int field);

}
