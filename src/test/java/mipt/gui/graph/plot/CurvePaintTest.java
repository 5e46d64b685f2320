/*
 * Paints Plots into images and checks pixels at data points, mapped through the region the
 * RegionKeeper records. It covers linear, step and deviation-tube renderers, clipping at the plot
 * edges, a label coloured per curve, triangle dots, and replacing a curve's renderer.
 */
package mipt.gui.graph.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.deviation.DeviationTubeCurveStyle;
import mipt.gui.graph.deviation.DeviationTubeLinearCurveRenderer;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.dots.DownDot;
import mipt.gui.graph.primitives.dots.RectDot;
import mipt.gui.graph.primitives.dots.UpDot;

public class CurvePaintTest
{
	@Test
	public void linesThenADotAtEveryDeltaPoint()
	{
		// Eleven points lie on the diagonal from (0,0) to (10,10).
		double[][] data = new double[11][];
		for (int i = 0; i <= 10; i++)
			data[i] = new double[] {i, i};
		Plot plot = new Plot();
		plot.setXLimits(-1, 11);
		plot.setYLimits(-1, 11);
		plot.addCurve(new Curve(new LinearCurveRenderer(data),
			new CurveStyle(new RectDot(new Dimension(5, 5), true, Color.red), new LineStyle(Color.blue), 4)));
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
		plot.setGraphListener(keeper);

		BufferedImage image = GraphImages.paint(plot, 300, 300);
		assertNull(plot.getErrorInPaint());
		GraphRegion rgn = keeper.rgn;
		// A red pixel at the dotted points, even though the blue line passes there, shows that the
		// dots are drawn after the lines.
		for (int i = 0; i <= 10; i++)
			assertEquals("point " + i, i % 5 == 0 ? Color.red.getRGB() : Color.blue.getRGB(),
				image.getRGB(GraphUtils.getX(rgn, i), GraphUtils.getY(rgn, i)));
	}

	@Test
	public void thickStepRisersAreDrawn()
	{
		Plot plot = new Plot();
		plot.setXLimits(0, 10);
		plot.setYLimits(0, 10);
		// The step from (1,2) to (5,8) gives a vertical riser at x = 5 from y = 2 to y = 8, drawn
		// 3 pixels thick.
		plot.addCurve(new Curve(new mipt.gui.graph.function.StepCurveRenderer(new double[][] {{1, 2}, {5, 8}, {9, 8}}),
			new CurveStyle(null, new LineStyle(Color.blue, 3))));
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 300, 300);
		GraphRegion rgn = keeper.rgn;
		int riser = GraphImages.count(image, Color.blue, false, GraphUtils.getX(rgn, 5), GraphUtils.getY(rgn, 8), GraphUtils.getY(rgn, 2));
		// The riser must cover the column between the two step levels, allowing two pixels short
		// at its ends.
		assertTrue(riser >= GraphUtils.getY(rgn, 2) - GraphUtils.getY(rgn, 8) - 2);
	}

	@Test
	public void theCurveNamesTakeTheColoursOfTheirCurves()
	{
		Plot plot = new Plot();
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {1, 1}}), new CurveStyle(null, new LineStyle(Color.red))));
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 1}, {1, 0}}), new CurveStyle(null, new LineStyle(Color.blue))));
		// The third curve has no style; only red and blue are counted later.
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{0, 2}, {1, 2}}), null));
		// The text is split on ", " into one name per curve, and each name is expected in its
		// curve's colour.
		CurvesColorLabel label = new CurvesColorLabel(plot, ", ", "first, second, third", 0, 0, new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		BufferedImage image = new BufferedImage(300, 40, BufferedImage.TYPE_INT_RGB);
		label.paint(image.getGraphics(), 5, 20, mipt.gui.graph.primitives.Label.FROM_BEGIN, mipt.gui.graph.primitives.Label.FROM_CENTER);
		int red = 0, blue = 0;
		for (int y = 0; y < 40; y++)
		{
			red += GraphImages.count(image, Color.red, true, y, 0, 300);
			blue += GraphImages.count(image, Color.blue, true, y, 0, 300);
		}
		assertTrue(red > 0 && blue > 0);
	}

	@Test
	public void aDeviationTubeJoinsUpperToUpperAndLowerToLower()
	{
		Plot plot = new Plot();
		plot.setXLimits(0, 10);
		plot.setYLimits(0, 10);
		// Each row is x, y and a deviation of 1, so the tube bounds lie at 4 and 6 along the whole
		// segment.
		plot.addCurve(new Curve(new DeviationTubeLinearCurveRenderer(new double[][] {{2, 5, 1}, {8, 5, 1}}),
			new DeviationTubeCurveStyle(new RectDot(new Dimension(3, 3), true, Color.red), new LineStyle(Color.blue), Color.green)));
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 300, 300);
		GraphRegion rgn = keeper.rgn;
		int x = GraphUtils.getX(rgn, 5);
		assertEquals(Color.green.getRGB(), image.getRGB(x, GraphUtils.getY(rgn, 4)));
		assertEquals(Color.green.getRGB(), image.getRGB(x, GraphUtils.getY(rgn, 6)));
		// At y = 5 the blue centre line covers the tube colour.
		assertNotEquals(Color.green.getRGB(), image.getRGB(x, GraphUtils.getY(rgn, 5)));
	}

	@Test
	public void aTubePointAfterAPlainPointShowsItsOwnBoundsOnly()
	{
		Plot plot = new Plot();
		plot.setXLimits(0, 10);
		plot.setYLimits(0, 10);
		// The first row has no deviation. The test expects no paint error and green at 5.5,
		// halfway between the centre 5 and the upper bound 6 of the second point.
		plot.addCurve(new Curve(new DeviationTubeLinearCurveRenderer(new double[][] {{2, 5}, {8, 5, 1}}),
			new DeviationTubeCurveStyle(new RectDot(new Dimension(3, 3), true, Color.red), new LineStyle(Color.blue), Color.green)));
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 300, 300);
		assertNull(plot.getErrorInPaint());
		assertEquals(Color.green.getRGB(), image.getRGB(GraphUtils.getX(keeper.rgn, 8), GraphUtils.getY(keeper.rgn, 5.5)));
	}

	@Test
	public void aLineClippedAtOneBorderAndStillBeyondAnotherIsNotDrawn()
	{
		Plot plot = new Plot();
		plot.setXLimits(0, 10);
		plot.setYLimits(0, 10);
		// The segment has slope 1, so at x = 0 it is at y = 10.2, still above the top limit 10
		// after clipping at the left border.
		plot.addCurve(new Curve(new LinearCurveRenderer(new double[][] {{-0.4, 9.8}, {0.4, 10.6}}), new CurveStyle(null, new LineStyle(Color.blue))));
		GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 300, 300);
		int x = GraphUtils.getX(keeper.rgn, 0.2), top = GraphUtils.getY(keeper.rgn, 10);
		// Nothing blue may appear in the column above the top row of the plot.
		assertEquals(0, GraphImages.count(image, Color.blue, false, x, 0, top - 1));
	}

	@Test
	public void triangleDotsStandOnTheirBaseWithTheApexInTheMiddle()
	{
		BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		new UpDot(new Dimension(8, 8), true, Color.red).paint(image.getGraphics(), 10, 10);
		new DownDot(new Dimension(8, 8), true, Color.red).paint(image.getGraphics(), 30, 10);
		// UpDot spans 6..14 across and 6..13 down, DownDot 26..34 and 6..14
		assertTrue(GraphImages.count(image, Color.red, true, 12, 6, 15) >= 6);
		assertEquals(Color.red.getRGB(), image.getRGB(10, 7));
		assertEquals(0, GraphImages.count(image, Color.red, true, 7, 6, 9));
		// DownDot is flipped: its wide base is row 6, and row 12 near the apex is empty left of
		// the middle.
		assertTrue(GraphImages.count(image, Color.red, true, 6, 26, 35) >= 6);
		assertEquals(Color.red.getRGB(), image.getRGB(30, 12));
		assertEquals(0, GraphImages.count(image, Color.red, true, 12, 26, 29));
	}

	@Test
	public void anotherRendererKeepsTheCurve()
	{
		Plot plot = new Plot();
		Curve curve = new Curve(new LinearCurveRenderer(new double[][] {{0, 0}, {1, 1}}), new CurveStyle(), "first");
		plot.addCurve(curve);
		LinearCurveRenderer renderer = new LinearCurveRenderer(new double[][] {{0, 1}, {1, 0}});
		// Replacing the renderer keeps the same Curve object and its name; only the renderer
		// changes.
		plot.setCurveRenderer(renderer, 0);
		assertSame(curve, plot.getCurve(0));
		assertSame(renderer, curve.getRenderer());
		assertEquals("first", curve.getName());
	}
}
