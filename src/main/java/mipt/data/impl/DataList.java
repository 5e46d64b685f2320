package mipt.data.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import mipt.data.Data;
import mipt.data.indexed.IndexedData;
import mipt.data.indexed.IndexedDataListFinder;

/**
 * A default implementation of the DataList interface.
 */
public class DataList extends DataSet implements IndexedDataListFinder
{	
	/**
	 * A default implementation of the Iterator interface.
	 */
	public static class Iterator extends DataSet.Iterator implements mipt.data.DataList.Iterator
	{		
		/**
		 * The only constructor. All actions are done only in the embedded ListIterator.
		 */
		public Iterator(ListIterator iterator)
		{
			super(iterator);
		}
		
		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final boolean hasPrevious() { return ((ListIterator) iterator).hasPrevious(); }
	
		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final Data previous() { return (Data) ((ListIterator) iterator).previous(); }

		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final int previousIndex() { return ((ListIterator) iterator).previousIndex(); }

		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final int nextIndex() { return ((ListIterator) iterator).nextIndex(); }

		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final void add(Data dataToAdd) { ((ListIterator) iterator).add(dataToAdd); }

		/**
		 * All actions are done only in the embedded ListIterator.
		 */
		public final void set(Data dataToReplace) { ((ListIterator) iterator).set(dataToReplace); }
	}



	/**
	 * The aforesaid simplest constructor. "Equal" constructor is provided also.
	 */
	public DataList()
	{
		this(10);
	}
	
	public DataList(Data [] array)
	{
		// The array is copied into a new list, so later changes to the array are not seen.
		this(asList(array));
	}
	
	public DataList(int approximateSize)
	{
		this(new ArrayList(approximateSize));
	}
	
	public DataList(List list)
	{
		super(list);
	}
	
	/**
	 * Finally calls List.add(...)
	 */
	public void add(int index, Data data)
	{
		getList().add(index, data);
	}
	
	/**
	 * Finally calls List.addAll(...)
	 */
	public boolean addAll(int index, mipt.data.DataSet set)
	{
		return getList().addAll(index, set.getCollection());
	}
	
	/**
	 * Copies an array of objects into a new List in the same order.
	 */
	public static final List asList(Object [] data)
	{
		int n = data.length;
		List list = new ArrayList(n);
		
		for (int i = 0; i < n; i++)
			list.add(data[i]);
			
		return list;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public Object clone()
	{
		// Shallow copy: the elements are shared, and the result is a plain DataList even for
		// subclasses.
		DataList newList = new DataList(size());
		newList.addAll(this);
		return newList;
	}

	/**
	 * Overrides the parent method.
	 */
	public final mipt.data.DataList.Iterator dataListIterator()
	{
		return new DataList.Iterator(getList().listIterator());
	}
	
	/**
	 * Overrides the parent method.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
			
		if (!(obj instanceof mipt.data.DataList))
			return false;
			
		mipt.data.DataList other = (mipt.data.DataList) obj;
		
		int n = size();
		
		if (n != other.size())
			return false;
			
		for (int i = 0; i < n; i++)
			if (!getData(i).equals(other.getData(i)))
				return false;
				
		return true;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final IndexedData [] findArrayWith(int fieldIndex, Object fieldValue)
	{
		int n = size();
		// n/2 + 1 is only an initial capacity guess; e.g. 10 elements start with room for 6.
		List list = new ArrayList(n/2 + 1);

		for (int i = 0; i < n; i++)
		{
			IndexedData data = (IndexedData) getData(i);
			
			// The element's own isFieldEqual decides the match; all elements must be IndexedData
			// or a ClassCastException is thrown.
			if (data.isFieldEqual(data.get(fieldIndex), fieldValue))
				list.add(data);
		}
				
		IndexedData [] result = new IndexedData[list.size()];
		list.toArray(result);
		return result;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final Data [] findArrayWith(String fieldName, Object fieldValue)
	{
		int n = size();
		DataList list = new DataList(n/2 + 1);

		for (int i = 0; i < n; i++)
		{
			Data data = getData(i);
			
			if (data.isFieldEqual(data.get(fieldName), fieldValue))
				list.add(data);
		}
				
		return list.toArray();
	}

	/**
	 * Overrides the parent method.
	 */
	public final IndexedData findDataWith(int fieldIndex, Object fieldValue)
	{
		int n = size();

		for (int i = 0; i < n; i++)
		{
			IndexedData data = (IndexedData) getData(i);
			
			if (data.isFieldEqual(data.get(fieldIndex), fieldValue))
				return data;
		}
				
		return null;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final Data findDataWith(String fieldName, Object fieldValue)
	{
		int n = size();

		for (int i = 0; i < n; i++)
		{
			Data data = getData(i);
			
			if (data.isFieldEqual(data.get(fieldName), fieldValue))
				return data;
		}
				
		return null;
	}
	
	/**
	 * Finally calls List.get(...)
	 */
	public final Data getData(int index)
	{
		return (Data) getList().get(index);
	}
	
	/**
	 * Gets the list itself.
	 */
	public final List getList()	{ return (List) collection; }
	
	/**
	 * Similar to that in List, works by comparing addresses, not contents.
	 */
	public final int indexOf(Data data)
	{
		int n = size();
		
		// Identity is used here, unlike lastIndexOf, which uses equals through List.
		for (int i = 0; i < n; i++)
			if (data == getData(i))
				return i;
				
		return -1;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final int indexOfDataWith(int fieldIndex, Object fieldValue)
	{
		int n = size();

		for (int i = 0; i < n; i++)
		{
			IndexedData data = (IndexedData) getData(i);
			
			if (data.isFieldEqual(data.get(fieldIndex), fieldValue))
				return i;
		}
				
		return -1;
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final int indexOfDataWith(String fieldName, Object fieldValue)
	{
		int n = size();

		for (int i = 0; i < n; i++)
		{
			Data data = getData(i);
			
			if (data.isFieldEqual(data.get(fieldName), fieldValue))
				return i;
		}
				
		return -1;
	}
	
	/**
	 * Finally calls List.lastIndexOf(...)
	 */
	public final int lastIndexOf(Data data)
	{
		return getList().lastIndexOf(data);
	}
	
	/**
	 * Finally calls List.remove(...)
	 */
	public Data removeData(int index)
	{
		return (Data) getList().remove(index);
	}

	/**
	 * Finally calls List.set(...)
	 */
	public final Data set(int index, Data data)
	{
		return (Data) getList().set(index, data);
	}
}
