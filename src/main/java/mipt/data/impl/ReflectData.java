/*
 * Exposes the public fields of a target object as named Data fields through Java reflection,
 * reading and writing them with Class.getField and Field.get/set. Field names, values and their
 * order all come from getFields on the target's class, and the type name is the class name after
 * its last dot.
 */
package mipt.data.impl;

import java.lang.reflect.Field;

import mipt.data.AbstractData;
import mipt.data.MutableComparableData;

/**
Implementation of ComparableData that don't hold fields explicitly.
Therefore a field is searched using reflection.
*/

public class ReflectData extends AbstractData
{
// ------------------ fields ---------------------------------------------------

protected Object target;

// ------------------- constructor ------------------------------------------------

public ReflectData(Object target)
{ this(target, null); }

/**
 * A null fields array leaves the target's current values untouched.
 */
public ReflectData(Object target, Object[] fields)
{ this.target =  target; if (fields != null) setFields(fields); }

// --------------------- public Methods ----------------------------------------------

public MutableComparableData copy()
{
    try
    {
        // Requires a public no-argument constructor. The copy shares the values of the public
        // fields, and any failure yields null.
        Object copy = target.getClass().newInstance();
        Field[] fields = target.getClass().getFields();
        for (int i=0; i < fields.length; i++)
            fields[i].set(copy, fields[i].get(target));
        return new ReflectData(copy);
    }
    catch (Exception ex)
    { return null; }
}

public final Object get(String field)
{
    // A missing or inaccessible field yields null, which looks the same as a field whose value is
    // null.
    try
    { return target.getClass().getField(field).get(target); }
    catch (IllegalAccessException ex)
    { return null; }
    catch (NoSuchFieldException ex)
    { return null; }
}

/**
@return Set of strings as string array
*/
public final String[] getFieldNames()
{
    Field[] fields = target.getClass().getFields();
    String[] names = new String[fields.length];
    for (int i = 0; i < fields.length; i++)
        names[i] = fields[i].getName();
    return names;
}

public final Object[] getFields()
{
    Field[] fields = target.getClass().getFields();
    Object values[] = new Object[fields.length];
    for (int i = 0; i < fields.length; i++)
    {
        try
        { values[i] = fields[i].get(target); }
        catch (IllegalAccessException ex)
        {}
    }
    // An inaccessible field leaves null in its slot instead of stopping the loop.
    return values;
}

/**Type name is everything after last dot*/
public String getType()
{
    String type = target.getClass().getName();
    // For example, "pkg.Point" gives "Point"; with no dot, lastIndexOf returns -1, so the
    // substring starts at 0 and keeps the whole name.
    return type.substring(type.lastIndexOf('.')+1);
}

public final boolean set(Object newValue, String field)
{
    try
    {
        target.getClass().getField(field).set(target, newValue);
        return true;
    }
    catch (IllegalAccessException ex)
    { return false; }
    catch (NoSuchFieldException ex)
    { return false; }
}

public final boolean setFields(Object[] values)
{
    Field[] fields = target.getClass().getFields();

    // Values are matched to public fields by position, so the array needs one entry per field. An
    // inaccessible field makes the result false, but the remaining fields are still set.
    if (values.length != fields.length)
        return false;

    boolean success = true;
    for (int i = 0; i < fields.length; i++)
    {
        try
        { fields[i].set(target, values[i]); }
        catch (IllegalAccessException ex)
        { success = false; }
    }
    return success;
}

}
