package mipt.data.impl;

import mipt.data.AbstractData;
import mipt.data.MutableComparableData;

/**
 * An wrapper for a MuatbleData instance that overrides all its method.
 * This class is intended for use for creation of different DataDecorators.
 * <br>Reference: GoF, Decorator.
 */
public class DataDecorator extends AbstractData
{
	/**
	 * The "empty" contructor: using the default object state.
	 */
	public DataDecorator()	{ contents = null; }
	
	/**
	 * The typical constructor
	 */
	public DataDecorator(MutableComparableData contents)
	{
		// Goes through the overridable setter, so a subclass override runs during construction.
		setContents(contents);
	}
	
	/**
	 * Returns the contents of the decorator.
	 */
	public final MutableComparableData getContents() { return contents; }
	
	/**
	 * Assigns the contents of the decorator.
	 */
	public void setContents(MutableComparableData contents)
	{
		this.contents = contents;
	}

	/**
	 * Overrides the parent method.
	 */
	public Object get(String field)
	{
		// Every delegate throws NullPointerException while contents is null.
		return getContents().get(field);
	}

	/**
	 * Overrides the parent method.
	 */
	public String[] getFieldNames()
	{
		return getContents().getFieldNames();
	}

	/**
	 * Overrides the parent method.
	 */
	public Object[] getFields()
	{
		return getContents().getFields();
	}

	/**
	 * Overrides the parent method.
	 */
	public String getType()
	{
		return getContents().getType();
	}

	/**
	 * Overrides the parent method.
	 */
	public boolean set(Object newValue, String field)
	{
		return getContents().set(newValue, field);
	}

	/**
	 * Overrides the parent method.
	 */
	public boolean setFields(Object[] fields)
	{
		return getContents().setFields(fields);
	}
	
	/**
	 * Overrides the parent method.
	 */
	public MutableComparableData copy()
	{
		// Returns a copy of the contents, not a new decorator, so the copy loses any decoration.
		return getContents().copy();
	}
	
	private MutableComparableData contents;
}
