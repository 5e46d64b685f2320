package mipt.data;

import java.util.Collection;

/**
  Set of Data objects.
 * @see DataList - interface for implementation of linear lists support.
 */
public interface DataSet extends Cloneable {
	/**
	 * Adds a set of elements
	 */
	public void add(Data[] data);
	/**
	 * Adds an element
	 */
	public void add(Data data);
	/**
	 * Adds a set of elements
	 */
	public void addAll(DataSet dataSet);
	/**
	 * Removes all elements.
	 */
	public void clear();
	
	public Object clone();
	
	/**
	 * @return whether the set contains given Data.
	 */
	public boolean contains(Data data);
	/**
	 * @return an iterator through the set.
	 */
	public Iterator dataIterator();
	/**
	 * Returns the collection that backs this set.
	 */
	public Collection getCollection();
	public boolean isEmpty();
	/**
	 * Removes all specified in the array Data objects 
	 * @return true if result is successfull for all items
	 */
	public boolean remove(Data data[]);
	public boolean remove(Data data);
	/**
	 * Removes elements which are found in another DataSet (independently of their positions)
	 */
	public boolean removeAll(DataSet dataSet);
	public int size();
	/**
	 * Returns the elements as a Data array.
	 */
	public Data[] toArray();
	public Data[] toArray(Data[] data);
	
	
	/**
	  Simple iterator for DataSet.
	 */
	public interface Iterator {
		/**
		 * Follows java.util.Iterator, with elements typed as Data.
		 */
		public boolean	hasNext();
		public Data next();
		public void remove();
	}
}
