/*
 * Writes the fields declared by each listed object's class to an output stream, System.out by
 * default. The offset lines come first, then one line per field, so the output can be read back by
 * the retriever.
 */
package mipt.reflect.field;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Iterator;

/**	Simple storer that stores the values of fields for some object as lines: e.g.
	bar=(value)
	where bar is the name given by getUIName for the field; array elements follow each after a separator.
*/
public class ClassFieldStorer extends ClassFieldLoader{

	private OutputStream output = null;

	protected String newLine = null;

	public ClassFieldStorer(){
		this(null);
	}

	public ClassFieldStorer(Object object){
		this(new Object[]{object});
	}

	public ClassFieldStorer(Object[] objects){
		super(objects);
		this.newLine = System.getProperty("line.separator");
	}

	public final OutputStream getOutput(){
		if(this.output == null) this.output = System.out;
		return this.output;
	}
	public final void setOutput(OutputStream output){ this.output = output;}

	protected void fillFieldList(){
		Iterator objectIterator = getObjectsList().iterator();

		Object object = null;

		Field[] fields = null;
		while (objectIterator.hasNext()) {
			object = objectIterator.next();
			if(object == null) continue;

			fields = object.getClass().getDeclaredFields();


			for (int i = 0; i < fields.length; i++) {
				Field current = fields[i];

				current.setAccessible(true);
				try {
					// getUIName strips the class name by default, so names in notNecessaryFields
					// are compared against bare field names.
					String name = object.getClass().getName() + "."+ current.getName();

					name = getUIName(name);

					if (!getNotNecessaryFields().contains(name)) {

					String field = getStringRepresentation(name, current.get(object));

					 this.getFieldList().add(field);

					 }
				}catch(IllegalArgumentException e){} catch(SecurityException e){
				}catch(IllegalAccessException e){}

			}
		}
	}

	/**
	 * For a double[]{1.0, 2.0} with "=" this gives "array=1.0=2.0". An empty array gives only the
	 * name with no separator, and the retriever skips such a line.
	 */
	protected String getStringRepresentation(String fieldName, Object value){
		String string = fieldName;
		if (value == null) {
			string += getSeparator() + "null";
		} else if (value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				// A null element is written as "null", as a null value is.
				string += getSeparator() + Array.get(value, i);
			}
		} else {
			string += getSeparator() + value.toString();
		}
		return string;
	}
	public void load() throws IOException{
		fillFieldList();

		if (offset != null)
			for(int i = 0; i < offset.length; i++){
				// getBytes uses the platform default charset.
				getOutput().write((offset[i]+this.newLine).getBytes());
			}

		Iterator fieldIterator = getFieldList().iterator();

		while (fieldIterator.hasNext()) {
			String line = (String)fieldIterator.next();
			if(line == null) continue;

			getOutput().write( (line + this.newLine).getBytes() );
		}
	}

}//ClassFieldStorer
