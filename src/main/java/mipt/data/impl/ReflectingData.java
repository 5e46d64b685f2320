package mipt.data.impl;

import java.lang.reflect.Field;

import mipt.data.MutableComparableData;

/**
Class implements Data interface by simple reflection, and therefore can serve
as base for creation arbitrary Data-implementing objects.
*/

public abstract class ReflectingData extends ReflectData
{
// ------------------ constructor ----------------------------------------------

public ReflectingData()
{ super(null, null); target = this; }
/**
 * target has to be set before setFields, which is why null is passed to super and the fields are
 * set afterwards.
 */
public ReflectingData(Object[] fields)
{ super(null, null); target = this; if (fields != null) setFields(fields); }

// --------------------- public Methods ----------------------------------------------

public MutableComparableData copy()
{
    try
    {
        // The copy is of the same subclass, so the subclass needs a public no-argument
        // constructor.
        Object copy = getClass().newInstance();
        Field[] fields = getClass().getFields();
        for (int i=0; i < fields.length; i++)
            fields[i].set(copy, fields[i].get(this));
        return (MutableComparableData)copy;
    }
    catch (Exception ex)
    { return null; }
}

}
