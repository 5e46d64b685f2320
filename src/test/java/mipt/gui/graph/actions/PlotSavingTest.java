/*
 * Tests the two savers against files in a JUnit temporary folder. GraphImageSaver writes the
 * painted plot as an image, which ImageIO reads back. PlotDataSaver writes the curves as a text
 * table, which is checked line by line and read back with DoubleTableReader.
 */
package mipt.gui.graph.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.filechooser.FileFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.common.ExtensionFileFilter;
import mipt.gui.graph.GraphImages;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.io.DoubleTableReader;

public class PlotSavingTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Plot plot = new Plot();

	void addCurve(String name, double[][] data)
	{
		// Each curve gets a red line and no dots. A null name leaves the saver to make up a column
		// name.
		plot.addCurve(new Curve(new LinearCurveRenderer(data), new CurveStyle(null, new LineStyle(Color.red)), name));
	}

	@Test
	public void thePictureIsWrittenInTheChosenFormat() throws Exception
	{
		GraphImageSaver saver = new GraphImageSaver();
		List<String> formats = new ArrayList<String>();
		// Only ExtensionFileFilter entries give extensions; any other filter in the chooser is
		// skipped.
		for (FileFilter filter : saver.getChooser().getChoosableFileFilters())
			if (filter instanceof ExtensionFileFilter)
				formats.addAll(List.of(((ExtensionFileFilter)filter).getExtensions()));
		assertTrue(formats.toString(), formats.contains("png"));

		addCurve(null, new double[][] {{0, 0}, {1, 1}});
		// The plot is painted first, and the saved picture takes that painted size, so the test
		// expects a width of 300.
		GraphImages.paint(plot, 300, 200);
		File file = folder.newFile("plot.png");
		assertTrue(saver.saveToImage(plot, file, "png"));
		BufferedImage image = ImageIO.read(file);
		assertEquals(300, image.getWidth());
		// Row 100 is the middle of the 200-high image, and the diagonal from (0,0) to (1,1)
		// crosses it.
		assertTrue(GraphImages.count(image, Color.red, true, 100, 0, 300) > 0);
	}

	@Test
	public void theCurvesAreWrittenAsATableWithTheirNames() throws Exception
	{
		plot.setPlotName("Test");
		plot.setXName("t");
		addCurve("first", new double[][] {{0, 1}, {1, 2}});
		addCurve(null, new double[][] {{0, 3}, {1, 4}});
		File csv = folder.newFile("data.csv"), txt = folder.newFile("data.txt");
		// The constructor argument is written as the first line, then the plot name, then the
		// column names.
		assertTrue(new PlotDataSaver("Header").savePlot(plot, csv));
		assertTrue(new PlotDataSaver().savePlot(plot, txt));

		List<String> lines = Files.readAllLines(csv.toPath());
		assertEquals("Header", lines.get(0));
		assertEquals("Test", lines.get(1));
		// The names row starts with a separator for the index column, then the X name, then the
		// curve names. The unnamed second curve is called y2 after its position.
		assertEquals(", t, first, y2", lines.get(2));
		// Each data row starts with the point index. The pattern accepts numbers written with or
		// without a trailing .0.
		assertTrue(lines.get(3), lines.get(3).matches("0, 0(\\.0)?, 1(\\.0)?, 3(\\.0)?"));
		// Without a header the names come on the second line, separated by tabs instead of commas.
		assertEquals("\tt\tfirst\ty2", Files.readAllLines(txt.toPath()).get(1));
		// The test expects the table read back to be x paired with the second curve's values.
		assertArrayEquals(new double[][] {{0, 3}, {1, 4}}, new DoubleTableReader(txt).readSolution(1));
	}

	@Test
	public void aFixedXCurveWritesItsXValues() throws Exception
	{
		addCurve("first", new double[][] {{0, 1}, {1, 2}});
		addCurve("second", new double[][] {{0, 3}, {1, 4}});
		File txt = folder.newFile("data.txt");
		PlotDataSaver saver = new PlotDataSaver();
		// setXCurve(0) makes the first curve supply the X column; the second curve's values are
		// still read back against it.
		saver.setXCurve(0);
		assertTrue(saver.savePlot(plot, txt));
		assertArrayEquals(new double[][] {{0, 3}, {1, 4}}, new DoubleTableReader(txt).readSolution(1));
	}
}
