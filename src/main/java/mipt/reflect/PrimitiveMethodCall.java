/*
 * Binds method calls whose arguments are wrapper objects to methods declared with primitive
 * parameters. The double, int and boolean constructors box their argument, and the overridden
 * classOf reports the primitive class while the inherited init resolves the method.
 */
package mipt.reflect;

public class PrimitiveMethodCall extends MethodCall {
		public PrimitiveMethodCall(Object target, String method, Object[] arguments) throws NoSuchMethodException {
		super (target, method, arguments);
	}

		public PrimitiveMethodCall(Object target, String method, double arg) throws NoSuchMethodException {
		super (target, method, new Double(arg));
	}

		public PrimitiveMethodCall(Object target, String method, int arg) throws NoSuchMethodException {
		super (target, method, new Integer(arg));
	}

		public PrimitiveMethodCall(Object target, String method, boolean arg) throws NoSuchMethodException {
		super (target, method, new Boolean(arg));
	}

/** Maps wrapper objects to their primitive classes.
*/
protected Class classOf(Object argOrTarget) throws Exception
{    
	// The wrapper's public static TYPE field holds its primitive class, e.g. an Integer argument
	// yields int, so getMethod matches foo(int) rather than foo(Integer).
	if(argOrTarget instanceof Number||argOrTarget instanceof Boolean||argOrTarget instanceof Character)
		return ((Class)argOrTarget.getClass().getField("TYPE").get(null));
	else return(super.classOf(argOrTarget));
}

}//public class PrimitiveMethodCall
