/*
 * Tests DoubleTableWriter and DoubleTableReader against each other and against hand-written text:
 * row indices, NaN, the end of the data, rewinding, number width and empty cells.
 */
package mipt.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableReaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsBackWhatTheWriterWrote() throws Exception
	{
		File file = folder.newFile("table.txt");
		DoubleTableWriter writer = new DoubleTableWriter(new FileWriter(file));
		// The first argument is written as a leading column, so it reads back as the first value
		// of the row; NaN survives the round trip.
		writer.writeRow(0, new double[] {0.5, 1.25});
		writer.writeRow(1, new double[] {2, Double.NaN});
		writer.close();

		DoubleTableReader reader = new DoubleTableReader(file.getPath());
		assertArrayEquals(new double[] {0, 0.5, 1.25}, reader.readRowAsDouble(), 0);
		assertArrayEquals(new double[] {1, 2, Double.NaN}, reader.readRowAsDouble(), 0);
		// After the last row, readRow gives null; resetReader then rewinds so all rows can be read
		// again.
		assertNull(reader.readRow());

		reader.resetReader();
		assertArrayEquals(new double[][] {{0, 0.5, 1.25}, {1, 2, Double.NaN}}, reader.readAllDataAsDouble());
	}

	@Test
	public void theWidthGivenToTheConstructorSizesTheValues() throws Exception
	{
		StringWriter out = new StringWriter();
		// The expected output has no row index, and each value is rounded to two decimals: 3.14
		// and 2.72, separated by a tab and ending in CR LF.
		new DoubleTableWriter(out, 2, "\t", false).writeRow(0, new double[] {3.14159265, 2.71828183});
		assertEquals("3.14\t2.72\r\n", out.toString());
	}

	@Test
	public void anEmptyLastCellIsNaN() throws Exception
	{
		File file = folder.newFile("gaps.txt");
		// The first row ends in a tab, which leaves its third cell empty.
		java.nio.file.Files.writeString(file.toPath(), "0\t1\t\r\n1\t2\t3\r\n");
		// Each check uses a fresh reader because reading moves through the file. Column 2 gives
		// NaN for the empty cell, and readSolution(0) gives each row without its first column.
		assertArrayEquals(new double[] {Double.NaN, 3}, new DoubleTableReader(file).readColumnAsDouble(2), 0);
		assertArrayEquals(new double[][] {{1, Double.NaN}, {2, 3}}, new DoubleTableReader(file).readSolution(0));
	}
}
