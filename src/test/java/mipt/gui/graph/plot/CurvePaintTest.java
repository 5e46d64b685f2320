package mipt.gui.graph.plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

import org.junit.Test;

import mipt.gui.graph.GraphImages;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.dots.RectDot;

public class CurvePaintTest
{
	@Test
	public void linesThenADotAtEveryDeltaPoint()
	{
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
		for (int i = 0; i <= 10; i++)
			assertEquals("point " + i, i % 5 == 0 ? Color.red.getRGB() : Color.blue.getRGB(),
				image.getRGB(GraphUtils.getX(rgn, i), GraphUtils.getY(rgn, i)));
	}
}
