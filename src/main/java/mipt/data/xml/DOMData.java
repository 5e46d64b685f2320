/*
 * Presents a JDOM element as a mutable record whose fields are its child elements, named by their
 * field attribute or else by their tag. getField reads a child by its type and shape attributes as
 * a nested record, a set of item records, a one- or two-dimensional array, or a value built from
 * its text through a String constructor. setField updates text in place, rebuilds complex values,
 * or creates children with createChild and inserts them through add. add keeps each parent's
 * content alternating between separator text and elements, and DOMDataList depends on that layout.
 */
package mipt.data.xml;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import mipt.data.AbstractData;
import mipt.data.Data;
import mipt.data.DataSet;
import mipt.data.MutableComparableData;
import mipt.data.impl.ComparableDataList;
import mipt.data.impl.FieldCacheData;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Text;

/**
 * Simple hierarchy for field-extended elements of DOM tree.
 */

public class DOMData extends AbstractData
{
 /**
  * Attributes and values describing field elements
  */
  public static String FIELD_ATTRIBUTE = "field";
  /**
   * The type attribute holds a class name without java.lang., or DATA_TYPE for records. The shape
   * attribute marks a set or an array, e.g. [2 for two dimensions.
   */
  public static String TYPE_ATTRIBUTE = "type";
  public static String SHAPE_ATTRIBUTE = "shape";

  public static String DATA_TYPE = "Data";
  public static String SET_SHAPE = "Set";
  public static String ARRAY_SHAPE_PREFIX = "[";

 /**
  * Tag of array and set elements
  */
  public static String ITEM_TAG = "item";
  public static String ELEMENT_INSET_TEXT = "\t";

 /**
  * Element of this data and its parent element
  */
  private Element object;
  private Element parentObject = null;

 /**
  * Level in Data hierarchy for elementSeparator calculation.
  */
  protected int level = 0;

 /**
  * Lazily initialized separator text
  */
  private String elementSeparator;

  /*
   * Cached class objects.
   */
  static Class stringClass, doubleClass;


  /**
   * Record list that mirrors its changes into listElement. It relies on the layout that add
   * builds: a separator first, then each record's element followed by a separator, so record i
   * sits at content index 2i+1.
   */
  protected class DOMDataList extends ComparableDataList
  {
    protected Element listElement;

    public DOMDataList(int capacity, Element listElement) {
      super(capacity);
      this.listElement = listElement;
    }

    public DOMDataList(Data[] datas, Element listElement) {
      super(datas);
      this.listElement = listElement;
    }

    public void add(int index, Data data)
    {
      // The list changes first. The record's element is then detached from its current parent and
      // inserted at the same position, so it moves rather than being copied.
      super.add(index, data);
      Element elem = getDOMData(data).getObjectElement();
      elem.detach();
      DOMData.this.add(elem, listElement, index);
    }

    public boolean addAll(int index, DataSet dataSet)
    {
      // Inserting at rising positions keeps the set's iteration order, and the result is true even
      // for an empty set.
      for(DataSet.Iterator iter = dataSet.dataIterator(); iter.hasNext(); )
        add(index++, iter.next());
      return true;
    }

    public Data removeData(int index)
    {
      // Example: removing record 1 from [s, A, s, B, s] takes B at 3, then the separator that
      // shifted into 3, leaving [s, A, s].
      listElement.removeContent(2 * index + /* separator included */1);
      listElement.removeContent(2 * index + 1); // the separator that followed it
      return super.removeData(index);
    }

    protected ComparableDataList createCopy(Data[] datas)
    {
      return new DOMDataList(datas, (Element)listElement.clone());
    }
  }


  public DOMData(Element objectElement)
  {
    object = objectElement;
  }

  protected DOMData(Element objectElement, Element dataElement, int level)
  {
    this(objectElement);
    this.parentObject = dataElement;
    this.level = level;
  }


// Accessors

  public final Element getObjectElement()
  {
    return object;
  }

  public final Element getParentElement()
  {
    return parentObject;
  }


// Data realization

  public MutableComparableData copy()
  {
    return new DOMData(copyElement(), getParentElement(), level);
  }

  protected Element copyElement()
  {
    // JDOM clones deeply, so edits to the copy never reach this element. A top-level copy becomes
    // the root of a new Document.
    Element copy = (Element)object.clone();
    // copying -- detaching
    if(level == 0)
    {
      new Document().setRootElement(copy);
    }
    else copy.detach();
    return copy;
  }


 /**
  * Item elements take the type from their parent element name.
  */
  public String getType()
  {
    // Example: an item under a points element reports points, while a record without a parent
    // reports its own tag.
    String type = object.getName();
    if(getParentElement() != null &&
       type.equals(ITEM_TAG))
      return getParentElement().getName();
    return type;
  }

 /**
  * Field name can be got from subelement name or attribute.
  */
  public String[] getFieldNames()
  {
    List list = object.getChildren();
    String[] names = new String[list.size()];
    for(int i = 0; i < list.size(); i++)
      names[i] = getFieldName((Element)list.get(i));

    return names;
  }


  public Object get(String fieldName)
  {
    return getField(getFieldElement(fieldName));
  }


  public Object[] getFields()
  {
    List list = object.getChildren();
    Object[] fields = new Object[list.size()];
    for(int i = 0; i < list.size(); i++)
      fields[i] = getField((Element)list.get(i));

    return fields;
  }

 /**
  * If parent is FieldCacheData, its contents are used instead.
  */
  protected Object getFieldsForHierarchy(Object parent)
  {
    if(parent instanceof FieldCacheData)
      parent = ((FieldCacheData)parent).getContents();
    return super.getFieldsForHierarchy(parent);
  }

  protected String getFieldName(Element fieldElement)
  {
    String fieldName = fieldElement.getAttributeValue(FIELD_ATTRIBUTE);
    if(fieldName == null) return fieldElement.getName();
    return fieldName;
  }

  public Element getFieldElement(String fieldName)
  {
    return getFieldElement(object, fieldName);
  }

  public Element getFieldElement(Element parentElement, String fieldName)
  {
    // A child whose field attribute matches wins over a child with that tag, even an earlier one.
    // With neither, getChild gives null, which setField treats as a new field.
    for(java.util.Iterator iter = parentElement.getChildren().iterator(); iter.hasNext(); )
    {
      Element element = (Element)iter.next();
      if(fieldName.equals(element.getAttributeValue(FIELD_ATTRIBUTE))) return element;
    }
    return parentElement.getChild(fieldName);
  }


// Setters

  public boolean set(Object field, String fieldName)
  {
    // A null field removes, through removeChild, the first child whose tag is fieldName; the field
    // attribute is not checked on that path.
    return setField(field, /* element */null, object, fieldName, -1);
  }

  public boolean setFields(Object[] fields)
  {
    return setFields(object, fields);
  }

  public boolean setFields(Element element, Object[] fields)
  {
    List list = new ArrayList(element.getChildren()); // a null field removes its child from the live list
    // fields needs one entry per child and extra entries are ignored. The first failing setField
    // stops the loop, with earlier fields already changed.
    int n = list.size();
    for(int i = 0; i < n; i++)
      if(!setField(fields[i], (Element)list.get(i), element, /* fieldName */null, -1)) return false;
    return true;
  }

 /**
  * Sets, adds or (if field is null) removes the child element of parent.
  */
  protected boolean setField(Object field, Element child, Element parent, String fieldName, int fieldNameIndex)
  {
    if(field == null)
    {
      if(fieldNameIndex >= 0)
      {
        return parent.removeContent(fieldNameIndex) != null;
      }
      else if(fieldName != null) return parent.removeChild(fieldName);
      else return parent.removeContent(child != null? child : getFieldElement(parent, fieldName));
    }

    if(child == null) child = getFieldElement(parent, fieldName);

    if(child == null) // not found
    {
      child = createChild(fieldName, field, parent);
      // The hook overwrites fieldNameIndex, so the caller's value does not choose where a new
      // child goes; by default the child is appended.
      fieldNameIndex = indexOfNewChild(fieldName, field, child, parent);
      add(child, parent, fieldNameIndex);
    }
    else
    {
      if(fieldNameIndex < 0) fieldNameIndex = parent.indexOf(child);
      setExistingField(field, child, parent, fieldNameIndex);
    }
    return true;
  }

 /**
  * Complex values replace the child element, simple ones only its text.
  */
  protected void setExistingField(Object field, Element child, Element parent, int fieldNameIndex)
  {
    // Complex values are rebuilt under the child's tag and swapped in at the same content index.
    // Simple values change only the text and keep the type attribute, so Integer 5 set on a field
    // typed double reads back as Double 5.0.
    if(field.getClass().isArray() || field instanceof Data || field instanceof DataSet)
    {
      Element newChild = createChild(child.getName(), field, parent);
      try
      {
        parent.setContent(fieldNameIndex, newChild);
      }
      catch(IndexOutOfBoundsException e)
      {
        parent.setContent(newChild);
      }
    }
    else
      child.setText(getElementText(child, field)); // no attributes - simple field
  }

  protected void add(Element newElement, Element parent, int fieldNameIndex)
  {
    // Into an empty parent this writes [s, e, s]. Otherwise index k inserts at content 2k+1, and a
    // negative index appends after the trailing separator. One separator then follows the new
    // element: adding B at 0 to [s, A, s] gives [s, B, s, A, s].
    int n = parent.getContentSize();
    String separator = getSubElementSeparator(parent);
    if(fieldNameIndex < 0 && n != 0) parent.addContent(newElement);
    else if(n != 0) parent.addContent(2 * fieldNameIndex + /* separator included */1, newElement);
    else { parent.addContent(separator); parent.addContent(1, newElement); }
    // the separator follows the new element
    parent.addContent(parent.indexOf(newElement) + 1, new Text(separator));
  }


  protected final String getElementSeparator()
  {
    // Computed once per instance, so later changes to level are not reflected.
    if(elementSeparator == null) elementSeparator = initElementSeparator();
    return elementSeparator;
  }

  protected String initElementSeparator()
  {
    int n = level;
    StringBuffer buf = new StringBuffer(n * ELEMENT_INSET_TEXT.length() + 1).append("\n");
    for(int i = 0; i < n; i++) buf.append(ELEMENT_INSET_TEXT);
    return buf.toString();
  }

  protected String getSubElementSeparator(Element parent)
  {
    String sep = getElementSeparator();
    // Any other container gets one more tab, and an item container one more again, judged by the
    // immediate parent only. At level 1 a field gets one tab, an array entry two, and an entry
    // inside an item three.
    if(parent == object) return sep;
    sep += ELEMENT_INSET_TEXT;
    if(parent.getName().equals(ITEM_TAG)) sep += ELEMENT_INSET_TEXT;
    return sep;
  }

  protected int indexOfNewChild(String fieldName, Object field, Element newChild, Element parent)
  {
    return -1;
  }

  protected Element createElement(String fieldName, Object field)
  {
    return new Element(fieldName);
  }

  protected Element createChild(String fieldName, Object field, Element parent)
  {
    Element child = createElement(fieldName, field);

    Class cls = field.getClass();
    // Example: a double[][] value gets type double and shape [2, and a String[] gets type String
    // and shape [1. Item children carry no type; readers take it from the array element.
    if(cls.isArray())
    {
      if(!fieldName.equals(ITEM_TAG))
      {
        Class c = cls.getComponentType();
        Class c2 = null;
        String type;
        if(c.isArray())
        {
          c2 = c.getComponentType();
          type = getClassType(c2);
        }
        else
          type = getClassType(c);
        child.setAttribute(TYPE_ATTRIBUTE, type);
        child.setAttribute(SHAPE_ATTRIBUTE, ARRAY_SHAPE_PREFIX + (c2 != null? '2' : '1'));
      }

      int n = Array.getLength(field);
      for(int i = 0; i < n; i++)
      {
        Object f = Array.get(field, i);
        add(createChild(ITEM_TAG, f, child), child, i);
      }
    }
    else if(field instanceof Data)
    {
      if(!fieldName.equals(ITEM_TAG))
        child.setAttribute(TYPE_ATTRIBUTE, DATA_TYPE);
      Data data = (Data)field;
      String[] fieldNames = data.getFieldNames();
      for(int i = 0; i < fieldNames.length; i++)
      {
        Object f = data.get(fieldNames[i]);
        // Null fields are left out, so get returns null for them. i does not set the position,
        // since setField takes it from indexOfNewChild.
        if(f != null) setField(f, /* child */null, child, fieldNames[i], i);
      }
    }
    else if(field instanceof DataSet)
    {
      // Sets get both attributes even when they are items, and each record becomes an appended
      // item child.
      child.setAttribute(TYPE_ATTRIBUTE, DATA_TYPE);
      child.setAttribute(SHAPE_ATTRIBUTE, SET_SHAPE);
      for(DataSet.Iterator iter = ((DataSet)field).dataIterator(); iter.hasNext(); )
      {
        add(createChild(ITEM_TAG, iter.next(), child), child, -1);
      }
    }
    else
    {
      // Example: Integer 5 becomes type Integer with text 5, while classes outside java.lang keep
      // their full name.
      if(!fieldName.equals(ITEM_TAG))
        child.setAttribute(TYPE_ATTRIBUTE, getClassType(field.getClass()));
      child.setText(getElementText(child, field)); // no attributes - simple field
    }
    return child;
  }

  protected String getElementText(Element child, Object field)
  {
    return field.toString();
  }

 /**
  * Reads the field value from its element using type and shape attributes.
  */
  protected Object getField(Element fieldElement)
  {
    // A missing element, as for an unknown field name, reads as null, and so does one with neither
    // type nor shape.
    if(fieldElement == null) return null;
    try
    {
      String type = fieldElement.getAttributeValue(TYPE_ATTRIBUTE);
      String shape = fieldElement.getAttributeValue(SHAPE_ATTRIBUTE);
      if(shape == null)
      {
        if(type == null) return null;
        if(type.equals(DATA_TYPE)) return createData(fieldElement, object);
        else return getField(fieldElement.getValue(), type);
      }
      else if(shape.equals(SET_SHAPE))
      {
        List list = fieldElement.getChildren();
        int n = list.size();
        DataSet data = createDataSet(n, fieldElement);
        for(int i = 0; i < n; i++) data.add(createData((Element)list.get(i), fieldElement));

        return data;
      }
      else if(shape.startsWith(ARRAY_SHAPE_PREFIX))
      {
        // Example: [2 gives 2. A non-numeric rest throws NumberFormatException, which is not
        // caught here.
        int arrayDim = Integer.parseInt(shape.substring(ARRAY_SHAPE_PREFIX.length()));
        return createArray(fieldElement, type, arrayDim);
      }
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is printed and then reported as IllegalArgumentException below, as is a
      // shape that is neither Set nor an array.
      e.printStackTrace();
    }

    throw new IllegalArgumentException("Unsupported data format: " + fieldElement);
  }

 /**
  * Type names without package are primitive types or taken from java.lang.
  */
  protected Class getClass(String fieldTypeAttributeValue) throws ClassNotFoundException
  {
    // Primitive names are tried first, e.g. double gives double.class. Integer, having no dot, is
    // looked up as java.lang.Integer, and other names go to Class.forName as they are.
    Class[] primitives = {boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class};
    for(int i = 0; i < primitives.length; i++)
      if(primitives[i].getName().equals(fieldTypeAttributeValue)) return primitives[i];
    if(fieldTypeAttributeValue.indexOf('.') < 0) fieldTypeAttributeValue = "java.lang." + fieldTypeAttributeValue;
    return Class.forName(fieldTypeAttributeValue);
  }

  protected String getClassType(Class cls)
  {
    String type = cls.getName();
    if(type.startsWith("java.lang.")) type = type.substring("java.lang.".length());
    return type;
  }

  /**
   * Creates the value with the type's constructor taking a single String.
   * @throws ClassNotFoundException
   */
  protected Object getField(String fieldValue, String fieldTypeAttributeValue) throws ClassNotFoundException
  {
    Class cls = getClass(fieldTypeAttributeValue);
    // a primitive value is made by its wrapper class, e.g. Double for double
    if(cls.isPrimitive()) cls = Array.get(Array.newInstance(cls, 1), 0).getClass();
    Class c = stringClass;
    if (c == null) {
	  try {
		  c = stringClass = Class.forName("java.lang.String");
	  } catch (ClassNotFoundException ex) {
		  throw new NoClassDefFoundError(ex.getMessage());
	  }
	}
	if (cls == c)
      return fieldValue;

    try
    {
    	// Needs a public constructor taking one String. Boolean's turns any text but true, in any
    	// case, into false without error; Character lacks one and ends in ClassNotFoundException.
    	Constructor c2 = cls.getConstructor(new Class[] {stringClass != null ? stringClass :
            (stringClass = Class.forName("java.lang.String"))});
      return c2.newInstance(new Object[] { fieldValue });
    }
    catch (InvocationTargetException e)
    {// Constructor problem
      // e.g. ratios as "1/3" are handled by createSpecificField
      Object field = createSpecificField(fieldValue, cls);
      if(field != null) return field;

      throw new IllegalArgumentException("Can't convert String to " + cls.getName());
    }
    catch (Exception e)
    {
      throw new ClassNotFoundException("Class " + fieldTypeAttributeValue + " must have constructor with only argument - String");
    }
  }

  protected Object createSpecificField(String fieldValue, Class cls)
  {
	  Class c = doubleClass;
	  if (c == null) {
    		try {
    			c = doubleClass = Class.forName("java.lang.Double");
    		} catch (ClassNotFoundException ex) {
    			throw new NoClassDefFoundError(ex.getMessage());
    		}
    	}
	  // Only Double takes a ratio: 1/4 gives 0.25 and 1/0 gives Infinity. Other types, or text
	  // without a slash, give null.
	  if (cls == c) {
      int k = fieldValue.indexOf('/');
      if(k >= 0) return 
    		  new Double(Double.parseDouble(fieldValue.substring(0, k))
                        /Double.parseDouble(fieldValue.substring(k + 1)));
    }
    return null;
  }

  public DOMData getDOMData(Data data)
  {
    // A plain record is its own DOMData. Subclasses that wrap records unwrap them here, which
    // DOMDataList.add needs in order to reach the element.
    return ((DOMData)data);
  }

  protected MutableComparableData createData(Element fieldElement, Element parentElement)
  {
    return new DOMData(fieldElement, parentElement, level + 1);
  }

  protected DataSet createDataSet(int n, Element fieldElement)
  {
    return new DOMDataList(n, fieldElement);
  }

  protected Object createArray(Element fieldElement, String fieldType, int arrayDim) throws ClassNotFoundException
  {
    List list = fieldElement.getChildren();
    int n = list.size();
    int mi = 0;
    ArrayList arrList = new ArrayList(n);
    // A child is a row when the array is two-dimensional and the child is an item, or when it has
    // child elements. Rows are read recursively with one dimension less; other children are leaves
    // read through getField, and leaf text containing a tab is skipped.
    for(int i = 0; i < n; i++)
    {
      Element element = (Element)list.get(i);
      if(/* it's indexed directly... */arrayDim == 2 && ITEM_TAG.equals(element.getName()) ||
         !/* or contains inner fields... */element.getChildren().isEmpty())
      try
      {
        Object item = createArray(element, fieldType, arrayDim - 1);
        mi = Math.max(mi, Array.getLength(item));
        arrList.add(item);
      }
      catch(NegativeArraySizeException e) {}
      else // assume that all fields belong to his type
      {
        String val = element.getValue();
        if(/* not empty */val.indexOf(ELEMENT_INSET_TEXT) < 0)
          arrList.add(getField(val, fieldType));
      }
    }

    // Example: shape [2 of type double with rows of 3 and 2 items gives dims {2, 3}. The
    // preallocated rows are then replaced by the rows read, which keep lengths 3 and 2. A mismatch
    // with the shape is only printed.
    int[] dims = new int[mi == 0? 1 : 2];
    dims[0] = arrList.size();
    if(mi != 0) dims[1] = mi;
    if(dims.length != arrayDim)
      System.out.println("Array field of type " + fieldType + " must have " + dims.length +
                         " dimensions but its shape is [" + arrayDim);
    Object array = Array.newInstance(getClass(fieldType), dims);
    for(int i = 0; i < dims[0]; i++) Array.set(array, i, arrList.get(i));
    return array;
  }

}
