package mipt.data.impl;

import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.MutableComparableData;
import mipt.data.MutableComparableDataSet;

/**
 * An agent for ComparableData/ComparableDataSet. With a single set of
 * data accessors it gets/sets the field values of the current instance
 * which can be either ComparableData or ComparableDataSet.
 * When not assigned, it will have null fields.
 * This is intended for use as a mediator, e.g. for GUIs.
 */
public class ComparableDataAgent extends AbstractData
{
	/**
	 * The "empty" contructor: it is not bound to any Data.
	 */
	public ComparableDataAgent()	{ current = null; currentList = null; }
	
	/**
	 * Only one of current and currentList is set here; the other stays null.
	 */
	public ComparableDataAgent(MutableComparableData data) { current = data; }
	
	public ComparableDataAgent(MutableComparableDataSet dataList) { currentList = dataList; }
	
	/**
	 * Overrides the parent method.
	 */
	public MutableComparableData copy()
	{
		// current takes precedence, so an agent with both set copies as a single-data agent. The
		// copy shares the bound object and does not duplicate it.
		if (current != null)
			return new ComparableDataAgent(current);

		if (currentList != null)
			return new ComparableDataAgent(currentList);
			
		return new ComparableDataAgent();
	}

	/**
	 * Returns shared field if exists (then that value) or null (otherwise).
	 * If there is no current, returns null also.
	 */
	public final Object get(String field)
	{
		if (current != null)
			return current.get(field);
			
		if (currentList != null)
		{
			// In set mode a value counts only when every non-null value across the elements is the
			// same; with two distinct values, or none, null is returned.
			Object [] objs = currentList.getDistincts(field);
			return objs.length == 1? objs[0] : null;
		}
		
		return null;
	}

	/**
	 * Returns shared field if exists (then that value) or FALSE (otherwise).
	 * If there is no current, returns FALSE also.
	 */
	public final boolean getBoolean(String field)
	{
		if (current != null)
			return current.getBoolean(field);
			
		if (currentList != null)
		{
			boolean [] bools = currentList.getDistinctBooleans(field);
			return (bools.length == 1)? bools[0] : false;
		}
		
		return false;
	}
	
	/**
	 * Returns the current instance as ComparableData (null if not bound to ComparableData).
	 */
	public final MutableComparableData getCurrent() { return current; }
	
	/**
	 * Returns the current instance as ComparableDataSet (null if not bound to ComparableDataSet).
	 */
	public final MutableComparableDataSet getCurrentSet() { return currentList; }
	
	
	/**
	 * Returns shared field if exists (then that value) or null (otherwise).
	 * If there is no current, returns null also.
	 */
	public final Data getData(String field)
	{
		if (current != null)
			return current.getData(field);
			
		if (currentList != null)
		{
			Object [] sets = currentList.getDistinctDatas(field);
			return sets.length == 1? (Data) sets[0] : null;
		}
		
		return null;
	}
	
	/**
	 * Returns shared field if exists (then that value) or null (otherwise).
	 * If there is no current, returns null also.
	 */
	public final mipt.data.DataSet getDataSet(String field)
	{
		if (current != null)
			return current.getDataSet(field);
			
		if (currentList != null)
		{
			Object [] sets = currentList.getDistincts(field);
			return sets.length == 1? (mipt.data.DataSet) sets[0] : null;
		}
		
		return null;
	}
	
	/**
	 * Returns shared field if exists (then that value) or Double.NaN (otherwise).
	 * If there is no current, returns Double.NaN also.
	 */
	public final double getDouble(String field)
	{
		if (current != null)
			return current.getDouble(field);
			
		if (currentList != null)
		{
			double [] doubles = currentList.getDistinctDoubles(field);
			return (doubles.length == 1)? doubles[0] : Double.NaN;
		}
		
		return Double.NaN;
	}
	
	/**
	 * Returns all field names of the current, if any. In case of "set mode",
	 * returns field names of the first element.
	 * If there is no current, returns null.
	 */
	public final String [] getFieldNames()
	{
		if (current != null)
			return current.getFieldNames();
			
		if (currentList != null)
		{
			int n = currentList.size();
			// An empty set gives null, so callers cannot tell an empty set from an unbound agent.
			return n >= 1? currentList.getData(0).getFieldNames() : null;
		}
		
		return null;
	}
	
	/**
	 * Returns all field values of the current, if any. In case of "set mode",
	 * checks that all the field values from all the elements are equal and
	 * returns them if so or null otherwise.
	 * If there is no current, returns null.
	 */
	public final Object [] getFields()
	{
		if (current != null)
			return current.getFields();
			
		if (currentList != null)
		{
			int n = currentList.size();
			if (n < 1)
				return null;
				
			// The first element's names drive the check; elements lacking a name are compared
			// through get() of that name.
			String [] fieldNames = currentList.getData(0).getFieldNames();
			int m = fieldNames.length;
			Object [] values = new Object[m];
			
			for (int i = 0; i < n; i++)
			{
				Data data = currentList.getData(i);
				
				for (int j = 0; j < m; j++)
				{
					Object value = data.get(fieldNames[j]); 
					
					// The first element seeds the values and later elements must match them, e.g.
					// 3 elements with a field a=1,1,2 give null.
					if (i == 0)
						values[j] = value;
					else if (!isFieldEqual(value, values[j]))
						return null;
				}
			}
			
			return values;
		}
		
		return null;
	}
	
	/**
	 * Returns shared field if exists (then that value) or Integer.MIN_VALUE (otherwise).
	 * If there is no current, returns Integer.MIN_VALUE also.
	 */
	public final int getInt(String field)
	{
		if (current != null)
			return current.getInt(field);
			
		if (currentList != null)
		{
			int [] ints = currentList.getDistinctInts(field);
			// Integer.MIN_VALUE marks "no shared value", so a real shared MIN_VALUE cannot be told
			// apart from it.
			return (ints.length == 1)? ints[0] : Integer.MIN_VALUE;
		}
		
		return Integer.MIN_VALUE;
	}
	
	/**
	 * Returns shared field if exists (then that value toString())
	 * or null (otherwise).
	 * If there is no current, returns null also.
	 */
	public final String getString(String field)
	{
		if (current != null)
			return current.getString(field);
			
		if (currentList != null)
		{
			Object [] strings = currentList.getDistincts(field);
			return strings.length == 1? parseString(strings[0]) : null;
		}
		
		return null;
	}
	
	/**
	 * Overrides the parent method.
	 * Returns 'current' type (null if not assigned). NEVER throws anything!
	 */
	public final String getType()
	{
		if (current != null)
			return current.getType();
		else
			return null;
	}
	
	/**
	 * Whether every element of the current set holds the value; true without a set.
	 */
	private boolean isHeldByAll(Object value, String field)
	{
		if (current != null || currentList == null)
			return true;
		for (int i = currentList.size() - 1; i >= 0; i--)
			if (!isFieldEqual(value, currentList.getData(i).get(field)))
				return false;
		return true;
	}
	
	/**
	 * Sets the field to a new shared value.
	 * Finally, all fields of the current 'MutableData' are updated.
	 * Returns true if any field was changed, false otherwise.
	 * Does nothing but returns false if if there is no 'current'.
	 */
	public final boolean set(Object newValue, String field)
	{
		// In a set get() gives null where the elements differ, so the elements are asked too.
		Object oldValue = get(field);
		
		if (isFieldEqual(newValue, oldValue) && isHeldByAll(newValue, field))
			return false;
			
		if (current != null)
			current.set(newValue, field);
		else if (currentList != null)
			currentList.set(newValue, field);
		else
			return false;
			
		return true;
	}
	
	/**
	 * Sets the field to a new shared value.
	 * Finally, all fields of the current 'MutableData' are updated.
	 * Returns true if any field was changed, false otherwise.
	 * Does nothing but returns false if if there is no 'current'.
	 */
	public final boolean setBoolean(boolean newValue, String field)
	{
		if (getBoolean(field) == newValue && isHeldByAll(Boolean.valueOf(newValue), field))
			return false;
			
		if (current != null)
			current.setBoolean(newValue, field);
		else if (currentList != null)
			currentList.setBoolean(newValue, field);
		else
			return false;
			
		return true;
	}
	
	/**
	 * Sets the current data.
	 */
	public final void setCurrent(MutableComparableData data) { current = data; }
	
	/**
	 * Sets the current data set.
	 */
	public final void setCurrentSet(MutableComparableDataSet dataSet) { currentList = dataSet; }
	
	/**
	 * Sets the field to a new shared value.
	 * Finally, all fields of the current 'MutableData' are updated.
	 * Returns true if any field was changed, false otherwise.
	 * Does nothing but returns false if if there is no 'current'.
	 */
	public final boolean setDouble(double newValue, String field)
	{
		// With no shared value the getter gives NaN and NaN never equals anything, so the write
		// always goes through.
		if (getDouble(field) == newValue)
			return false;
	
		if (current != null)
			current.setDouble(newValue, field);
		else if (currentList != null)
			currentList.setDouble(newValue, field);
		else
			return false;
			
		return true;
	}
	
	/**
	 * Sets current fields to be newValues in case of fields equality.
	 * Of course, actualy works with sizes equality only!
	 * Does nothing but returns false if if there is no 'current' or
	 * if there is no set mode or the number of fields is different.
	 * Sets fields of each element to be newValues in set mode.
	 * These sizes must match for one's own data but may differ for different data.
	 * Returns true if any field was changed, false otherwise.
	 */
	public final boolean setFields(Object [] fields)
	{
		int n = fields.length;
		// getFieldNames returns null when unbound or on an empty set, which makes this return
		// false before anything is written.
		String [] fieldNames = getFieldNames();
		
		if (fieldNames == null || fieldNames.length != n)
			return false;
			
		boolean allEqual = true;
		
		for (int i = 0; i < n; i++)
		{
			// Each field is compared and written on its own, so a partly different array updates
			// only the fields that changed.
			Object oldField = get(fieldNames[i]);
			
			if (!isFieldEqual(fields[i], oldField))
			{
				allEqual = false;
				
				if (current != null)
					current.set(fields[i], fieldNames[i]);
				else if (currentList != null)
					currentList.set(fields[i], fieldNames[i]);
			}
		}
		
		return !allEqual;
	}

	/**
	 * Sets the field to a new shared value.
	 * Finally, all fields of the current 'MutableData' are updated.
	 * Returns true if any field was changed, false otherwise.
	 * Does nothing but returns false if if there is no 'current'.
	 */
	public final boolean setInt(int newValue, String field)
	{
		if (getInt(field) == newValue)
			return false;
	
		if (current != null)
			current.setInt(newValue, field);
		else if (currentList != null)
			currentList.setInt(newValue, field);
		else
			return false;
			
		return true;
	}

	protected MutableComparableData current;
	protected MutableComparableDataSet currentList;
}
