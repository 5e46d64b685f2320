package mipt.data;

/**
 * Data set for comparation.
 */
public interface ComparableDataSet {
  /**
   * Prepares array of different values of a specified field.
   */
  public double[] getDistinctDoubles(String field);
  /**
   * Variants of getDistinctDoubles for other field types.
   */
  public int[] getDistinctInts(String field);
  public boolean[] getDistinctBooleans(String field);
  public String[] getDistinctStrings(String field);
  public Data[] getDistinctDatas(String field);
	
	
  /**
   * Prepares array of different values of a specified field.
   */
  public Object[] getDistincts(String field);
	
  /**
   * Index-based access, so this set has an order.
   */
  public Data getData(int index);
  public boolean equals(Object obj);
  public int size();
}
