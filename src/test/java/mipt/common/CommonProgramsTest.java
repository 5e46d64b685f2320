/*
 * Runs demo main methods with System.out captured and checks parts of what they print. Other tests
 * call DoubleFormatter's length, rounding, exponent and Java text formats on fixed values and
 * compare the strings exactly. One test changes the size of formats taken by several classes and
 * checks that the shared defaults keep theirs, and the last one removes a child through a
 * NodeIterator while walking.
 */
package mipt.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import mipt.gui.DoubleTextField;
import mipt.gui.choice.DefaultCellRenderer;
import mipt.gui.graph.primitives.AxisFormat;
import mipt.io.DoubleTableWriter;

public class CommonProgramsTest
{
	/**
	 * Swaps System.out for a buffer and restores it in finally even when the program throws;
	 * carriage returns are removed so expected text can use bare newlines.
	 */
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
		// Each node is expected before its children, e.g. 2 before 2.1 and 2.2, and 2.2 before
		// 2.2.1.
		assertEquals("1\n2\n2.1\n2.2\n2.2.1\n", output(new Runnable() {
			public void run() { NodeIterator.main(new String[0]); }
		}));
	}

	@Test
	public void doubleFormatterPrintsEachFormat()
	{
		String out = output(new Runnable() {
			public void run() { DoubleFormatter.main(new String[0]); }
		});
		assertTrue(out, out.contains("1234.5670 -fracFixed(4,withLast0)"));
		// The trailing newline makes this match the whole printed value and not the start of a
		// longer number.
		assertTrue(out, out.contains("1234.6 -roundLength(6)\n"));
	}

	@Test
	public void datetimeFormatterPrintsItsDates()
	{
		String out = output(new Runnable() {
			public void run() { DatetimeFormatter.main(new String[0]); }
		});
		assertTrue(out, out.contains("2002 -javaText(DATE,MEDIUM)"));
		assertTrue(out, out.contains("23.11.2002 -simple(DATE,LONG)"));
	}

	@Test
	public void lengthFormatsCutAndRoundTheMantissaOnly()
	{
		// Whole numbers that fit the size are written in full, and 1.5E10 keeps its exponent form.
		assertEquals("100000", DoubleFormatter.formatLength(100000, 6, false, false));
		assertEquals("1234560", DoubleFormatter.formatLength(1234560, 7, false, false));
		assertEquals("1.5E10", DoubleFormatter.formatLength(1.5E10, 5, false, false));
		assertEquals("1", DoubleFormatter.formatRoundLength(0.999999, 6, false, false));
		assertEquals("12.301", DoubleFormatter.formatRoundLength(12.30051, 6, false, false));

		DoubleFormat format = new DoubleFormatter.RoundLengthFormat(4, false, false);
		assertEquals("1.26", format.format(1.26));
		format.setSize(6);
		assertEquals("1.2346", format.format(1.23456));
	}

	@Test
	public void lengthFormatsLeaveNoBareDotAndDoNotCountTheSign()
	{
		// At size 6 the fraction of 12345.67 is cut with its dot, giving 12345 and not "12345.";
		// -1234.5 below has seven characters, so the sign is not counted.
		assertEquals("12345", DoubleFormatter.formatLength(12345.67, 6, false, false));
		assertEquals("12345", DoubleFormatter.formatLength(12345.0, 6, false, false));
		assertEquals("12346", DoubleFormatter.formatRoundLength(12345.67, 6, false, false));
		assertEquals("12345", DoubleFormatter.formatLength(12345.67, 6, true, false));
		assertEquals("12345.0", DoubleFormatter.formatLength(12345.0, 6, true, false));
		assertEquals("-1234.5", DoubleFormatter.formatLength(-1234.567, 6, false, false));
		assertEquals("-1234.6", DoubleFormatter.formatRoundLength(-1234.567, 6, false, false));
		assertEquals("-12345", DoubleFormatter.formatLength(-12345.67, 6, false, false));
		assertEquals("-1.2345E-4", DoubleFormatter.formatLength(-1.2345E-4, 6, false, false));
	}

	@Test
	public void roundingFormatsRoundHalfUpAndKeepTheSign()
	{
		// The expected strings show rounding half up with the sign kept: -0.000123456 to four
		// places is -1.235E-4.
		assertEquals("-5", DoubleFormatter.formatExp(-5));
		assertEquals("-1.235E-4", DoubleFormatter.formatExp(-0.000123456, 4));
		assertEquals("0.13", DoubleFormatter.formatFrac9(0.1259, 2));
		assertEquals("0.005", DoubleFormatter.formatFrac9(0.0051, 2));

		DoubleFormat format = new DoubleFormatter.RoundFractionalFormat(1, false);
		assertEquals("1.3", format.format(1.26));
		format.setSize(3);
		assertEquals("1.235", format.format(1.23456));
	}

	/**
	 * The timeout fails the test instead of hanging it if formatting an infinite value never
	 * returns.
	 */
	@Test(timeout = 10000)
	public void infiniteValuesAreRoundedAndWrittenAsInfinity()
	{
		assertEquals("Infinity", DoubleFormatter.formatExp(Double.POSITIVE_INFINITY));
		assertEquals("-Infinity", DoubleFormatter.formatRoundFrac(Double.NEGATIVE_INFINITY, 3, false));
		assertEquals("Infinity", DoubleFormatter.formatRoundLength(Double.POSITIVE_INFINITY, 6));
	}

	@Test
	public void javaTextKeepsTheFractionDigitsAskedFor()
	{
		assertEquals("3.14", DoubleFormatter.formatJavaText(3.14159265, 2));
		assertEquals("3.141593", DoubleFormatter.formatJavaText(3.14159265, 6));
	}

	@Test
	public void aFormatChangedThroughOneInstanceLeavesTheDefaultsAlone()
	{
		// The default size is read first so it can be compared after every class below has changed
		// its own format.
		int size = DoubleFormatter.getDefaultFormat().getSize();
		new DefaultCellRenderer().setPreferredTextSize(1);
		new DoubleTextField().setPreferredTextSize(1);
		new DoubleTableWriter(new StringWriter()).setColumnWidth(1);
		new AxisFormat().doubleFormat.setSize(1);
		assertEquals(size, DoubleFormatter.getDefaultFormat().getSize());
		assertEquals(4, AxisFormat.defaultDoubleFormat.getSize());
	}

	@Test
	public void aChildrenOnlyIteratorRemovesTheChildItReturned()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		for (String name : new String[] {"a", "b", "c"})
			root.add(new DefaultMutableTreeNode(name));
		List<Object> seen = new ArrayList<Object>();
		// Removing b must not skip c: all three children are still seen, and root keeps a and c.
		for (Iterator it = new NodeIterator(root, false, false); it.hasNext(); )
		{
			Object node = it.next();
			seen.add(node);
			if (node.toString().equals("b"))
				it.remove();
		}
		assertEquals(3, seen.size());
		assertEquals(2, root.getChildCount());
		assertEquals("c", root.getChildAt(1).toString());
	}
}
