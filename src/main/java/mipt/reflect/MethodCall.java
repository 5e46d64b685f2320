package mipt.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**	Absolute method call. Initialized with target, method name and arguments.
	Arguments can be simple objects or other MethodCalls, so we can create complex calls recursively for nested method calls.
	Automatic type detecting for method name call. May be incorrect for null arguments.
*/
public class MethodCall {
/** Provides instance for which method will be called or null if method is static.
*/
protected Object target;

/** Method reflection object.
*/
protected Method method;

/** Method arguments.
*/
protected Object[] arguments;

/**
 * Never read in this class.
 */
protected Class castClass = null;

/** Class assumed for null arguments and targets.
*/
protected static Class nullClass;

/** Advanced constructor.
	\param target may be a Class instance to call a static member.
*/
public MethodCall(Object target, String method) throws NoSuchMethodException{
		// Resolves a no-argument method.
		this(target, method, new Object[0]);
	}

/** Constructor wrapping NoSuchMethodException into RuntimeException, convenient to nested method calls.
*/
public MethodCall(String method, Object target){
		// Overloads are told apart by argument order: (String, Object) wraps the checked
		// exception, (Object, String) throws it.
		try{init (target, method, new Object[] {});}catch(NoSuchMethodException exc){throw new RuntimeException(exc.getMessage());}
}


/** Advanced constructor.
	\param target may be a Class instance to call a static member.
*/
public MethodCall(Object target, String method, Object[] arguments) throws NoSuchMethodException{
		init (target, method, arguments);
	}

/** Constructor wrapping NoSuchMethodException into RuntimeException, convenient to nested method calls.
*/
public MethodCall(String method, Object target, Object[] arguments){
		try{init (target, method, arguments);}catch(NoSuchMethodException exc){throw new RuntimeException(exc.getMessage());}
}

public MethodCall(Object target, String method, Object argument) throws NoSuchMethodException{
		this(target, method, new Object[]{argument});
	}
/** Constructor wrapping NoSuchMethodException into RuntimeException, convenient to nested method calls.
*/
public MethodCall(String method, Object target, Object argument){
		try{init (target, method, new Object[] {argument});}catch(NoSuchMethodException exc){throw new RuntimeException(exc.getMessage());}
}


/** Calls, returning null on any exception.
*/
public Object callSilent(){
	// Every Throwable, including Errors, is swallowed; a null result cannot be told apart from a
	// failure.
	try{return(call());}catch(Throwable exc){}
	return (null);
}

/** Calls, throwing RuntimeExceptions.
*/
public Object callRuntime(){
	try{return(call());}catch(Throwable exc){
		if(exc instanceof RuntimeException)
			throw ((RuntimeException)exc);
		// Checked exceptions lose their type and stack trace; only the message is kept.
		throw(new RuntimeException("Error in call to '"+method.getName()+"': "+exc.getMessage()));
	}
}

/**	Uses reflection to call the method; arguments and target that are method calls are evaluated recursively.
*/
public Object call() throws Throwable
{
	try{
	// Nested calls are evaluated anew on every call, left to right, before the target is
	// evaluated.
	int n = arguments.length; Object[] args = new Object[n];
	for(int i = 0; i < n; i++)
		if(arguments[i] instanceof MethodCall) args[i] = ((MethodCall)arguments[i]).call();
		else args[i] = arguments[i];
	Object targ;
	if(target instanceof MethodCall) targ = ((MethodCall)target).call();
	else targ = target;
	// A null targ only works for static methods; init sets target to null when it is given as a
	// Class.
	return(method.invoke(targ, args));
	}catch(InvocationTargetException exc){throw (exc.getTargetException());}
}

/** Replacement for getClass() method, considering 'null' argument or embedded method call
*/
protected Class classOf(Object argOrTarget) throws Exception
{

	// Null arguments resolve as nullClass, String by default, so a method taking a null non-String
	// parameter is not found.
	if(argOrTarget == null) return (nullClass);
	else if(argOrTarget instanceof MethodCall) return (convert(((MethodCall)argOrTarget).method.getReturnType()));
	else return (argOrTarget.getClass());
}

/** Hook used to map the return classes of nested method calls.
*/
protected Class convert(Class cls)
{
	return(cls);
}

/** Resolves the method by target, method name and argument classes.
*/
protected void init(Object target, String methodName, Object[] arguments) throws NoSuchMethodException
{
	// Overloads are chosen by exact runtime class through getMethod, so a subclass argument does
	// not match a method declared with a supertype parameter.
	Class[] clss = new Class [arguments.length];
for(int i = 0; i < clss.length; i++){
	try{clss[i] = classOf(arguments[i]);}catch(Exception exc){throw(new IllegalArgumentException(i+"-th argument of method '"+methodName+"': "+arguments[i].toString()));}
}
// A Class target means a static call; its class's methods are searched, not Class's own.
if(target instanceof Class){
method = ((Class)target).getMethod(methodName, clss); this.target = null;
}else{
	// A nested MethodCall target is resolved by its method's return type, passed through convert.
	try{method = classOf(target).getMethod(methodName, clss); this.target = target;
	}catch(Exception e){throw(new IllegalArgumentException("target of method '"+methodName+"': "+target.toString()));}
}
this.arguments = arguments;
}
/**
 * Runs once when the class loads and sets the shared default for null arguments.
 */
static Class stringClass; static {if(stringClass==null)try{stringClass = Class.forName("java.lang.String");}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());} nullClass = stringClass;}



/** Allows direct binding of default null-class.
*/
public void setNullClass(Class cls){nullClass = cls;}


/** Returns target object +'.'(dot symbol)+ method name + '(' +(comma separated method arguments) +')'.
*/
public String toString(){
	StringBuffer buf = new StringBuffer();
	buf.append("<"+target+'.'+method.getName()+'(');
	for(int i = 0; i < arguments.length; i++){
		if(i!=0)buf.append(", ");
		buf.append(arguments[i]);
	}
	buf.append(")> ");
	return (buf.toString());
}
}
