package mipt.reflect;

/** Substitute argument class with needed in method call.
*/
public class CastsMethodCall extends MethodCall {
/**
 * Shared by every instance; the two arrays are read pairwise by index, so resultClasses must be at
 * least as long as classesToCast.
 */
protected static Class[] classesToCast, resultClasses;

	public CastsMethodCall(Object target, String method) throws NoSuchMethodException {
		super (target, method);
	}

/** Uses automatic type detector to select exact method.
*/
	public CastsMethodCall (Object target, String method, Object[] arguments) throws NoSuchMethodException {
		super(target, method, arguments);
	}

/** Uses automatic type detector to select exact method.
*/
	public CastsMethodCall (Object target, String method, Object argument) throws NoSuchMethodException {
		super(target, method, argument);
	}
	
/** Maps class 'cls' to 'resultClasses[i]' if cls equals 'classesToCast[i]'.
*/
protected Class convert(Class cls){
	// First match wins when a class is listed twice; a null classesToCast (nothing set yet) throws
	// NullPointerException here.
	for (int i = 0; i < classesToCast.length; i++)
		if (cls.equals(classesToCast[i])) return(resultClasses[i]); 
	return(cls);
}

/**
 * The arrays are stored as given, so changing them later changes the mapping.
 */
public static void setCastClasses(Class[] clsToCast, Class[] resultCls){
classesToCast = clsToCast;
resultClasses = resultCls;	
}
}
