package mipt.data;

import java.lang.reflect.Array;

/**
 * Basic implementation of equals methods and class-independent getters. <br>
 * Important: equals() is not commutative!!! Never compare Data against DataWrapper without modifications.
 */
public abstract class AbstractData  implements MutableComparableData {
    /**
     * Returns false for an empty array and true for a single element; otherwise every element's
     * getType() must equal the first one's, so a null type on the first element throws.
     */
    public static boolean areOfOneType(Data[] data) {
        int n = data.length;
        if (n == 0) return false;
        if (n == 1) return true;
        String type = data[0].getType();
        for (int i = 1; i < n; ++i)
            if (! type.equals(data[i].getType())) return false;
        return true;
    }

    /**
     *   Replaces complex fields of the given data (fields of type mipt.data.Data,
     * mipt.data.DataSet or arrays) by their copies. <br>
     *   Note, that copy is not done for primitive data and strings.
     * @param copy Data whose complex fields are to be copied
     * @return the given Data with its complex fields copied
     */
    public MutableComparableData copyComplexFields(MutableComparableData copy) {
        // Works on the given object in place; nested Data fields are recursed into, so their own
        // complex fields are copied too.
        String[] names = copy.getFieldNames();
        for (int i = 0; i < names.length; i++)     {
            Object newField = copyComplexField(copy.get(names[i]));
            // A null result means the field is primitive, a string, null or could not be cloned,
            // so the existing value is kept.
            if (newField != null) copy.set(newField, names[i]);
        }
        return copy;
    }

    /**
     *   Copies field (complex elements of data are copied as defined in
     * copyComplexFields()).
     * @param field
     * @return copy of the field, or null if the field is not complex or cannot be copied
     */
    protected Object copyComplexField(Object field) {
        // Null here is also the signal "nothing to replace" for copyComplexFields.
        if (field == null) return null;
        if (field instanceof Data) {
            // A wrapper is unwrapped first, so the copy holds a copy of the contents rather than
            // the wrapper.
            MutableComparableData data =
                field instanceof DataWrapper  ?  ((DataWrapper) field).getContents()
                : (MutableComparableData) field;
            data = data.copy();
            // Recursion makes the copy deep for nested Data; DataSet copies below are not recursed
            // into.
            copyComplexFields(data);
            return data;
        } else if (field instanceof DataSet) {
            MutableComparableDataSet set =
                field instanceof DataSetWrapper  ?  ((DataSetWrapper) field).getContentsSet()
                : (MutableComparableDataSet) field;
            set = set.copy();
            return set;
        } else if (field.getClass().isArray()) {
            int n = Array.getLength(field);
            Object array = Array.newInstance(field.getClass().getComponentType(), n);
            System.arraycopy(field, 0, array, 0, n);
            return array;
        }
        return null;
    }

/**
 * Compares the given field of this and another Data for equality.
 * @param data Data to be compared
 * @return isFieldEqual(get(field), data.get(field)).
 */
public final boolean equalField(Data data, String field) {
    return isFieldEqual(get(field), data.get(field));
}

/**
 * Only this object's field names are checked, so extra fields in obj are ignored and a.equals(b)
 * may differ from b.equals(a).
 */
public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof Data)) return false;
    Data data = (Data)obj;
    String[] fieldNames = getFieldNames();
    int n = fieldNames.length;
    for (int i = 0; i < n; ++i)
        if (! equalField(data, fieldNames[i])) return false;
    return true;
}

/**
 * Accesses field and parses it to boolean.
 * @see #parseBoolean(Object)
 */
public boolean getBoolean(String name) {
    return parseBoolean(get(name));
}

/**
 * Accesses field and casts it to Data.
 */
public Data getData(String name) {
    return (Data) get(name);
}

/**
 * Accesses field and casts it to DataSet.
 */
public DataSet getDataSet(String name) {
    return (DataSet) get(name);
}

/**
 * Accesses field and parses it to double.
 * @see #parseDouble(Object)
 */
public double getDouble(String name) {
    return parseDouble(get(name));
}

/**
 * Accesses field and parses it to int.
 * @see #parseInt(Object)
 */
public int getInt(String name) {
    return parseInt(get(name));
}

/**
 * Accesses field and parses it to long.
 * @see #parseLong(Object)
 */
public long getLong(String name) {
    return parseLong(get(name));
}

/**
 * Accesses field and parses it to string.
 * @see #parseString(Object)
 */
public String getString(String name) {
    return parseString(get(name));
}

/**
 * Compares two field values for equality.
 */
public boolean isFieldEqual(Object field, Object otherField) {
    if (field == null) {
        if (otherField == null) return true;
        else return false;
    } else if (field.getClass().isArray()) {
        // Arrays must have the same runtime class, so an int[] never equals an Integer[] with the
        // same values.
        if ((otherField == null)
            || (otherField.getClass() != field.getClass()) || (otherField.getClass().getComponentType() != field.getClass().getComponentType()))
            return false;
        int n = Array.getLength(field);
        if (n != Array.getLength(otherField)) return false;
        // Elements are compared recursively, so nested arrays are compared by content.
        for (int i = 0; i < n; ++i)
            if (! isFieldEqual(Array.get(field, i), Array.get(otherField, i))) return false;
        return true;
    }
    else return field.equals(otherField);
}

public boolean isFieldNull(Object fieldValue) {
    if (fieldValue == null)
        return true;
    return false;
}

    /**
     * Parses field to boolean.
     */
public static final boolean parseBoolean(Object field) {
    // Null maps to false; a non-Boolean value throws ClassCastException.
    if (field == null) return false;
    return ((Boolean)field).booleanValue();
}

    /**
     * Parses field to double.
     */
    public static final double parseDouble(Object field) {
        // Null maps to NaN; the value must be a Double, an Integer throws ClassCastException.
        if (field == null) return Double.NaN;
        return ((Double)field).doubleValue();
    }

    /**
     * Parses field to integer.
     */
    public static final int parseInt(Object field) {
        // Null maps to Integer.MIN_VALUE, so that value cannot be told apart from a missing field.
        if (field == null) return Integer.MIN_VALUE;
        return ((Integer)field).intValue();
    }

		/**
		 * Parses field to long.
		 */
		public static final long parseLong(Object field) {
        // Null maps to Long.MIN_VALUE, so that value cannot be told apart from a missing field.
        if (field == null) return Long.MIN_VALUE;
        return ((Long)field).longValue();
    }

    /**
     * Parses field to string.
     */
    public static final String parseString(Object field) {
        if (field == null) return null;
			//Fields are parsed as toString() result
			return field.toString();
    }

    /**
     * Specific setter for boolean data. Equivalent to set(new Boolean(newValue), name);
     */
    public boolean setBoolean(boolean newValue, String name) {
        return set(newValue ? Boolean.TRUE : Boolean.FALSE, name);
    }

    /**
     * Specific setter for double data. Equivalent to set(new Double(newValue), name);
     */
    public boolean setDouble(double newValue, String name) {
        return set(new Double(newValue), name);
    }

    /**
     * Specific setter for integer data. Equivalent to set(new Integer(newValue), name);
     */
    public boolean setInt(int newValue, String name) {
        return set(new Integer(newValue), name);
    }

		/**
		 * Returns fields of this data where nested AbstractData are replaced by their fields hierarchy
		 * and data sets (lists) are replaced by arrays of their elements' hierarchies.
		 */
		public Object[] getFieldsHierarchy() {
			Object[] result = getFields();
			for (int i = 0; i < result.length; i++) {
				// Nested AbstractData becomes an Object[] of its own hierarchy.
				result[i] = getFieldsForHierarchy(result[i]);
				// Checked before DataSet because a DataList is also a DataSet; lists keep index
				// order.
				if (result[i] instanceof DataList) {
					DataList list = (DataList) result[i];
					Object[] data = new Object[list.size()];
					for (int j = 0; j < data.length; j++) data[j] = getFieldsForHierarchy(list.getData(j));
					result[i] = data;
				} else if (result[i] instanceof DataSet) {
					// Copied into an Object[], as the set gives a Data[] that cannot hold a hierarchy.
					Data[] set = ((DataSet) result[i]).toArray();
					Object[] data = new Object[set.length];
					for (int j = 0; j < data.length; j++) data[j] = getFieldsForHierarchy(set[j]);
					result[i] = data;
				}
			}
			return result;
		}

		protected Object getFieldsForHierarchy(Object parent) {
			if (parent instanceof AbstractData) return ((AbstractData) parent).getFieldsHierarchy();
			else return parent;
		}

		/**
		 *  Prints fields of Data object.
		 */
		public String toString() {
			Object[] fields = getFields();
			// n is the last index; with no fields it is -1, and the result is "[]".
			int n = fields.length - 1;
			StringBuffer result = new StringBuffer(20 * fields.length);  // suppose average parameter length to be 20 characters
			result.append('[');
			for (int i = 0; i <= n; ++i) {
				// Null fields print as nothing, so [a, , b] marks a null between a and b.
				if (fields[i] != null) result.append(fields[i].toString());
				if (i < n) result.append(", ");
			}
			result.append(']');
			return result.toString();
		}

}
