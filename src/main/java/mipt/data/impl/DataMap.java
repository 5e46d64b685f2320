package mipt.data.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mipt.data.Data;

/**
 * A default implementation of the DataMap interface.
 */
public class DataMap implements mipt.data.DataMap
{
	/**
	 * The simplest constructor. "Equal" constructor is provided also.
	 */
	public DataMap()
	{
		this(30);
	}
	
	public DataMap(int approximateSize)
	{
		this(approximateSize, 0.75f);
	}
	
	public DataMap(int approximateSize, float loadFactor)
	{
		// Used as a HashMap with the default 0.75 load factor, so the default of 30 entries grows
		// the table only past 22.
		this(new HashMap(approximateSize, loadFactor));
	}
	
	public DataMap(Map map)
	{
		this.map = map;
	}
	
	/**
	 * Finally calls Map.clear(...)
	 */
	public final void clear() { map.clear(); }
	
	/**
	 * Finally calls Map.containsValue(...)
	 */
	public final boolean contains(Data data) { return map.containsValue(data); }
				
	/**
	 * An easiest Iterator implementation based on one for values and its collection.
	 */
	public final mipt.data.DataSet.Iterator dataIterator()
	{
		// The wrapper is a view over the live values, so removing through the iterator removes
		// entries from the map.
		return new DataSet(map.values()).dataIterator();
	}
	
	/**
	 * Overrides the parent method.
	 */
	public final Data getData(Object key) { return (Data) map.get(key); }
	
	/**
	 * Returns the contained map itself.
	 */
	public final Map getMap() { return map; }
	
	/**
	 * Finally calls Map.isEmpty(...)
	 */
	public final boolean isEmpty() { return map.isEmpty(); }
	
	/**
	 * An easiest Iterator implementation based on internal one.
	 */
	public final Iterator keyIterator() { return map.keySet().iterator(); }
	
	/**
	 * Finally calls Map.put(...)
	 */
	public final Data put(Object key, Data value) { return (Data) map.put(key, value); }
	
	/**
	 * Finally calls Map.putAll(...)
	 */
	public final void putAll(mipt.data.DataMap otherMap)
	{
		map.putAll(otherMap.getMap());
	}
	
	/**
	 * Finally calls Map.remove(...)
	 */
	public final Data removeData(Object key) { return (Data) map.remove(key); }
	
	/**
	 * Overrides the parent method.
	 */
	public final int size() { return map.size(); }
	
	
	protected Map map;
}
