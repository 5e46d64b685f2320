package mipt.data.indexed;

/**
 * String name - int index mapping
 */

public interface IndexedComparableData extends IndexedData
{
  /**
   * Position of the named field; fieldName maps a position back to its name.
   */
  int fieldIndex(String fieldName);

  String fieldName(int fieldIndex);
}
