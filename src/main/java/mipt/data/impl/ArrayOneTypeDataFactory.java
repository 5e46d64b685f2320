package mipt.data.impl;

import java.util.List;

import mipt.data.AbstractDataFactory;
import mipt.data.Data;

/**
 * A ArrayData factory that uses one internal fieldNames list, i.e.
 * maps data types to single fieldNames list.
 */
public class ArrayOneTypeDataFactory extends AbstractDataFactory
{
	/**
	 * Constructor.
	 */
	public ArrayOneTypeDataFactory(List fieldNames) { this.fieldNames = fieldNames; }

	/**
	 * Overrides the parent method.
	 * Implementation is simplest.
	 */
	public final Data createData(String dataType, Object [] fields)
	{
		// dataType is ignored; every created data shares this one names list, so fields must match
		// its size or ArrayData throws IllegalArgumentException.
		return new ArrayData(fields, fieldNames);
	}

	/**
	 * Overrides the parent method.
	 * Implementation is simplest: returns the single field names list whatever the data type is.
	 */
	public final List getFieldNamesList(String dataType)
	{
		return fieldNames;
	}
	
	protected List fieldNames;
}
