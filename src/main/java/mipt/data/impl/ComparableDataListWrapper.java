package mipt.data.impl;

import java.util.List;

import mipt.data.ComparableData;
import mipt.data.ComparableDataSet;
import mipt.data.Data;
import mipt.data.DataSetWrapper;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableDataSet;

/**
 * A default implementation of the DataSetWrapper interface whose elements are DataWrapper's.
 * One can use it as a data container for any ComparableData objects.
 */
public class ComparableDataListWrapper extends ComparableDataList
	implements DataSetWrapper
{
	/**
	 * The aforesaid simplest constructor. "Equal" constructor is provided also.
	 */
	public ComparableDataListWrapper()
	{
		super();
	}
	
	public ComparableDataListWrapper(Data [] list)
	{
		super(list);
	}
	
	public ComparableDataListWrapper(int approximateSize)
	{
		super(approximateSize);
	}
	
	public ComparableDataListWrapper(List list)
	{
		super(list);
	}
	
	/**
	 * Changes the contents of all the wrapper's elements to a new (external) object.
	 * Implementation is via corresponding elements change.
	 */
	public final boolean changeAs(ComparableData newContents)
	{
		int n = size();
		boolean success = true;
		
		for (int i = 0; i < n; i++)
			if (!((DataWrapper) getData(i)).changeAs(newContents))
				success = false;
				
		return success;
	}
	
	/**
	 * Changes the contents of all the wrapper's elements to a new (external) object.
	 * Implementation is via corresponding elements change.
	 * Returns false if there is no correspondence between the elements of two supposed equal
	 * DataWrapperList's: both size and iteration order.
	 */
	public final boolean changeAs(ComparableDataSet newContentsSet)
	{
		int n = size();
		
		// Elements are matched by position, so both sets must have the same size and order.
		if (newContentsSet.size() != n)
			return false;
			
		boolean success = true;
		
		for (int i = 0; i < n; i++)
			if (!((DataWrapper) getData(i)).changeAs((ComparableData)
				newContentsSet.getData(i)))
					success = false;
				
		return success;
	}
	
	/**
	 * Returns the contents set of the wrapper with all the wrapper's elements replaced with their
	 * corresponding contents. This set is a copy of internal wrapper set, of course.
	 */
	public final MutableComparableDataSet getContentsSet()
	{
		int n = size();
		// A new list holds the contents objects themselves, not copies of them.
		ComparableDataList list = new ComparableDataList(n);
		
		for (int i = 0; i < n; i++)
			list.add(((DataWrapper) getData(i)).getContents());
				
		return list;
	}
}
