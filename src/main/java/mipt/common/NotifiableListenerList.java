package mipt.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.event.EventListenerList;

/**
 *
 * The purpose of this class is to avoid cast of listener argument
 * for method invocation while listener notification.
 *
 */
public class NotifiableListenerList extends EventListenerList
{

public boolean notifyAllListeners(String methodName, EventObject evt)
{
    return notifyAllListeners(methodName, evt, evt.getClass());
}

/**
 *
 * to notify all listeners added to this list using given method with given argument
 *
 * @param methodName the name of the method to invoke on listeners
 * @param evtClass you can cast event to specified class for notification
 * @return whether there is a listener for this type of event
 *
 */
public boolean notifyAllListeners(String methodName, EventObject evt, Class evtClass)
{
    try
    {
        Object[] listeners = getListenerList(); // List is like: { Class, Object, Class, Object, ... }

        if(listeners.length == 0) return false;

        Class cls[] = { evtClass };
        Object args[] = { evt };
        // The method is looked up on the class of the last-added listener only, and every listener
        // is expected to have it.
        Class c = (Class)listeners[listeners.length - 2];
        Method m = c.getMethod(methodName, cls);

        // Listeners are notified from the last one added back to the first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            m.invoke(listeners[i + 1], args);
        return true;
    }
    catch(InvocationTargetException e)
    {
        // Runtime exceptions thrown by a listener are rethrown unwrapped; checked ones stop the
        // notification and give false.
        if(e.getTargetException() instanceof RuntimeException)
            throw (RuntimeException)e.getTargetException();
        else
            return false;
    }
    catch(Exception e){ return false;}
}

public boolean notifyListeners(Class listenerClass, String methodName, EventObject evt)
{
    return notifyListeners(listenerClass, methodName, evt, evt.getClass());
}

/**
 *
 * to notify listeners of this class and defined by listenerClass
 *
 * @param listenerClass for all listeners of which the method will be called
 * @param methodName the name of the method to invoke
 * @param evt the event to use as an argument for notification
 * @param evtClass the parameter type used to look up the method
 * @return whether there is a listener for this type of event
 *
 */
public boolean notifyListeners(Class listenerClass, String methodName, EventObject evt, Class evtClass)
{
    try
    {
        Object[] listeners = getListenerList(); // List is like: { Class, Object, Class, Object, ... }

        if(listeners.length == 0) return false;

        Class cls[] = { evtClass };
        Object args[] = { evt };
        Method m = listenerClass.getMethod(methodName, cls);

        // Entries are compared by class identity, so listeners registered under a subclass or
        // superclass are skipped.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
            if(listeners[i] == listenerClass)
                m.invoke(listeners[i + 1], args);
        return true;
    }
    catch(InvocationTargetException e)
    {
        if(e.getTargetException() instanceof RuntimeException)
            throw (RuntimeException)e.getTargetException();
        else
            return false;
    }
    catch(Exception e){ return false;}
}

/**
 *
 * To remove all listeners of a given class
 * 
 */
public void remove(Class listenerClass)
{
    Object[] listeners = getListenerList(); // List is like: { Class, Object, Class, Object, ... }    

    if(listeners.length == 0) return;

    // The loop works on a copy because each remove replaces the internal list.
    Object[] listenersCopy = new Object[listeners.length];
    System.arraycopy(listeners, 0, listenersCopy, 0, listeners.length);

    for(int i = listenersCopy.length - 2; i >= 0; i -= 2)
        if(listenersCopy[i] == listenerClass)
            remove(listenerClass, (EventListener)listenersCopy[i + 1]);
}

}
