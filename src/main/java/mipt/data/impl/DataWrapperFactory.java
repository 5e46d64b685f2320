/*
 * Creates Data through a delegate factory and wraps each result in a DefaultDataWrapper whose type
 * is fixed to the requested type name. Field-name lookups are passed on to the delegate when it
 * can answer them.
 */
package mipt.data.impl;

import java.util.List;

import mipt.data.AbstractDataFactory;
import mipt.data.Data;
import mipt.data.DataFactory;
import mipt.data.MutableComparableData;

/**
Factory that can fill {@link DataWrapper} fields with data, provided by DataFactory.
*/
public class DataWrapperFactory extends AbstractDataFactory
{
// ------------------ Fields ------------------------------------------------------

private DataFactory delegate;

// ------------------ Constructor ----------------------------------------------------

public DataWrapperFactory(DataFactory delegate)
{ this.delegate = delegate; }

// -------------------- get/set -----------------------------------------------------

public final DataFactory getDelegate()
{ return delegate; }
/**@param delegate the delegate to set*/
public void setDelegate(DataFactory delegate)
{ this.delegate = delegate; }

// -------------------- Methods -----------------------------------------------------

public List getFieldNamesList(String dataType)
{
    // Only an AbstractDataFactory delegate offers field-name lists, so any other delegate yields
    // null here.
    if (!(delegate instanceof AbstractDataFactory))
        return null;
    return ((AbstractDataFactory)delegate).getFieldNamesList(dataType);
}
public Data createData(String dataType, Object[] fields)
{

    // The delegate's result must be a MutableComparableData, or the cast throws
    // ClassCastException.
    DefaultDataWrapper wrapper = new DefaultDataWrapper(
        (MutableComparableData)delegate.createData(dataType, fields));
    // With the type set, getType reports dataType rather than the contents' own type.
    wrapper.setType(dataType);
    return wrapper;
}

}
