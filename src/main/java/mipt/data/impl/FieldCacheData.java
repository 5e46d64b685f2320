/*
 * Wraps a MutableComparableData and keeps values already read in a second MutableComparableData
 * that acts as a cache. Reads check the cache first and fill it from the contents on a miss.
 * Writes go to the contents and reach the cache only if the contents accept them. The cache is
 * created lazily by getCache, and whenever it is replaced it is handed on to contents that
 * implement Cached.
 */
package mipt.data.impl;

import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.MutableComparableData;

/**
Data object, providing caching of fields.
*/

public class FieldCacheData extends AbstractData
{
// --------------------- Fields --------------------------------------------------

private MutableComparableData contents,cache;

// --------------------- Constructor -----------------------------------------------

public FieldCacheData(MutableComparableData contents)
{ this.contents = contents; }
public FieldCacheData(MutableComparableData contents, MutableComparableData cache)
{ this.contents = contents; setCache(cache); }

// --------------------- get/set --------------------------------------------

public final MutableComparableData getContents()
{ return contents; }

public final MutableComparableData getCache()
{
    // Lazy creation: initCache sizes a MapData by the contents' current field count.
    if (cache == null)
        setCache(initCache());
    return cache;
}
/**Initialize cache*/
protected MutableComparableData initCache()
{ return new MapData(contents.getFieldNames().length); }
public void setCache(MutableComparableData cache)
{
    this.cache = cache;
    // Contents implementing Cached are given the same cache object, so both work on one store.
    if (contents instanceof Cached)
        ((Cached)contents).setCache(cache);
}

// --------------------- Data methods ----------------------------------

public MutableComparableData copy()
{ return new FieldCacheData(getContents().copy(), copyComplexFields(getCache().copy())); }

public final String getType()
{ return contents.getType(); }

public final String[] getFieldNames()
{ return contents.getFieldNames(); }

/**If exists in cache, return it, otherwise retrieve it from underlying Data and put into the cache*/
public final Object get(String field)
{
    Object obj = getCache().get(field);
    // A null cache entry counts as a miss, so a field whose value is null is fetched from the
    // contents on every call and is never cached.
    if (obj == null)
    {
        obj = contents.get(field);
        // The field is used directly because getCache above has already initialized it.
        if (obj != null)
            cache.set(obj, field);
    }
    return obj;
}

public final Object[] getFields()
{
    String names[] = getFieldNames();
    Object result[] = new Object[names.length];

    for (int i = 0; i < names.length; i++)
        result[i] = get(names[i]);
    return result;
}

public boolean set(Object newValue, String field)
{
    boolean result = contents.set(newValue,field);
    // The cache is updated only after the contents accept the value, which keeps the two in step.
    if (result)
        getCache().set(newValue, field);
    return result;
}

public boolean setFields(Object[] fields)
{
    String[] names = getFieldNames();

    // Values are matched to names by position. A length mismatch rejects the whole array, and a
    // failed set stops midway, leaving earlier fields already written.
    if (names.length != fields.length)
        return false;

    for (int i=0; i < names.length; i++)
    {
        if (!set(fields[i],names[i]))
            return false;
    }
    return true;
}

// -------------------------- Inner interface ----------------------------------------------

/**
Data, that can exploit the Data cache.
*/
public interface Cached
{
    public void setCache(Data cache);
}
}
