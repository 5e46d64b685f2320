/*
 * Stores field values in a Map keyed by field name, so the field names are the map's keys and set
 * adds any new key.
 */
package mipt.data.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import mipt.data.AbstractData;
import mipt.data.MutableComparableData;

/**
Implementation of ComparableData that can store values, using arbitrary
fast access Map, e.g. HashMap
*/

public class MapData extends AbstractData
{
// ------------------- fields ----------------------------------------------------------

protected Map map;

// ------------------- Constructor -----------------------------------------------------

public MapData()
{ this(6); }

/**
 * A capacity of 4/3 of the expected count keeps a HashMap below its default 0.75 load factor; for
 * example, 6 fields give a capacity of 8.
 */
public MapData(int approximateFieldNumber)
{ this(new HashMap(approximateFieldNumber * 4/3)); }

public MapData(Map map)
{ this.map = map; }

// ------------------ get/set ----------------------------------------------------------

public final Map getMap()
{ return map; }

// ------------------- public methods --------------------------------------------------

public MutableComparableData copy()
{
    try
    {
        // clone is invoked reflectively because the Map interface declares no public clone; a map
        // class without a public clone makes copy return null.
        return new MapData((Map)(map.getClass().getMethod("clone", new Class[]{}).
                            invoke(map, new Object[]{})));
    }
    catch (Exception ex)
    { return null; }
}

public final Object get(String field)
{ return map.get(field); }

/**
@return Set of strings as string array
*/
public final String[] getFieldNames()
{
    Set keys = map.keySet();
    String[] names = new String[keys.size()];
    keys.toArray(names);
    return names;
}

public final Object[] getFields()
{
    Collection vals = map.values();
    Object[] values = new Object[vals.size()];
    Iterator iterator = vals.iterator();
    // Values come in the map's iteration order, which is the order getFieldNames uses as long as
    // the map is not changed between the calls.
    for (int i = 0; iterator.hasNext(); values[i++] = iterator.next());
    return values;
}

public String getType()
{ return ""; }

public final boolean set(Object newValue, String field)
{
    map.put(field, newValue);
    return true;
}

public final boolean setFields(Object[] fields)
{
    // Values are assigned to the existing keys in key-iteration order, so only an array with
    // exactly the current key count is accepted, and new keys cannot be added this way.
    String[] names = getFieldNames();
    if (names.length != fields.length)
        return false;

    for (int i = 0; i < names.length; i++)
        map.put(names[i], fields[i]);

    return true;
}

}
