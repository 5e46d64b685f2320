package mipt.data.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mipt.data.AbstractDataFactory;
import mipt.data.Data;

/**
Class for creating MapData objects.
Each new object gets a copy of the initial field map of its data type.
*/

public class MapDataFactory extends AbstractDataFactory
{
// ------------------------ Fields ---------------------------------------------------

/**
name of data type -> map (initial)
*/
protected Map fieldMaps;

// ------------------------ Constructor ----------------------------------------------

/**
@param fieldMaps map in form name of data type -> HashMap OR set (Collection) of strings as field names
*/
public MapDataFactory(Map fieldMaps)
{ this.fieldMaps = fieldMaps; }

// ------------------------ public Methods -------------------------------------------
/**
Convert a set of Objects to the Map, where each Object is a key with null value.
*/
public static HashMap collection2map(Collection set)
{
    int n = set.size();
    // For example, 9 names give a capacity of 12, which holds 9 entries at the default load factor
    // without resizing.
    HashMap map = new HashMap(n*4/3);
    for (Iterator iterator = set.iterator(); iterator.hasNext(); )
        map.put(iterator.next(), null);
    return map;
}

/**
Convert map keys into List
*/
public static List map2list(Map map)
{
    int n = map.size();
    List list = new ArrayList(n);
    for (Iterator iter = map.keySet().iterator(); iter.hasNext(); )
        list.add(iter.next());
    return list;
}

public final Data createData(String dataType)
{ return new MapData(getMapFor(dataType)); }

public final Data createData(String dataType, Object[] fields)
{
    MapData data = new MapData(getMapFor(dataType));
    // The number of fields must equal the number of template keys, otherwise nothing is set; the
    // setFields result is ignored.
    data.setFields(fields);
    return data;
}

// -------------------------- get/set ----------------------------------------

protected final Map getMapFor(String dataType)
{
    Object obj = fieldMaps.get(dataType);

    // A HashMap template is cloned so created data never changes it; a Collection gives a new map
    // with null values; an unknown type gives null, and MapData then fails on first use.
    if (obj instanceof HashMap)
        return (Map)((HashMap)obj).clone();
    else
    if (obj instanceof Collection)
        return collection2map((Collection)obj);
    else
        return null;
}
/**
 * For an unknown type getMapFor returns null and map2list throws NullPointerException.
 */
public List getFieldNamesList(String dataType)
{ return map2list(getMapFor(dataType)); }

}
