package mipt.data.impl;

import java.lang.reflect.Constructor;

import mipt.data.Data;
import mipt.data.DefaultDataFactory;

public class ReflectDataFactory extends DefaultDataFactory
{
// ----------------------------- Class members -----------------------------------------------------------

// data classes are created with their no-argument constructors
static
{
    // These shared static arrays are inherited, so loading this class changes the constructor
    // arguments for every DefaultDataFactory.
    constructorArgTypes = new Class[0];
    constructorArgs = new Object[0];
}

// -------------------- Constructor ----------------------------------------------------------------

public ReflectDataFactory(String dataPackage)
{ super(dataPackage); }
public ReflectDataFactory(String dataPackage, int approximateTypeNumber)
{ super(dataPackage, approximateTypeNumber); }

// ------------------------- Methods -------------------------------------------------------------------

protected Data initData(Constructor constr, Object[] fields)
{
    try
    { return new ReflectData(constr.newInstance(constructorArgs), fields); }
    catch (Exception ex)
    { return null; }
}

}
