package mipt.data.impl;

import java.util.List;
import java.util.Vector;

import mipt.data.AbstractData;
import mipt.data.ComparableDataSet;
import mipt.data.Data;
import mipt.data.MutableComparableData;
import mipt.data.MutableComparableDataSet;
import mipt.data.MutableData;

/**
 * A default implementation of the ComparableDataList interface.
 * One can use it as a data container for any ComparableData objects.
 */
public class ComparableDataList extends DataList implements MutableComparableDataSet
{
	/**
	 * The aforesaid simplest constructor. "Equal" constructor is provided also.
	 */
	public ComparableDataList() { super(); }
	
	public ComparableDataList(Data [] list)
	{
		super(list);
	}
	
	public ComparableDataList(int approximateSize)
	{
		super(approximateSize);
	}
	
	public ComparableDataList(List list)
	{
		super(list);
	}
	
	/**
	 * Overrides the parent method. ComparableData is deeply copied.
	 */
	public MutableComparableDataSet copy()
	{
		// Only MutableComparableData elements are copied; others are shared between the original
		// and the copy.
		Data [] list = toArray();
		int n = list.length;
		Data [] copy = new Data[n];
		
		for (int i = 0; i < n; i++)
			copy[i] = (list[i] instanceof MutableComparableData)?
					((MutableComparableData) list[i]).copy() : list[i];
				
		// Copying goes through createCopy so that subclasses keep their own type.
		return createCopy(copy);
	}

	/**
	 * Creates the list holding the copied elements; subclasses may return their own type.
	 */
	protected ComparableDataList createCopy(Data [] list)
	{
		return new ComparableDataList(list);
	}
	
	/**
	 * Overrides the parent method.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
			
		// Only order and element equality count, so two lists with equal elements in the same
		// order are equal whatever their class.
		if (!(obj instanceof ComparableDataSet))
			return false;
			
		ComparableDataSet other = (ComparableDataSet) obj;
		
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
	public final boolean[] getDistinctBooleans(String field)
	{
		Object [] fields = getDistincts(field);
		int n = fields.length;
		boolean [] result = new boolean[n];
		
		for (int i = 0; i < n; i++)
			result[i] = AbstractData.parseBoolean(fields[i]);
			
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public Data [] getDistinctDatas(String field)
	{
		int n = size();
		Vector buffer = new Vector(n);

		for (int i = 0; i < n; i++)
		{
			Data value = getData(i).getData(field);
			
			// Nulls are dropped and duplicates are found with equals, which is a linear search per
			// element, quadratic over the list.
			if (value != null && buffer.indexOf(value) < 0)
				buffer.addElement(value);
		}
				
		n = buffer.size();
		Data [] result = new Data[n];
		buffer.copyInto(result);
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public final double[] getDistinctDoubles(String field)
	{
		Object [] fields = getDistincts(field);
		int n = fields.length;
		double [] result = new double[n];
		
		for (int i = 0; i < n; i++)
			result[i] = AbstractData.parseDouble(fields[i]);
			
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public final int[] getDistinctInts(String field)
	{
		Object [] fields = getDistincts(field);
		int n = fields.length;
		int [] result = new int[n];
		
		for (int i = 0; i < n; i++)
			result[i] = AbstractData.parseInt(fields[i]);
			
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public Object [] getDistincts(String field)
	{
		int n = size();
		Vector buffer = new Vector(n);

		for (int i = 0; i < n; i++)
		{
			Object value = getData(i).get(field);
			
			if (value != null && buffer.indexOf(value) < 0)
				buffer.addElement(value);
		}
				
		n = buffer.size();
		Object [] result = new Object[n];
		buffer.copyInto(result);
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public final String [] getDistinctStrings(String field)
	{
		Object [] fields = getDistincts(field);
		int n = fields.length;
		String [] result = new String[n];
		
		for (int i = 0; i < n; i++)
			result[i] = (String) fields[i];
			
		return result;
	}

	/**
	 * Overrides the parent method.
	 */
	public boolean set(Object newValue, String field)
	{
		int n = size();
		
		for (int i = 0; i < n; i++)
			((MutableData) getData(i)).set(newValue, field);
			
		// Always true, whatever the elements return.
		return true;
	}

	/**
	 * Overrides the parent method.
	 */
	public final boolean setBoolean(boolean newValue, String field)
	{
		return set(newValue? Boolean.TRUE : Boolean.FALSE, field);
	}

	/**
	 * Overrides the parent method.
	 */
	public final boolean setDouble(double newValue, String field)
	{
		return set(new Double(newValue), field);
	}

	/**
	 * Overrides the parent method.
	 */
	public boolean setFields(Object [] newValues)
	{
		int n = size();
		
		for (int i = 0; i < n; i++)
			((MutableData) getData(i)).setFields(newValues);
			
		return true;
	}

	/**
	 * Overrides the parent method.
	 */
	public final boolean setInt(int newValue, String field)
	{
		return set(new Integer(newValue), field);
	}
}
