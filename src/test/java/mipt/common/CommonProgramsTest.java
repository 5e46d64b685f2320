package mipt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CommonProgramsTest
{
	static String output(Runnable program)
	{
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			program.run();
		} finally {
			System.setOut(old);
		}
		return out.toString().replace("\r", "");
	}

	@Test
	public void nodeIteratorPrintsTheTreeDepthFirst()
	{
		assertEquals("1\n2\n2.1\n2.2\n2.2.1\n", output(() -> NodeIterator.main(new String[0])));
	}

	@Test
	public void doubleFormatterPrintsEachFormat()
	{
		String out = output(() -> DoubleFormatter.main(new String[0]));
		assertTrue(out, out.contains("1234.5670 -fracFixed(4,withLast0)"));
	}

	@Test
	public void datetimeFormatterPrintsItsDates()
	{
		String out = output(() -> DatetimeFormatter.main(new String[0]));
		assertTrue(out, out.contains("2002 -javaText(DATE,MEDIUM)"));
		assertTrue(out, out.contains("23.11.2002 -simple(DATE,LONG)"));
	}
}
