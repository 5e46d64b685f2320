package mipt.data;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

/**
  Creates data via reflection: the class named by package and type is instantiated
 * by its public constructor taking Object[] fields.
 * @see java.lang.reflect.Constructor#newInstance(Object[])
 */
public class DefaultDataFactory extends AbstractDataFactory {
	protected   String dataPackage;
	
	/**
	 * Cache of constructors by data type.
	 */
	protected HashMap constructors;
	 
/**
 * Static and shared by all factories and threads; initData fills a copy of it on each call.
 */
protected static Object[] constructorArgs = new Object[1];

/**
 * Data classes need a public constructor taking exactly one Object[] argument.
 */
protected static Class[] constructorArgTypes = new Class[] {Object[].class};

/**
 * Position of the fields array among constructor arguments.
 */
protected int objectArrayArgIndex = 0;

public DefaultDataFactory(String dataPackage) {this(dataPackage, 20);}

public DefaultDataFactory(String dataPackage, int approximateTypeNumber) {
	// A trailing dot is added when missing, so "a.b" and "a.b." both give class names like
	// "a.b.Type".
	if (dataPackage.endsWith("."))   this.dataPackage = dataPackage;
	else   this.dataPackage = dataPackage + ".";
	// Sized so that roughly approximateTypeNumber entries fit under the default 0.75 load factor,
	// for example 20 * 4 / 3 = 26.
	constructors = new HashMap(approximateTypeNumber * 4 / 3);
}

public Data createData(String type, Object[] parameters) {
	Constructor constr =(Constructor) constructors.get(type);
	if (constr == null) {
		constr = initConstructor(type);
		// Failed lookups are not cached, so a missing class is searched for again on every call.
		if (constr == null)   return null;
		constructors.put(type, constr);
	}
	return initData(constr, parameters);
}

/**
 * Throws UnsupportedOperationException (this implementation does not know
 * field names)
 */
public List getFieldNamesList(String dataType) {throw new UnsupportedOperationException("DefaultDataFactory (reflecting) does not know about data field names");}

protected Constructor initConstructor(String type) {
	// A missing class or constructor gives null instead of an exception.
	try{return getClassFor(type).getConstructor(constructorArgTypes);}
	catch (ClassNotFoundException connotfound) {return null;}
	catch (NoSuchMethodException methotfound) {return null;}
}

protected Class getClassFor(String type) throws ClassNotFoundException {return Class.forName(dataPackage + type);}

protected Data initData(Constructor constr, Object[] fields) {
	// The fields array is passed as the single argument and is not spread into several arguments.
	Object[] args = constructorArgs.clone();
	args[objectArrayArgIndex] = fields;
	// Any construction failure, including a constructor that throws, gives null.
	try {return(Data) constr.newInstance(args);}
	catch (Exception e) {return null;} //ReflectiveOperationException & NullPointer.
}
	
}
