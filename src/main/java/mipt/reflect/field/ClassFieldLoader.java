package mipt.reflect.field;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Loads data into the values of the fields of listed objects. It has a list of objects that should be loaded. The method #load() should be defined.
	You could also set the lines that do not need to be analyzed by the offset field.
	The typical scheme usage is like follows:
	ClassFieldLoader loader = new ClassFieldLoaderInstanceChild().
	loader.add(somePanel).
	loader.load().
*/
public abstract class ClassFieldLoader{

	/**
	 * When set, its length is the number of leading lines; the retriever overwrites its elements
	 * with the lines it reads.
	 */
	protected String[] offset = null;

	private String separator = null;

	private ArrayList fieldList = null;
	private ArrayList objectList = null;



	public ClassFieldLoader(){}

	public ClassFieldLoader(Object object){
		this(new Object[]{object});
	}
	public ClassFieldLoader(Object[] objects){
		add(objects);
	}



	/** Adds object to the list.
	*/
	public void add(Object object){
		add(new Object[]{object});
	}

	/** Adds objects to the list.
	*/
	public void add(Object[] objects){
		// A null array is ignored, but null elements are added and skipped later by load.
		if (objects == null) return;

		Collection collection = Arrays.asList(objects);
		getObjectsList().addAll(collection);
	}

	/** Removes object from the list.
	*/
	public void remove(Object object){
		remove(new Object[]{object});
	}

	/** Removes objects from the list.
	*/
	public void remove(Object[] objects){
		Collection collection = Arrays.asList(objects);
		getObjectsList().removeAll(collection);
	}

	/** This main method.
	*/
	public abstract void load() throws IOException;


	/** Defines the names of fields that should be skipped.
	*/
	protected String[] notNecessaryFields(){return(new String[]{});}


	/** Maps a fully qualified field name to the name written in the file; by default the part after the last dot.
	*/
	protected String getUIName(String fieldName){
		// With no dot, lastIndexOf gives -1 and the whole name is kept: "a.B.x" gives "x", "x"
		// gives "x".
		int index = fieldName.lastIndexOf('.');
		return(fieldName.substring(index + 1));
	}

	/** Maps a name read from the file to a field name; by default unchanged.
	*/
	protected String getFieldName(String uIName) {return(uIName);}


	/** Returns list of objects which data is loaded.
	*/
	protected List getObjectsList(){
		if (objectList == null) {
			objectList = new ArrayList();
		}
		return objectList;
	}

	/** Provides the string separator, that delimits the pair (ui field name)__(value).
	*/
	public final String getSeparator(){
		if (separator == null) {
				// Default separator is "="; it also splits array elements inside a value.
				separator = new String("=");
		}
		return separator;
	}

	/** Allows to set string separator, that delimits the pair (ui field name)__(value).
	*/
	public final void setSeparator(String separator){ this.separator = separator;}

	/** Accesor to list of loaded fields.
	*/
	protected List getFieldList(){
		if (fieldList == null) {
			fieldList = new ArrayList();
		}
		return fieldList;
	}

	/** Sets the offset: lines at the beginning that are not fields.
	*/
	public final void setOffset(String[] offset){this.offset = offset;}

	/**	Fill field list. May be redefined for any needed file type.
	*/
	protected abstract void fillFieldList() throws IOException;


	/** List of not necessary fields.
	*/
	protected List getNotNecessaryFields(){return Arrays.asList(notNecessaryFields());}
}
