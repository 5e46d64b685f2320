package mipt.data.impl;

import java.util.List;
import java.util.Map;

import mipt.data.AbstractDataFactory;
import mipt.data.Data;

/**
 * A simple Data factory that uses one internal fieldNames list map, i.e.
 * maps data types to corresponding fieldName lists.
 */
public class ArrayDataFactory extends AbstractDataFactory
{
	/**
	 * Constructor.
	 */
	public ArrayDataFactory(Map fieldNamesForTypes) { this.fieldNames = fieldNamesForTypes; }

	/**
	 * Overrides the parent method.
	 * Implementation is simplest.
	 */
	public final Data createData(String dataType, Object [] fields)
	{
		// An unknown type yields a null names list, which ArrayData accepts, so the data is
		// created without names rather than rejected.
		return new ArrayData(fields, getFieldNamesList(dataType));
	}

	/**
	 * Overrides the parent method.
	 * Implementation is simplest: retrieves field names list corresponding to requested data type.
	 */
	public final List getFieldNamesList(String dataType)
	{
		// Throws ClassCastException if the map holds something other than a List for this type.
		return (List) fieldNames.get(dataType);
	}
	
	protected Map fieldNames;
}
