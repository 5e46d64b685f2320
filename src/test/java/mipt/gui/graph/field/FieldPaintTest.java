/*
 * Paints field plots into images and checks them by their colours. The fields covered are a scalar
 * fill, a per-cell paint fill, a flow field and a vector field. Other tests cover limits taken
 * from a field's own coordinates, turning points into vertices, and SimpleTriangle's containment
 * and outcode. colours samples the plot area through the region the RegionKeeper records, so the
 * plot must be painted with the keeper attached first.
 */
package mipt.gui.graph.field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.flow.DefaultFlowFieldRenderer;
import mipt.gui.graph.flow.DefaultFlowFieldStyle;
import mipt.gui.graph.flow.FlowField;
import mipt.gui.graph.flow.FlowFieldFunction;
import mipt.gui.graph.flow.FlowPlot;
import mipt.gui.graph.paint.SimpleTriangle;
import mipt.gui.graph.paint.SimpleTriangle.RectVertex;

public class FieldPaintTest
{
	GraphImages.RegionKeeper keeper = new GraphImages.RegionKeeper();

	/** The colours of the plot area, not counting white and black. */
	Set<Integer> colours(BufferedImage image, GraphRegion rgn)
	{
		Set<Integer> colours = new HashSet<Integer>();
		// Every third pixel is sampled, from two pixels inside the left edge and stopping two rows
		// above the bottom, which keeps the axis lines out of the sample.
		for (int x = rgn.x + 2; x < rgn.x + rgn.width; x += 3)
			for (int y = rgn.y - rgn.height; y < rgn.y - 2; y += 3)
				colours.add(image.getRGB(x, y));
		// The white background and the black axes are dropped, so the set holds only colours the
		// field painted.
		colours.remove(Color.white.getRGB());
		colours.remove(Color.black.getRGB());
		return colours;
	}

	@Test
	public void aScalarFieldFillsThePlotFromBlueAtItsLeastValue()
	{
		// as ScalarFieldPlotTest
		FieldPlot plot = new FieldPlot();
		plot.addField(new ScalarField(new FillScalarFieldRenderer(), new ScalarFieldAsDoubleArray(new double[][] {
			{0.0, 2.0, 2.5, 1.5, 1.5},
			{0.2, 2.0, 2.0, 1.3, 1.4},
			{0.4, 2.0, 1.5, 1.1, 1.3},
			{0.6, 2.0, 1.0, 0.9, 1.2},
			{0.8, 2.0, 0.5, 0.5, 1.1}})));
		// Autolimits with update fit the limits to the data first; the explicit -3..3 limits set
		// afterwards replace them.
		plot.getLimits().setAutolimits(true, true);
		plot.update();
		plot.setXLimits(-3, 3);
		plot.setYLimits(-3, 3);
		plot.setGraphListener(keeper);

		BufferedImage image = GraphImages.paint(plot, 600, 400);
		assertNull(plot.getErrorInPaint());
		GraphRegion rgn = keeper.rgn;
		// More than 50 distinct colours shows a smooth colour gradient rather than a few flat
		// bands.
		assertTrue(colours(image, rgn).size() > 50);
		// The bottom-left corner holds the array's first element, 0.0, the least value, and the
		// test expects it to be mostly blue.
		Color corner = new Color(image.getRGB(rgn.x + 2, rgn.y - 2));
		assertTrue(corner.toString(), corner.getBlue() > 200 && corner.getRed() < 60);
	}

	@Test
	public void aFlowFieldDrawsColouredArrows()
	{
		// as FlowPlotTest
		FlowPlot plot = new FlowPlot();
		plot.addFlowField(new FlowField(new DefaultFlowFieldRenderer(), new DefaultFlowFieldStyle(), new FlowFieldFunction() {
			public double getX(double x, double y) { return x * x + y; }
			public double getY(double x, double y) { return Math.sin(x) + y * y; }
		}));
		plot.setXLimits(-3, 3);
		plot.setYLimits(-3, 3);
		plot.setGraphListener(keeper);

		BufferedImage image = GraphImages.paint(plot, 600, 400);
		assertNull(plot.getErrorInPaint());
		// Ten or more colours are expected among the arrows.
		assertTrue(colours(image, keeper.rgn).size() > 10);
	}

	@Test
	public void aFieldWithItsOwnCoordinatesSetsTheLimits()
	{
		// The test expects the last four constructor arguments to become the plot limits.
		// getValueAt turns grid indices into coordinates with getXCoord and getYCoord and adds
		// them.
		class Sum extends RealFieldFunction implements ScalarFieldFunction
		{
			Sum() { super(5, 5, -1, 1, 2, 4); }
			protected double getValue(int comp, double x, double y) { return x + y; }
			public double getValueAt(int i, int j) { return getValue(0, getXCoord(i), getYCoord(j)); }
			public void removeAll() {}
		}
		FieldPlot plot = new FieldPlot();
		plot.addField(new ScalarField(new Sum()));
		plot.getLimits().setAutolimits(true, true);
		plot.update();
		// No data limits are set anywhere, so autolimits must take the field's coordinate range,
		// -1..1 by 2..4, rather than the grid indices.
		org.junit.Assert.assertArrayEquals(new double[] {-1, 1, 2, 4}, plot.getMinMaxXY(), 0);
	}

	@Test
	public void paintFillingColoursEachCellFromItsUpperRightNode()
	{
		FieldPlot plot = new FieldPlot();
		plot.addField(new ScalarField(new PaintFillScalarFieldRenderer(), new ScalarFieldAsDoubleArray(new double[][] {
			{0, 1, 2}, {1, 2, 3}, {2, 3, 4}})));
		plot.getLimits().setAutolimits(true, true);
		plot.update();
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 400, 300);
		assertNull(plot.getErrorInPaint());
		GraphRegion rgn = keeper.rgn;
		// Every inner row must hold no white, so the cells cover the whole plot with no gaps.
		for (int y = rgn.y - rgn.height + 1; y < rgn.y - 1; y++)
			org.junit.Assert.assertEquals(0, GraphImages.count(image, Color.white, true, y, rgn.x + 1, rgn.x + rgn.width - 1));
		// The top-right node holds 4, the largest value, and is expected red.
		Color topRight = new Color(image.getRGB(rgn.x + rgn.width - 2, rgn.y - rgn.height + 2));
		assertTrue(topRight.toString(), topRight.getRed() > 200 && topRight.getBlue() < 60);
		// The pixel just left of and below the centre lies in the lower-left cell. Its upper-right
		// node is the middle value 2 of 0..4, so the test expects green.
		Color lowerLeftCell = new Color(image.getRGB(rgn.x + rgn.width / 2 - 2, rgn.y - rgn.height / 2 + 2));
		assertTrue(lowerLeftCell.toString(), lowerLeftCell.getGreen() > 200 && lowerLeftCell.getRed() < 60);
	}

	@Test
	public void aVectorFieldDrawsItsArrows()
	{
		FieldPlot plot = new FieldPlot();
		// The array is indexed [row j][column i], 4 by 5, and each vector (i + 1, j - 1.5)
		// differs, so the arrows vary.
		double[][][] vectors = new double[4][5][];
		for (int j = 0; j < 4; j++)
			for (int i = 0; i < 5; i++)
				vectors[j][i] = new double[] {i + 1, j - 1.5};
		plot.addField(new VectorField(new VectorFieldAsDoubleArray(vectors)));
		plot.setXLimits(-1, 1);
		plot.setYLimits(-1, 1);
		plot.setGraphListener(keeper);
		BufferedImage image = GraphImages.paint(plot, 400, 300);
		assertNull(plot.getErrorInPaint());
		assertTrue(colours(image, keeper.rgn).size() >= 3);
	}

	@Test
	public void pointsAndColoursMakeVertices()
	{
		// Points and colours are paired by index; the test checks the first pair.
		mipt.gui.graph.paint.Vertex[] v = mipt.gui.graph.paint.VerticesPaint.toVertices(
			new java.awt.geom.Point2D[] {new java.awt.Point(3, 4)}, new Color[] {Color.red});
		org.junit.Assert.assertEquals(3, v[0].x);
		org.junit.Assert.assertEquals(Color.red, v[0].color);
	}

	@Test
	public void aTriangleHoldsThePointsOppositeItsAbsentCorner()
	{
		// For each absent corner, the point one pixel inside that corner must be outside and the
		// mirrored point inside. For LEFT_TOP, (1,1) is outside with outcode OUT_LEFT | OUT_TOP,
		// and (9,9) is inside with outcode 0.
		for (RectVertex absent : RectVertex.values()) {
			SimpleTriangle triangle = new SimpleTriangle(0, 0, 10, 10, absent);
			boolean left = absent == RectVertex.LEFT_TOP || absent == RectVertex.LEFT_BOTTOM;
			boolean top = absent == RectVertex.LEFT_TOP || absent == RectVertex.RIGHT_TOP;
			int cornerX = left ? 1 : 9, cornerY = top ? 1 : 9;
			assertFalse(absent.name(), triangle.contains(cornerX, cornerY));
			assertTrue(absent.name(), triangle.contains(10 - cornerX, 10 - cornerY));
			assertEquals(absent.name(), (left ? Rectangle.OUT_LEFT : Rectangle.OUT_RIGHT) | (top ? Rectangle.OUT_TOP : Rectangle.OUT_BOTTOM),
				triangle.outcode(cornerX, cornerY));
			assertEquals(absent.name(), 0, triangle.outcode(10 - cornerX, 10 - cornerY));
		}
	}
}
