package mipt.data.indexed;

import mipt.data.MutableComparableData;

/**
 * Mutable indexed data that knows string names of its fields.
 */
public interface IndexedMutableComparableData extends MutableComparableData, IndexedComparableData, IndexedMutableData
{
}
