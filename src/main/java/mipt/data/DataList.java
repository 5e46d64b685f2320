package mipt.data;

import java.util.List;

/**
 * Read-write access to elements by indexes
 */
public interface DataList extends DataSet {
	/**
	 * Adds an element at an index, shifting rest of the list if is nesessary.
	 */
	public void add(int index, Data data);
	/**
	 * Adds a data set started from an index, shifting rest of the list if is nesessary.
	 */
	public boolean addAll(int index, DataSet dataSet);
	/**
	 * @return an iterator through the list allowing set() and add() operations to be performed on the list.
	 */
	public DataList.Iterator dataListIterator();
	/**
	 * Returns the element at the given index.
	 */
	public Data getData(int index);
	/**
	 * Returns the list that backs this data list.
	 */
	public List getList();
	/**
	 * Returns index of given data in the list.
	 */
	public int indexOf(Data data);
	/**
	 * Like indexOf, but searching from the end of the list.
	 */
	public int lastIndexOf(Data data);

	/**
	 * Removes element at a specified index, shifting the rest of the list.
	 */
	public Data removeData(int index);

	/**
	 * Sets element at a specified index.
	 */
	public Data set(int index, Data data);
	
	
	/**
	  Very similar with the List Iterator.<br>
	 * Note that unmodifiable list will cause UnsupportedOperationException on
	 * add() and set(Object) methods.
	 */
	public interface Iterator extends DataSet.Iterator {
		/**
		 * These follow java.util.ListIterator, with elements typed as Data.
		 */
		public boolean	hasPrevious();
		public Data	previous();
		public int		previousIndex();
		public int		nextIndex();
		/**
		  Sets the last element previously returned by next()/previous() methods<br> 
		 */
		public void set(Data data);
		/**
		  Adds provided data element into current position of the iterator.<br> 
		 */
		public void add(Data data);
	}
}
