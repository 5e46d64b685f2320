package mipt.util;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;


/** Basic implementation class for command-line and service utility application.
 * Provides basic ways to parse command-line arguments (option key/value pairs
 *  and any other string arguments), show help info and run main workflow.
 */
public abstract class AbstractUtil implements Runnable {
  
  /** Constructions of util classes having no-args constructor
   *  can fill this field to allow using static factory method <code>createMain</code> */
  protected static Class clazz;
  
  /**
   * Typical main function implementation (for use by inheritors).
   * Calls {@link #processArguments(String[])} and {@link #run()}
   * @param args command line arguments (such as 12 -abc de32
   */
  public static void main(String[] args){
    // createMain prints a message and returns null when clazz is unset, is not an AbstractUtil, or
    // cannot be instantiated. In that case main does nothing.
    AbstractUtil main = createMain();
    if (main == null) return;
    main.processArguments(args);
    main.run();
  }
  
  /**
   * Method to initialize invocation,
   * static field <code>clazz</code> must be set by inheriting classes.
   * @return main object of class given by field <code>clazz</code>
   */
  public static AbstractUtil createMain(){
    try{
      // clazz needs a no-args constructor that reflection can reach. A null clazz throws
      // NullPointerException, which is caught below.
      return (AbstractUtil)clazz.newInstance();
    }
    catch (NullPointerException e){
      System.out.println("Static clazz field should be set");
    }
    catch (IllegalAccessException e){}
    catch (InstantiationException e){}
    catch (ClassCastException e){
      System.out.println("Class should inherit mipt.util.AbstractUtil");
    }
    System.out.println("Can't create main object of class "+clazz);
    return null;
  }
  
  /**
   * Parses command line arguments into argument-options key/value pairs
   * and other arguments. Then, processes options - see {@link #processOption(String, String)}.
   * For help on command line arguments, see {@link #showArgumentsHelp}
   * @param args command line arguments (such as 12 -abc de32
   */
  public void processArguments(String[] args){
    List options = Arrays.asList(getSupportedOptions());
    String arg;
    char prefix = getOptionsPrefix();
    String value;
    for (int i=0; i<args.length; i++){
      arg = args[i];
      // charAt(0) throws on an empty argument string. Only arguments in getSupportedOptions count
      // as options; other prefixed words go to processArgument unchanged, prefix included.
      if (arg.charAt(0)==prefix){ // it's likely that it is an option 
        arg = arg.substring(1);
        if (options.contains(arg)){ // yes, it is an option
          // An option takes the next argument as its value only if that argument exists and does
          // not start with the prefix. So "-abc de32" gives abc="de32", while "-abc -x" passes
          // null for abc.
          if (args.length > i+1 && args[i+1].charAt(0) != prefix)
            value = args[++i];
          else
            value = null;
          processOption(arg, value);
        }
        else // no, it's just like other arguments
          processArgument(args[i], i);
      }
      else // no, it's just like other arguments
        processArgument(arg, i);
    }
  }
  
  /**
   * Returns character that prefixes each named option on the command line. 
   * @return default implementation returns '-'
   */
  protected char getOptionsPrefix(){
    return '-';
  }

  /**
   * @return List of all names of supported options which can be passed on the command line.
   * They should be mapped to object's fields by convention.
   */
  public abstract String[] getSupportedOptions();
  
  /**
   * As an example, if we pass key "-cc" with value "abc", and class has field <code>cc</code>,
   * this field will be set to containing "abc".
   * @param key name of option
   * @param value value of option
   * @return true if processing was successful
   */
  public boolean processOption(String key, String value){
    // "?" is handled before reflection, so it needs no field. It must still be listed in
    // getSupportedOptions to get here from processArguments.
    if (key.equals("?")){
      showArgumentsHelp(System.out);
      return true;
    }
    // defaulting:
    java.lang.reflect.Field f;
    try{
      // Only fields declared by the runtime class itself are found, not inherited ones. The field
      // must accept a String or null, and any failure, including denied access, returns false.
      f = getClass().getDeclaredField(key);
      f.set(this, value);
      return true;
    }
    catch(Exception e){
      return false;
    }
  }
  
  /**
   * Is called for words not prefixed with '-' on the command line
   * @param value any words (additional command line arguments)
   * @param index index of <code>value</code> in {@link AbstractUtil#processArguments(String[])}
   */
  public abstract void processArgument(String value, int index);
  
  public abstract void showArgumentsHelp(PrintStream out);
}
