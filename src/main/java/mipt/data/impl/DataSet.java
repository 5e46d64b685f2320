package mipt.data.impl;

import java.util.ArrayList;
import java.util.Collection;

import mipt.data.Data;

/**
 * One of the typical implementations of the DataSet interface.
 * @see mipt.data.DataSet
 */
public class DataSet implements mipt.data.DataSet
{
	/**
	 * A simple Iterator implementation based on internal java Iterator.
	 */
	public static class Iterator implements mipt.data.DataSet.Iterator
	{
		/**
		 * The only constructor. All actions are done only in the embedded java Iterator.
		 */
		public Iterator(java.util.Iterator iterator)
		{
			this.iterator = iterator;
		}
		
		/**
		 * All actions are done only in the embedded java Iterator.
		 */
		public final boolean hasNext() { return iterator.hasNext(); }

		/**
		 * Calls internal java iterator's "next" and casts the result to Data.
		 */
		public final Data next() { return (Data) iterator.next(); }

		/**
		 * All actions are done only in the embedded java Iterator.
		 */
		public final void remove() { iterator.remove(); }
		
		protected java.util.Iterator iterator;
	}
	
	
	
	/**
	 * The aforesaid simplest constructor. "Equal" constructor is provided also.
	 */
	public DataSet()
	{
		this(10);
	}
	
	public DataSet(int approximateSize)
	{
		this(new ArrayList(approximateSize));
	}
	
	public DataSet(Collection collection)
	{
		// The collection is kept, not copied, and getCollection hands it out, so outside changes
		// are seen here.
		this.collection = collection;
	}
	
	/**
	 * Finally calls Collection.add(...) for each element
	 */
	public final void add(Data [] list)
	{
		for (int i = 0; i < list.length; i++)
			collection.add(list[i]);
	}
	
	/**
	 * Finally calls Collection.add(...)
	 */
	public final void add(Data data) { collection.add(data); }
	
	/**
	 * Finally calls Collection.addAll(...)
	 */
	public final void addAll(mipt.data.DataSet set)
	{
		collection.addAll(set.getCollection());
	}
	
	/**
	 * Finally calls Collection.clear(...)
	 */
	public final void clear() { collection.clear(); }
	
	/**
	 * Returns a shallow copy backed by a new ArrayList.
	 */
	public Object clone() { return new DataSet(new ArrayList(collection)); }
	
	/**
	 * Finally calls Collection.contains(...)
	 */
	public final boolean contains(Data data) { return collection.contains(data); }
				
	/**
	 * An easiest SetIterator implementation based on internal one.
	 */
	public final mipt.data.DataSet.Iterator dataIterator() { return new DataSet.Iterator(collection.iterator()); }
	
	/**
	 * Overrides the parent method.
	 * Default impelemntation compares each elements.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
			
		if (!(obj instanceof mipt.data.DataSet))
			return false;
			
		mipt.data.DataSet.Iterator iter = dataIterator();
		mipt.data.DataSet.Iterator other = ((mipt.data.DataSet) obj).dataIterator();
		
		// The first unequal pair or a length difference ends the loop; two sets are equal only if
		// their iterators yield equal elements in the same order.
		for (;;)
			if (!iter.hasNext())
				return !other.hasNext();
			else if (!other.hasNext())
				return false;
			else if (!iter.next().equals(other.next()))
				return false;
	}
	
	/**
	 * Returns the contained collection itself.
	 */
	public final Collection getCollection() { return collection; }
	
	/**
	 * Finally calls Collection.isEmpty(...)
	 */
	public final boolean isEmpty() { return collection.isEmpty(); }
	
	/**
	 * Finally calls Collection.remove(....)
	 */
	public final boolean remove(Data [] list)
	{
		boolean success = true;
		
		for (int i = 0; i < list.length; i++)
			if (!collection.remove(list[i]))
				success = false;
				
		return success;
	}
	
	/**
	 * Finally calls Collection.remove(....)
	 */
	public final boolean remove(Data data) { return collection.remove(data); }
	
	/**
	 * Finally calls Collection.removeAll(...)
	 */
	public final boolean removeAll(mipt.data.DataSet set)
	{
		return collection.removeAll(set.getCollection());
	}
	
	/**
	 * Finally calls Collection.size(...)
	 */
	public final int size() { return collection.size(); }
	
	/**
	 * Finally calls Collection.toArray(...)
	 */
	public final Data [] toArray() { return toArray(new Data[collection.size()]); }
	
	/**
	 * Overrides the parent method.
	 */
	public final Data [] toArray(Data [] array)
	{
		// If the given array is too small, Collection.toArray fills a new one, which is returned.
		return (Data []) collection.toArray(array);
	}

	/**
	 * Default implementation is via collection
	 */
	public String toString() { return collection.toString(); }

	protected Collection collection;
}
