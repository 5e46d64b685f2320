/*
 * Reads (name)(separator)(value) lines from an input stream and writes the values into declared
 * fields of the listed objects. fillFieldList first consumes the offset lines, then stores every
 * remaining line. load splits each line at the separator and sets the same-named field on every
 * matching object. newInstance rebuilds the value from text, using the runtime class of the
 * field's current value.
 */
package mipt.reflect.field;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**	Simple loader of fields from special output file: one (name)(separator)(value) pair per line.
	Values are built with a String constructor; chars and arrays are handled separately.
 */
public class ClassFieldRetriever extends ClassFieldLoader{

	/**
	 * Primitive component classes have no String constructor, so array elements are built through
	 * their wrapper classes instead.
	 */
	public static class ClassEncoder{
		/**	Map primitives and it wrappers.
		*/
		private static final String[][] simpleClassTable  =
		{
			{"boolean", "java.lang.Boolean"},
			{"char", "java.lang.Character"},
			{"byte", "java.lang.Byte"},
			{"short", "java.lang.Short"},
			{"int", "java.lang.Integer"},
			{"long", "java.lang.Long"},
			{"float", "java.lang.Float"},
			{"double", "java.lang.Double"}
		};

		private ClassEncoder(){}

		/**
		 * For example double.class yields java.lang.Double; any class not in the table is returned
		 * unchanged.
		 */
		public static Class encodeClass(Class clazz) throws ClassNotFoundException{
				String name = clazz.getName();
				for(int i = 0; i < simpleClassTable.length; i++)
					if(simpleClassTable[i][0].equals(name))
						return Class.forName(simpleClassTable[i][1]);

				return clazz;
		}
	}//class ClassEncoder


	private InputStream input = null;

	protected String newLine = null;


	public ClassFieldRetriever(){
		this(null);
	}

	public ClassFieldRetriever(Object object){
		this(new Object[]{object});
	}
	public ClassFieldRetriever(Object[] objects){
		super(objects);
		// nextLine cuts lines at this platform line separator, so input written with a different
		// line ending is read as one long line.
		this.newLine = System.getProperty("line.separator");
	}




	public void load() throws IOException{
		fillFieldList();

		Iterator fieldIterator = getFieldList().iterator();


		while (fieldIterator.hasNext()) {
			String fieldString = (String)fieldIterator.next();
			if (fieldString == null) continue;

			// The split is at the first occurrence of the separator. With " = ", the line "index =
			// 5" gives name "index" and value "5". The value keeps any later separators, which are
			// used for arrays.
			int index = fieldString.indexOf(getSeparator());
			if (index == -1) continue;

			String fieldName = getFieldName(fieldString.substring(0, index));
			if(this.getNotNecessaryFields().contains(fieldName)) continue;

			String valueString = fieldString.substring(index + getSeparator().length());

			Iterator objectIterator = getObjectsList().iterator();
			while (objectIterator.hasNext()) {
				Object object = objectIterator.next();
				if (object == null) continue;

				// A class-qualified name, e.g. "pkg.Cls.field", applies only to objects of that class.
				int i = fieldName.lastIndexOf('.');

				// A name qualified by a class only applies to objects whose exact runtime class
				// has that name.
				if (i != -1 && !fieldName.substring(0, i).equals(object.getClass().getName()))
					continue;

				try {
					// getDeclaredField only looks at fields declared by the object's own class,
					// not inherited ones. A name that is missing there is silently ignored.
					Field field = (object.getClass()).getDeclaredField(fieldName.substring(i + 1));
					field.setAccessible(true);
					setValue(field, object, valueString);
				} catch (SecurityException e) {} catch (NoSuchFieldException e){}
			}
		}
	}

	/** Sets the string value to field wrt its class.
	*/
	protected void setValue(Field field, Object object, String valueString){
		Object currentValue = null;
		Class clazz = null;

		try {
				currentValue = field.get(object);
				Object value;
				// The target class comes from the current value, so a field that holds null is
				// left null. A primitive field reads back boxed, e.g. an int field yields Integer,
				// whose String constructor is used.
				if(currentValue == null) value = null;
				else {
					clazz = currentValue.getClass();
					value = newInstance(clazz, valueString);
				}
				field.set(object, value);

		}catch(IllegalArgumentException e){

		}catch(IllegalAccessException e){

		}
	}

	static Class stringClass; static Class characterClass;
	/** Automaticly creates instance of the given class from the string.
	*/
	protected Object newInstance(Class clazz, String value){
		Object fieldValue = null;
		List valueList = null;
		try{
			if(stringClass == null){
				try{stringClass = Class.forName("java.lang.String");}catch(ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage());}
			}
			// For example Integer gets new Integer("5"), Boolean gets new Boolean("true") and
			// String gets a copy of the text.
			Constructor constructor = clazz.getDeclaredConstructor(new Class[]{stringClass});
			fieldValue = constructor.newInstance(new Object[]{value});
		}catch(NoSuchMethodException e){
			if(characterClass == null){
				try{characterClass = Class.forName("java.lang.Character");}catch(ClassNotFoundException e1){throw new NoClassDefFoundError(e1.getMessage());}
			}
			// Character has no String constructor, so only the first character of the value is
			// used.
			if(clazz.equals(characterClass)) fieldValue = new Character(value.charAt(0));
			else if( clazz.isArray() ) {
				// Elements are split by the same separator as names. With " = ", the value "1.0 =
				// 2.0" becomes a new array of two elements, whatever the old length was.
				valueList = recognizeArray(value);

				Class valueClass = clazz.getComponentType();
				Object array = Array.newInstance(valueClass, valueList.size());
				Iterator valueIterator = valueList.iterator();
				int counter = 0;
				try{
					// Each element is converted recursively from its text; Array.set unboxes the
					// Double results into a double[].
					valueClass = ClassEncoder.encodeClass(valueClass);
				}catch(ClassNotFoundException e1){ return null;}

				while(valueIterator.hasNext()){
					Array.set(array,counter++, newInstance(valueClass, (String)(valueIterator.next()) ));
				}
				fieldValue = array;
		}
		}catch(IllegalArgumentException e){
			// On any construction failure the whole value becomes null.
			return null;
		}catch(InstantiationException e){
			return null;
		}catch(IllegalAccessException e){
			return null;
		}catch(InvocationTargetException e){
			return null;
		}

		return fieldValue;
	}


	/** Splits the string by the separator into a list of strings.
	*/
	private List recognizeArray(String string) {
		ArrayList list = new ArrayList();
		int beginning = 0;
		int i = 0;
		String nextValue = null;
		while(true){
			// Splitting "" yields one empty string, and a trailing separator yields a trailing
			// empty element.
			i = string.indexOf(getSeparator(), beginning);
			if(i != -1) nextValue = string.substring(beginning, i);
			else nextValue = string.substring(beginning);
			list.add(nextValue);

			if (i == -1) return list;

			beginning = i + getSeparator().length();
		}
	}


	protected void fillFieldList() throws IOException{
		String field = null;

		// The skipped header lines are written back into the offset array, and its length decides
		// how many lines are skipped.
		if (offset != null)
			for(int i = 0; i < offset.length; i++)
				offset[i] = nextLine();

		while ((field = nextLine()) != null) {
			this.getFieldList().add(field);
		}
	}

	public InputStream getInput(){
		if (this.input == null) this.input = System.in;
		return(input);
	}

	/**
	 * Reads one byte at a time and casts it to char, so end of stream (-1) becomes 0xffff. Returns
	 * null only when no byte was read; a final line without a terminator is returned as it is.
	 */
	private String nextLine() throws IOException{
		String line = null;
		char ch;
		while( (ch = (char)getInput().read()) != (char)0xffff){
			if (line == null) {
				line = new String();
			 }

			line += ch;

			if ( (line.length() >= newLine.length() ) &&
				  (line.substring(line.length() - newLine.length(), line.length()).equals(this.newLine))
				){
				line = line.substring(0, line.length() - newLine.length());   // Cut new line.
				break;
			}
		}
		return line;
	}
	/** Allows to set the input stream of output file.
	*/
	public void setInput(InputStream input) {this.input = input;}
}//public class ClassFieldRetriever extends ClassFieldLoader
