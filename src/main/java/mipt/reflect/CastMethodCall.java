package mipt.reflect;

/** Substitute argument class with needed in method call.
*/
public class CastMethodCall extends MethodCall {
/**
 * Shared by every instance: setCastClass changes the mapping for all CastMethodCall objects,
 * including ones built later.
 */
protected static Class classToCast, resultClass;

	public CastMethodCall(Object target, String method) throws NoSuchMethodException {
		super (target, method);
	}

/** Uses automatic type detector to select exact method.
*/
	public CastMethodCall (Object target, String method, Object[] arguments) throws NoSuchMethodException {
		super(target, method, arguments);
	}

/** Uses automatic type detector to select exact method.
*/
	public CastMethodCall (Object target, String method, Object argument) throws NoSuchMethodException {
		super(target, method, argument);
	}
	
/** Maps class 'cls' to 'resultClass' if cls equals 'classToCast'.
*/
protected Class convert(Class cls){
// Throws NullPointerException on a null cls; with no cast class set, classToCast is null and
// nothing matches.
if (cls.equals(classToCast)) return(resultClass); 
else return(cls);
}

public static void setCastClass(Class clsToCast, Class resultCls){
classToCast = clsToCast;
resultClass = resultCls;	
}
}
