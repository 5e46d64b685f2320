package mipt.data.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mipt.data.AbstractDataFactory;
import mipt.data.Data;

/**
Class for creating MapData objects of one type only.
This is a good solution for Data with the same set of fields.
*/
public class MapOneTypeDataFactory extends AbstractDataFactory
{
// ------------------------ Fields ---------------------------------------------------

/**
Field map (initial)
*/
protected HashMap fieldMap;

// ------------------------- Constructor ------------------------------------------

/**
@param fieldSet collection of fields
*/
public MapOneTypeDataFactory(Collection fieldSet)
{ this(MapDataFactory.collection2map(fieldSet)); }
public MapOneTypeDataFactory(HashMap fieldMap)
{ this.fieldMap = fieldMap; }

// ------------------- public methods -----------------------------------------------------

public final Data createData(String dataType)
{ return new MapData((Map)fieldMap.clone()); }
public final Data createData(String dataType, Object[] fields)
{
    MapData data = new MapData((Map)fieldMap.clone());
    data.setFields(fields);
    return data;
}
/**
 * Lists the template keys in HashMap order, the same order setFields uses.
 */
public List getFieldNamesList(String dataType)
{ return MapDataFactory.map2list(fieldMap); }

}
