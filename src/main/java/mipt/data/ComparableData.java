package mipt.data;

/**
  Data that can be compared by their fields.
 * @see MutableData
 */
public interface ComparableData extends Data {
  /**
   * Checks the data fields equality.
   */
  public boolean equals(Object obj);
}
