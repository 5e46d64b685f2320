/*
 * Tests Graph painting, limit handling and integer tick placement by rendering into off-screen
 * images. GraphImages.paint draws a graph at a given pixel size, and the RegionKeeper, registered
 * as the graph listener, records the region and limits the graph reports. Assertions turn data
 * values into pixels with GraphUtils.getX and getY against that region, then count coloured pixels
 * along a row or column. JUnit builds a new instance for each test, so no keeper state carries
 * from one test to the next.
 */
package mipt.gui.graph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.TextZone;
import mipt.gui.graph.primitives.Zone;

public class GraphPaintTest
{
	/**
	 * Each paint or limit change overwrites this keeper's fields, so every test reads rgn or
	 * limits right after the call that set them.
	 */
	GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();

	/** As ZonesGraphTest sets it up. */
	Graph zonesGraph()
	{
		Graph graph = new Graph();
		// The listener is attached before the limits are set, so the keeper already holds them
		// when zonesGraph returns; the limits test relies on this.
		graph.setGraphListener(keeper);
		graph.setXLimits(4, 130);
		graph.setYLimits(400, 10000);
		graph.setXTickCount(5, 1);
		graph.setYTickCount(8, 1);
		graph.setMajorTick(new SimpleTick(Color.red, 5, true, false));
		graph.setMinorTick(new SimpleTick(Color.green, 3, false, true));
		// The first paint test expects pink at 2000, white at 4000 and the colour of the 6000 zone
		// on its own row.
		graph.setHorizontalZones(new Zone[] {
			new TextZone(50, new Color(1, 100, 100), "1 text", Color.black),
			new Zone(3000, Color.pink, true),
			new TextZone(6000, new Color(50, 50, 0), "4 text", Color.blue)});
		return graph;
	}

	@Test
	public void paintsZonesTicksAndAxesInTheRegionItReports()
	{
		Graph graph = zonesGraph();
		BufferedImage image = GraphImages.paint(graph, 426, 240);
		assertNull(graph.getErrorInPaint());
		GraphRegion rgn = keeper.rgn;
		// The region carries the data limits together with its pixel frame. rgn.y is the bottom
		// row and rgn.y - height the top row, so the largest X maps to x + width and the largest Y
		// to y - height.
		assertEquals(4, rgn.minX, 0);
		assertEquals(10000, rgn.maxY, 0);
		assertEquals(rgn.x + rgn.width, GraphUtils.getX(rgn, 130));
		assertEquals(rgn.y - rgn.height, GraphUtils.getY(rgn, 10000));

		int y6000 = GraphUtils.getY(rgn, 6000);
		// More than half the row is required rather than all of it, so text and ticks drawn over a
		// band do not break the check.
		assertTrue(GraphImages.count(image, new Color(50, 50, 0), true, y6000, rgn.x + 1, rgn.x + rgn.width) > rgn.width / 2);
		assertTrue(GraphImages.count(image, Color.pink, true, GraphUtils.getY(rgn, 2000), rgn.x + 1, rgn.x + rgn.width) > rgn.width / 2);
		// A white pixel at 4000 shows that the span between the 3000 and 6000 zones stays
		// unfilled.
		assertEquals(Color.white.getRGB(), image.getRGB(rgn.x + rgn.width / 2, GraphUtils.getY(rgn, 4000)));
		// Black along the bottom row of the region is the X axis line.
		assertTrue(GraphImages.count(image, Color.black, true, rgn.y, rgn.x, rgn.x + rgn.width) > rgn.width / 2);
		// the major ticks of the X axis point into the plot
		assertTrue(GraphImages.count(image, Color.red, true, rgn.y - 2, rgn.x, rgn.x + rgn.width) >= 2);
		// The minor tick is built with the other pair of flags, and it is expected two pixels
		// below the axis, outside the plot.
		assertTrue(GraphImages.count(image, Color.green, true, rgn.y + 2, rgn.x, rgn.x + rgn.width) >= 2);
	}

	@Test
	public void labelsTakeTheirMarginsAndTheNamesTheirLines()
	{
		Graph graph = zonesGraph();
		// A paint without labels gives the baseline region that the labelled paint is compared
		// against.
		graph.setLabelsEnabled(false);
		GraphImages.paint(graph, 426, 240);
		GraphRegion bare = keeper.rgn;

		graph.setLabelsEnabled(true);
		graph.setPlotName("Title");
		graph.setXName("x");
		GraphImages.paint(graph, 426, 240);
		// The labels, the title and the X name each take room. The left edge moves right by more
		// than 20, the bottom moves up by more than 20, and the top moves down by more than 10.
		assertTrue(keeper.rgn.x > bare.x + 20);
		assertTrue(keeper.rgn.y < bare.y - 20);
		assertTrue(keeper.rgn.y - keeper.rgn.height > bare.y - bare.height + 10);
	}

	@Test
	public void limitsMustIncreaseAndAreToldToTheListener()
	{
		Graph graph = zonesGraph();
		// The listener gets the limits in the same order getMinMaxXY returns them: minX, maxX,
		// minY, maxY.
		assertArrayEquals(new double[] {4, 130, 400, 10000}, keeper.limits, 0);
		try
		{
			// Equal minimum and maximum must throw GraphException; fail() runs only if no
			// exception is thrown.
			graph.setXLimits(5, 5);
			fail();
		}
		catch (GraphException e) {}
		// After the rejected call, neither the graph nor the listener's copy has changed.
		assertArrayEquals(new double[] {4, 130, 400, 10000}, graph.getMinMaxXY(), 0);
		assertArrayEquals(new double[] {4, 130, 400, 10000}, keeper.limits, 0);
	}

	@Test
	public void aPaintErrorIsKeptUntilTheNextPaint()
	{
		Graph graph = zonesGraph();
		final RuntimeException error = new RuntimeException();
		// The renderer throws during paint. GraphImages.paint still returns, and the exception
		// stays available through getErrorInPaint.
		graph.setGraphRenderer(new GraphRenderer() {
			public void paint(GraphRegion rgn) { throw error; }
		});
		GraphImages.paint(graph, 300, 200);
		assertSame(error, graph.getErrorInPaint());

		// With the renderer removed, the next paint succeeds and clears the stored error.
		graph.setGraphRenderer(null);
		GraphImages.paint(graph, 300, 200);
		assertNull(graph.getErrorInPaint());
	}

	@Test
	public void verticalZonesFillThePlotArea()
	{
		Graph graph = zonesGraph();
		graph.setVerticalZones(new Zone[] {new Zone(30, Color.pink, true), new Zone(80, Color.blue)});
		BufferedImage image = GraphImages.paint(graph, 426, 240);
		GraphRegion rgn = keeper.rgn;
		int top = rgn.y - rgn.height;
		// Requiring two thirds of the column lets text or grid pixels cut into the pink zone
		// without failing the check.
		assertTrue(GraphImages.count(image, Color.pink, false, GraphUtils.getX(rgn, 20), top, rgn.y) > rgn.height * 2 / 3);
		assertTrue(GraphImages.count(image, Color.blue, false, GraphUtils.getX(rgn, 80), top, rgn.y) > rgn.height / 2);
		// The column is scanned from one pixel below the plot bottom down to the image's last row,
		// 240, to show that the zone does not spill outside the plot.
		assertEquals(0, GraphImages.count(image, Color.pink, false, GraphUtils.getX(rgn, 20), rgn.y + 1, 240));
	}

	@Test
	public void integerTicksStartAtAMultipleOfTheirStepInsideTheRange()
	{
		// For -7..30 with 5 ticks, the test expects step 10 and first tick 0, the least multiple
		// of 10 not below -7. For -23..-3 with 4 ticks, the expected first tick is -20, which both
		// 5 and 10 would give.
		TickArrangement ticks = new mipt.gui.graph.impl.IntTickArrangement();
		ticks.init(-7, 30, 5);
		assertEquals(10, ticks.d, 0);
		assertEquals(0, ticks.first, 0);
		ticks.init(-23, -3, 4);
		assertEquals(-20, ticks.first, 0);
	}
}
