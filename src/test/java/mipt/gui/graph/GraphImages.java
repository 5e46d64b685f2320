package mipt.gui.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Paints components into images, headless. */
public class GraphImages
{
	/**
	 * No window shows the component, so its size and layout are set here before painting into the
	 * image.
	 */
	public static BufferedImage paint(Component c, int width, int height)
	{
		c.setSize(width, height);
		layout(c);
		// TYPE_INT_RGB starts all zero, so unpainted pixels are black.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	static void layout(Component c)
	{
		// Each container is laid out before its children, whose sizes come from that layout.
		if (c instanceof Container)
		{
			((Container)c).doLayout();
			for (Component child : ((Container)c).getComponents())
				layout(child);
		}
	}

	/** How many pixels of the row (y fixed) or column (x fixed) between from and to have the colour. */
	public static int count(BufferedImage image, Color color, boolean row, int at, int from, int to)
	{
		// from is inclusive and to exclusive. A colour with alpha below 255 never matches, since
		// this image always reads back opaque.
		int n = 0;
		for (int i = from; i < to; i++)
			if ((row ? image.getRGB(i, at) : image.getRGB(at, i)) == color.getRGB())
				n++;
		return n;
	}

	/** The region of the latest paint; it passes every call on to the listener the graph had. */
	public static class RegionKeeper implements GraphListener
	{
		public GraphRegion rgn;
		/**
		 * In the order minX, maxX, minY, maxY.
		 */
		public double[] limits = new double[4];
		private GraphListener next;
		public RegionKeeper() {}
		public RegionKeeper(Graph graph)
		{
			// The old listener is read before this one replaces it. Otherwise next would be this
			// keeper, and every call would recurse.
			next = graph.getGraphListener();
			graph.setGraphListener(this);
		}
		public void setXLimits(double min, double max)
		{
			limits[0] = min; limits[1] = max;
			if (next != null) next.setXLimits(min, max);
		}
		public void setYLimits(double min, double max)
		{
			limits[2] = min; limits[3] = max;
			if (next != null) next.setYLimits(min, max);
		}
		public void updateGraphRegion(GraphRegion rgn)
		{
			this.rgn = rgn;
			if (next != null) next.updateGraphRegion(rgn);
		}
	}
}
