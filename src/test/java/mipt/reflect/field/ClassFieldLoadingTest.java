/*
 * Loads fields of an object from name-value text with ClassFieldRetriever and writes them back
 * with ClassFieldStorer, comparing the stored text line by line.
 */
package mipt.reflect.field;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

import org.junit.Test;

public class ClassFieldLoadingTest
{
	static String lines(String... lines)
	{
		// Joins the lines with the platform line separator and ends with one more, matching the
		// storer's line endings.
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	@Test
	public void retrieverLoadsTheDemoInputAndStorerWritesItBack() throws Exception
	{
		ClassFieldRetrieverTest.Simple simple = new ClassFieldRetrieverTest.Simple();
		ClassFieldRetriever retriever = new ClassFieldRetriever(simple);
		// The file is opened relative to the working directory, and its lines put " = " between
		// name and value.
		retriever.setInput(new FileInputStream("ClassFieldInput1.txt"));
		retriever.setSeparator(" = ");
		retriever.load();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClassFieldStorer storer = new ClassFieldStorer(simple);
		storer.setOutput(out);
		storer.load();
		// Stored lines use a bare =, and each array element follows the name after its own =.
		assertEquals(lines("index=5", "ch=q", "string=hello", "bool=true", "array=4.0=5.0", "str=x=y"),
				out.toString());
	}

	@Test
	public void aClassQualifiedNameSetsTheFieldOfThatClassOnly() throws Exception
	{
		ClassFieldRetrieverTest.Simple simple = new ClassFieldRetrieverTest.Simple();
		ClassFieldRetriever retriever = new ClassFieldRetriever(simple);
		// A name qualified with the nested class's binary name (with $) sets index to 9. The line
		// qualified with another class is ignored, so string keeps its value.
		retriever.setInput(new ByteArrayInputStream(lines("mipt.reflect.field.ClassFieldRetrieverTest$Simple.index=9",
				"other.Simple.string=no").getBytes()));
		retriever.load();

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClassFieldStorer storer = new ClassFieldStorer(simple);
		storer.setOutput(out);
		storer.load();
		// Every other field keeps its initial value; str is written as its bare name with nothing
		// after it.
		assertEquals(lines("index=9", "ch=a", "string=before", "bool=false", "array=1.0=2.0=3.0", "str"), out.toString());
	}

	static class Names
	{
		String[] names = {"a", null};
	}

	@Test
	public void aNullArrayElementIsStoredAsNull() throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ClassFieldStorer storer = new ClassFieldStorer(new Names());
		storer.setOutput(out);
		storer.load();
		// The null element is written as the text null.
		assertEquals(lines("names=a=null"), out.toString());
	}
}
