/*
 * Builds ReflectData objects. initConstructor resolves a type name to a class through getClassFor
 * and takes its no-argument constructor, and initData wraps a fresh instance filled with the given
 * field values.
 */
package mipt.data.impl;

import java.lang.reflect.Constructor;

import mipt.data.Data;
import mipt.data.DefaultDataFactory;

public class ReflectDataFactory extends DefaultDataFactory
{
// ----------------------------- Class members -----------------------------------------------------------

// -------------------- Constructor ----------------------------------------------------------------

public ReflectDataFactory(String dataPackage)
{ super(dataPackage); }
public ReflectDataFactory(String dataPackage, int approximateTypeNumber)
{ super(dataPackage, approximateTypeNumber); }

// ------------------------- Methods -------------------------------------------------------------------

protected Constructor initConstructor(String type)
{
    // A class that cannot be found, or that lacks a public no-argument constructor, gives null
    // instead of an exception.
    try
    { return getClassFor(type).getConstructor(); }
    catch (ClassNotFoundException ex)
    { return null; }
    catch (NoSuchMethodException ex)
    { return null; }
}

protected Data initData(Constructor constr, Object[] fields)
{
    // Any failure while instantiating or filling the object gives null.
    try
    { return new ReflectData(constr.newInstance(), fields); }
    catch (Exception ex)
    { return null; }
}

}
