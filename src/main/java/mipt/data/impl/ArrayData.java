package mipt.data.impl;

import java.util.List;

import mipt.data.MutableComparableData;
import mipt.data.indexed.IndexedAbstractData;

/**
 * Data containing an array of Object's as its contents.
 */
public class ArrayData extends IndexedAbstractData
{
	/**
	 * Empty constructor. Use with default settings. Initialization is allowed later.
	 */
	public ArrayData() { this(null, null); }
	
	/**
	 * Fields constructor without field names. (u = new ArrayData(new Object [] {f1, f2, ..., fN});)
	 * fields == null is allowed, further initialization is allowed later.
	 */
	public ArrayData(Object [] fields) { this(fields, null); }
	
	/**
	 * General fields constructor.
	 * fields == null or fieldNames == null is allowed, further initialization is allowed later.
	 */
	public ArrayData(Object [] fields, List fieldNames)
	{
		super(fieldNames);
		
		// setFields compares against the names list already stored by the superclass constructor,
		// so a length mismatch is caught here; null fields skip the check and leave the array
		// unset.
		if (fields != null && !setFields(fields))
			throw new IllegalArgumentException("ArrayData's fields and fieldNames " +
				"must be of equal sizes");
	}
	
	/**
	 * Constructor with number of fields. Fields size will be filled with nulls.
	 */
	public ArrayData(int fieldCount) { this(new Object[fieldCount], null); }

	/**
	 * fieldNames constructor. Fields size will be filled with nulls.
	 */
	public ArrayData(List fieldNames) { this(new Object[fieldNames.size()], fieldNames); }

	/**
	 * Overrides the parent method.
	 */
	public MutableComparableData copy()
	{
		// Only the array is duplicated; the field values and the fieldNames list are shared with
		// the original, so mutable values change in both.
		Object [] fieldsCopy = new Object[fields.length];
		System.arraycopy(fields, 0, fieldsCopy, 0, fields.length);
		
		return new ArrayData(fieldsCopy, fieldNames);
	}

	/**
	 * Overrides the parent method.
	 */
	public final Object get(int index)
	{
		return fields[index];
	}

	/**
	 * Overrides the parent method.
	 */
	public final Object[] getFields() { return fields; }

	/**
	 * Overrides the parent method.
	 */
	public String getType() { return ""; }

	/**
	 * Overrides the parent method.
	 */
	public final boolean set(Object newValue, int index)
	{
		// No bounds or type check: an index outside 0..fields.length-1 throws
		// ArrayIndexOutOfBoundsException instead of returning false.
		fields[index] = newValue;
		return true;
	}

	/**
	 * Overrides the parent method.
	 */
	public final boolean setFields(Object [] fields)
	{
		// The number of fields must match the number of field names, if any
		if (fieldNames != null && fields.length != fieldNames.size())
			return false;

		// The caller's array is kept as is, not copied, so later writes to it show through get().
		this.fields = fields;
		return true;
	}
	
	/**
	 * Stays null until setFields succeeds, so get, set and copy throw NullPointerException on an
	 * uninitialized instance.
	 */
	protected Object [] fields;
}
