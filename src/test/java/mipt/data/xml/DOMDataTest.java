/*
 * Checks DOMData, a Data backed by a JDOM Element. Values set in memory must read the same both
 * directly and after the element is written to XML text and parsed back. The cases cover
 * positional setFields with strings, string arrays and doubles, one- and two-dimensional double
 * arrays, inserting and removing items in a nested DataList, and null in setFields.
 */
package mipt.data.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.junit.Test;

import mipt.data.Data;
import mipt.data.impl.DataList;

public class DOMDataTest
{
	/**
	 * The element is turned into XML text and parsed into a new DOMData, so a value passes only if
	 * it survives the text form.
	 */
	static DOMData parse(DOMData data) throws Exception
	{
		String xml = new XMLOutputter().outputString(data.getObjectElement());
		return new DOMData(new SAXBuilder().build(new StringReader(xml)).getRootElement());
	}

	@Test
	public void setFieldsReplacesEachFieldInPlace() throws Exception
	{
		DOMData data = new DOMData(new Element("point"));
		data.set("a", "name");
		data.set(new String[] {"p"}, "tags");
		data.set(new Double(1.5), "x");
		// setFields is positional, following the order in which the fields were first set: name,
		// tags, x.
		data.setFields(new Object[] {"b", new String[] {"r", "s"}, new Double(2.5)});
		// 2.5 is boxed to a Double, so it compares equal to the stored Double.
		Object[] expected = {"b", new String[] {"r", "s"}, 2.5};
		assertArrayEquals(expected, data.getFields());
		assertArrayEquals(expected, parse(data).getFields());
	}

	@Test
	public void aDoubleArrayReadsBackAsTheSameArray() throws Exception
	{
		DOMData data = new DOMData(new Element("curve"));
		data.set(new double[] {1, 2.5, -3}, "values");
		data.set(new double[][] {{1, 2}, {3, 4}}, "table");
		DOMData read = parse(data);
		assertArrayEquals(new double[] {1, 2.5, -3}, (double[])read.get("values"), 0);
		assertArrayEquals(new double[][] {{1, 2}, {3, 4}}, (double[][])read.get("table"));
	}

	static DOMData item(String name)
	{
		DOMData item = new DOMData(new Element(DOMData.ITEM_TAG));
		item.set(name, "name");
		return item;
	}

	@Test
	public void anItemInsertedIntoOrRemovedFromASetKeepsTheOthersInPlace() throws Exception
	{
		DOMData data = new DOMData(new Element("curve"));
		data.set(new DataList(new Data[] {item("a"), item("b"), item("c")}), "points");
		DataList points = (DataList)data.get("points");
		// Tracing the list: a b c, then x a b c, then x a y b c, and removing index 3 drops b,
		// leaving x a y c.
		points.add(0, item("x"));
		points.add(2, item("y"));
		points.removeData(3);
		// The order is read after parsing, so the inserts and the removal must have changed the
		// element itself, not only the in-memory list.
		DataList read = (DataList)parse(data).get("points");
		String names = "";
		for (int i = 0; i < read.size(); i++)
			names += read.getData(i).get("name");
		assertEquals("xayc", names);
	}

	@Test
	public void aNullInSetFieldsRemovesThatFieldOnly() throws Exception
	{
		DOMData data = new DOMData(new Element("point"));
		data.set("a", "name");
		data.set(new Double(1.5), "x");
		data.set(new Double(2.5), "y");
		// null in the first place removes name, while x and y take the new values, so getFields
		// returns just the two numbers.
		data.setFields(new Object[] {null, new Double(3.5), new Double(4.5)});
		assertArrayEquals(new Object[] {3.5, 4.5}, data.getFields());
	}
}
