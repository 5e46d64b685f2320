package mipt.data.impl;

import mipt.data.ComparableData;
import mipt.data.Data;
import mipt.data.DataWrapper;
import mipt.data.MutableComparableData;
import mipt.data.TypedFieldData;

/**
Default wrapper class that can take any data and assign field for each changeAs() operation.
For each such DefaultDataWrapper object the source type descriptor and ID can be remembered.
*/
public class DefaultDataWrapper extends DataDecorator implements DataWrapper, TypedFieldData
{
// ---------------------- Fields -------------------------------------------------

private int id = -1;

/**
Type descriptor; if null, the type of contents is used
*/
private String type = null;

// --------------------- Constructor --------------------------------------------

public DefaultDataWrapper()
{ }

public DefaultDataWrapper(MutableComparableData contents)
{ super(contents); }

public DefaultDataWrapper(MutableComparableData contents, String type, int id)
{ super(contents); setType(type); setId(id); }

// --------------------- public methods -------------------------------------------------

public boolean equals(Object obj)
{
    if (obj == this)
        return true;

    return super.equals(obj);
}
public boolean changeAs(ComparableData newContents)
{
    // An empty wrapper adopts a mutable source as its contents directly, with no copying; an
    // immutable one falls through and is copied field by field.
    if ((getContents() == null) && (newContents instanceof MutableComparableData))
    {
        setContents((MutableComparableData)newContents);
        return true;
    }

    String names[] = newContents.getFieldNames();
    for (int i = 0; i < names.length; i++)
    {
        String name = names[i];
        // Stops at the first field that cannot be set, so earlier fields stay changed and the
        // change is partial.
        if (!set(newContents.get(name), name))
            return false;
    }
    return true;
}

public final Object get(String field)
{ return getContents().get(field); }
public final String[] getFieldNames()
{ return getContents().getFieldNames(); }
public final Object[] getFields()
{ return getContents().getFields(); }

// --------------------- DataWrapper methods ----------------------------------

public Object get(String field, String fieldType)
{ return getContents().get(field); }

public Data getData(String field, String dataType)
{ return getContents().getData(field); }

public mipt.data.DataSet getDataSet(String field, String dataType)
{ return getContents().getDataSet(field); }

/**
 * A negative id means unset, and the identity-based hashCode is used as the id instead.
 */
public int getId()
{ return (id < 0) ? hashCode() : id; }
public void setId(int id)
{ this.id = id; }

/**
 * A null type falls back to the contents' type, so setType(null) restores that behaviour.
 */
public String getType()
{ return (type == null) ? getContents().getType() : type; }
public void setType(String type)
{ this.type = type; }

}
