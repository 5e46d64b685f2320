/*
 * Draws a chart panel whose setters store limits, scales, tick formats, zones and names and then
 * repaint. Each paint computes tick values per axis, formats the major ones into labels, derives
 * margins from the label font, tick lengths and insets, and fills a GraphRegion with the plot
 * rectangle and pixels per unit. Painting goes zones, ticks, tick labels, renderer, axes, then
 * title and axis names, so later parts cover earlier ones; anything thrown is caught and stored
 * for getErrorInPaint.
 */
package mipt.gui.graph;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JPanel;

import mipt.gui.graph.impl.DefaultTickArrangement;
import mipt.gui.graph.primitives.AxisFormat;
import mipt.gui.graph.primitives.Axes;
import mipt.gui.graph.primitives.Label;
import mipt.gui.graph.primitives.SimpleAxes;
import mipt.gui.graph.primitives.SimpleLabel;
import mipt.gui.graph.primitives.Tick;
import mipt.gui.graph.primitives.Zone;

/**
 * Panel with axes, ticks, labels and background zones, in which a renderer draws its data.
 * Limits are in scaled coordinates when a scale is set; the renderer and the listener get
 * a new GraphRegion at each paint.
 */
public class Graph extends JPanel
{
	/**
	 * Defaults show the unit square; the limit setters keep each min strictly below its max, which
	 * the scale factors in paintComponent divide by.
	 */
	protected double minX = 0, maxX = 1, minY = 0, maxY = 1;
	protected Scale xScale, yScale;
	protected AxisFormat xAxisFormat = new AxisFormat(), yAxisFormat = new AxisFormat();
	protected TickArrangement xTicks = new DefaultTickArrangement(), yTicks = new DefaultTickArrangement();
	protected boolean labelsEnabled = true;
	protected Zone[] verticalZones, horizontalZones;
	protected Axes axes = new SimpleAxes();
	protected String plotName, xName, yName;
	protected GraphListener graphListener;
	protected GraphRenderer graphRenderer;
	/**
	 * Paints the tick labels, the plot name and the axis names.
	 */
	protected SimpleLabel label = new SimpleLabel();
	private Throwable errorInPaint;

	public Graph()
	{
		setOpaque(true);
		setBackground(Color.white);
	}

	/**
	 * 0 for a value that differs from 0 only by rounding errors relative to the reference.
	 */
	public static double zeroCheck(double value, double reference)
	{
		// Example: tick step 0.1, first -0.3 and i 3 sum to about 5.6e-17, below 0.1 * 1e-10, so 0
		// is returned and the label reads 0.
		if(value == 0 || Math.abs(value) < Math.abs(reference) * 1e-10)
			return 0.0;
		return value;
	}

	public void setGraphRenderer(GraphRenderer renderer)
	{
		graphRenderer = renderer;
	}

	public GraphListener getGraphListener()
	{
		return graphListener;
	}

	public void setGraphListener(GraphListener listener)
	{
		graphListener = listener;
	}

	public void setXLimits(double min, double max) throws GraphException
	{
		// The negated test also rejects a NaN end and equal ends, which would make the scale
		// factor infinite or undefined.
		if(!(min < max))
			throw new GraphException("X min " + min + " should be less than max " + max);
		minX = min;
		maxX = max;
		if(graphListener != null)
			graphListener.setXLimits(min, max);
		repaint();
	}

	public void setYLimits(double min, double max) throws GraphException
	{
		if(!(min < max))
			throw new GraphException("Y min " + min + " should be less than max " + max);
		minY = min;
		maxY = max;
		if(graphListener != null)
			graphListener.setYLimits(min, max);
		repaint();
	}

	/**
	 * The limits shown: min X, max X, min Y, max Y.
	 */
	public double[] getMinMaxXY()
	{
		return new double[] {minX, maxX, minY, maxY};
	}

	public Scale getXScale()
	{
		return xScale;
	}

	public void setXScale(Scale scale)
	{
		xScale = scale;
		repaint();
	}

	public Scale getYScale()
	{
		return yScale;
	}

	public void setYScale(Scale scale)
	{
		yScale = scale;
		repaint();
	}

	public String getPlotName()
	{
		return plotName;
	}

	public void setPlotName(String name)
	{
		plotName = name;
		repaint();
	}

	public String getXName()
	{
		return xName;
	}

	public void setXName(String name)
	{
		xName = name;
		repaint();
	}

	public String getYName()
	{
		return yName;
	}

	public void setYName(String name)
	{
		yName = name;
		repaint();
	}

	public void setMajorTick(Tick tick)
	{
		xAxisFormat.majorTick = yAxisFormat.majorTick = tick;
		repaint();
	}

	public void setMinorTick(Tick tick)
	{
		xAxisFormat.minorTick = yAxisFormat.minorTick = tick;
		repaint();
	}

	/**
	 * minorCount is the number of minor ticks between two neighbouring major ones.
	 */
	public void setXTickCount(int majorCount, int minorCount)
	{
		xAxisFormat.majorTickCount = majorCount;
		xAxisFormat.minorTickCount = minorCount;
		repaint();
	}

	public void setYTickCount(int majorCount, int minorCount)
	{
		yAxisFormat.majorTickCount = majorCount;
		yAxisFormat.minorTickCount = minorCount;
		repaint();
	}

	public void setLabelsEnabled(boolean enabled)
	{
		labelsEnabled = enabled;
		repaint();
	}

	/**
	 * Bands along X, in ascending order of their max.
	 */
	public void setVerticalZones(Zone[] zones)
	{
		verticalZones = zones;
		repaint();
	}

	/**
	 * Bands along Y, in ascending order of their max.
	 */
	public void setHorizontalZones(Zone[] zones)
	{
		horizontalZones = zones;
		repaint();
	}

	public AxisFormat getXAxisFormat()
	{
		return xAxisFormat;
	}

	public void setXAxisFormat(AxisFormat format)
	{
		xAxisFormat = format;
		repaint();
	}

	public AxisFormat getYAxisFormat()
	{
		return yAxisFormat;
	}

	public void setYAxisFormat(AxisFormat format)
	{
		yAxisFormat = format;
		repaint();
	}

	public Axes getAxes()
	{
		return axes;
	}

	public void setAxes(Axes axes)
	{
		this.axes = axes;
		repaint();
	}

	/**
	 * What the latest paint threw, or null.
	 */
	public Throwable getErrorInPaint()
	{
		return errorInPaint;
	}

	/**
	 * The major tick values inside [min, max].
	 */
	protected double[] getMajorTicks(TickArrangement ta, double min, double max, int count)
	{
		// init leaves N, first and d in the arrangement; getMinorTicks reads them without calling
		// init, so it must follow this call on the same arrangement.
		ta.init(min, max, count);
		if(ta.N == 0)
			return new double[0];
		// N + 1 candidate values; those outside the limits are dropped and the array is trimmed to
		// the n kept.
		double[] ticks = new double[ta.N + 1];
		int n = 0;
		for(int i = 0; i <= ta.N; i++)
		{
			double v = zeroCheck(ta.first + i * ta.d, ta.d);
			if(isInside(v, min, max))
				ticks[n++] = v;
		}
		return Arrays.copyOf(ticks, n);
	}

	/**
	 * The minor tick values inside [min, max], count of them in each step of the major ticks.
	 */
	protected double[] getMinorTicks(TickArrangement ta, double min, double max, int count)
	{
		// No major step, no minor count or a step that is not positive gives no minor ticks; the
		// last test also catches a NaN step.
		if(ta.N == 0 || count <= 0 || !(ta.d > 0))
			return new double[0];
		double step = ta.d / (count + 1);
		// Example: first 0, d 1, count 4, limits 0.5 to 2.3 give step 0.2, from 0, to 3 and 12
		// candidates, of which 7 lie inside: 0.6, 0.8, 1.2 to 1.8 and 2.2.
		int from = (int)Math.floor((min - ta.first) / ta.d), to = (int)Math.ceil((max - ta.first) / ta.d);
		double[] ticks = new double[Math.max(0, to - from) * count];
		int n = 0;
		for(int i = from; i < to; i++)
			for(int j = 1; j <= count; j++)
			{
				double v = zeroCheck(ta.first + i * ta.d + j * step, step);
				if(isInside(v, min, max))
					ticks[n++] = v;
			}
		return Arrays.copyOf(ticks, n);
	}

	private static boolean isInside(double v, double min, double max)
	{
		// The tolerance scales with the range, so a tick on an end that came out a rounding error
		// beyond it is still kept; for limits 0 to 1 it is 1e-9.
		double tolerance = (max - min) * 1e-9;
		return v >= min - tolerance && v <= max + tolerance;
	}

	protected String getLabel(double v, AxisFormat format, Scale scale)
	{
		// A set scale formats the value itself, given the axis format's number format.
		return scale != null ? scale.getLabel(v, format.doubleFormat) : format.doubleFormat.format(v);
	}

	private String[] getLabels(double[] ticks, AxisFormat format, Scale scale)
	{
		String[] labels = new String[ticks.length];
		for(int i = 0; i < ticks.length; i++)
			labels[i] = getLabel(ticks[i], format, scale);
		return labels;
	}

	private static int getOuterLength(AxisFormat format)
	{
		int major = format.majorTick == null ? 0 : format.majorTick.getOuterLength();
		int minor = format.minorTick == null ? 0 : format.minorTick.getOuterLength();
		return Math.max(major, minor);
	}

	private static int getMaxWidth(FontMetrics fm, String[] labels)
	{
		int width = 0;
		for(int i = 0; i < labels.length; i++)
			width = Math.max(width, fm.stringWidth(labels[i]));
		return width;
	}

	protected void paintComponent(Graphics g)
	{
		errorInPaint = null;
		try
		{
			if(isOpaque())
			{
				g.setColor(getBackground());
				g.fillRect(0, 0, getWidth(), getHeight());
			}
			double[] xMajors = getMajorTicks(xTicks, minX, maxX, xAxisFormat.majorTickCount);
			// Minor ticks come after the major ones of the same axis because they reuse the
			// arrangement's state from getMajorTicks.
			double[] xMinors = xAxisFormat.minorTick == null ? new double[0] :
				getMinorTicks(xTicks, minX, maxX, xAxisFormat.minorTickCount);
			double[] yMajors = getMajorTicks(yTicks, minY, maxY, yAxisFormat.majorTickCount);
			double[] yMinors = yAxisFormat.minorTick == null ? new double[0] :
				getMinorTicks(yTicks, minY, maxY, yAxisFormat.minorTickCount);
			// Labels are made only for major ticks and match them by index; with labels off the
			// arrays are empty, so the label loops below draw nothing.
			String[] xLabels = labelsEnabled ? getLabels(xMajors, xAxisFormat, xScale) : new String[0];
			String[] yLabels = labelsEnabled ? getLabels(yMajors, yAxisFormat, yScale) : new String[0];

			GraphRegion rgn = new GraphRegion();
			rgn.gr = g;
			rgn.fm = g.getFontMetrics(getFont());
			rgn.xScale = xScale;
			rgn.yScale = yScale;
			rgn.minX = minX;
			rgn.maxX = maxX;
			rgn.minY = minY;
			rgn.maxY = maxY;

			FontMetrics lfm = g.getFontMetrics(label.getFont());
			int h = lfm.getHeight(), gap = 2;
			int xOuter = getOuterLength(xAxisFormat), yOuter = getOuterLength(yAxisFormat);
			int prominent = axes == null ? 0 : axes.getProminentPart();
			Insets insets = getInsets();
			int titleHeight = plotName == null ? 0 : h + gap;
			int yNameHeight = yName == null ? 0 : h;
			// Example: zero insets, y tick outer length 4, widest y label 30 pixels and
			// labelsInset 3 give left = 2 + 4 + 30 + 3 = 39.
			int left = insets.left + gap + yOuter
				+ (labelsEnabled ? getMaxWidth(lfm, yLabels) + yAxisFormat.labelsInset : 0);
			// Half the widest x label on the right and half a label height on top leave room for
			// the labels painted at the outermost ticks.
			int right = insets.right + gap + prominent
				+ (labelsEnabled ? getMaxWidth(lfm, xLabels) / 2 : 0);
			int top = insets.top + gap + titleHeight + yNameHeight + prominent + (labelsEnabled ? h / 2 : 0);
			int bottom = insets.bottom + gap + xOuter
				+ (labelsEnabled ? h + xAxisFormat.labelsInset : 0) + (xName == null ? 0 : h);
			rgn.x = left;
			rgn.width = getWidth() - left - right;
			rgn.height = getHeight() - top - bottom;
			rgn.y = top + rgn.height;
			// A panel too small for the margins gets only its background, with no error recorded.
			if(rgn.width <= 0 || rgn.height <= 0)
				return;
			// Pixels per unit of the limits, e.g. width 400 over limits 0 to 2 gives 200; min <
			// max keeps the divisor positive.
			rgn.scaleX = rgn.width / (maxX - minX);
			rgn.scaleY = rgn.height / (maxY - minY);

			// The listener may change the region before anything uses it, so zones, ticks, labels
			// and the renderer all see its changes.
			if(graphListener != null)
				graphListener.updateGraphRegion(rgn);

			paintZones(rgn, verticalZones, false);
			paintZones(rgn, horizontalZones, true);

			paintTicks(rgn, xMinors, xAxisFormat.minorTick, true);
			paintTicks(rgn, xMajors, xAxisFormat.majorTick, true);
			paintTicks(rgn, yMinors, yAxisFormat.minorTick, false);
			paintTicks(rgn, yMajors, yAxisFormat.majorTick, false);

			for(int i = 0; i < xLabels.length; i++)
			{
				label.setText(xLabels[i]);
				// The label sits at the tick's x, below the plot by the tick's outer length and
				// the inset.
				label.paint(g, GraphUtils.getX(rgn, xMajors[i]), rgn.y + xOuter + xAxisFormat.labelsInset,
					Label.FROM_CENTER, Label.FROM_END);
			}
			for(int i = 0; i < yLabels.length; i++)
			{
				label.setText(yLabels[i]);
				label.paint(g, rgn.x - yOuter - yAxisFormat.labelsInset, GraphUtils.getY(rgn, yMajors[i]),
					Label.FROM_END, Label.FROM_CENTER);
			}

			if(graphRenderer != null)
				graphRenderer.paint(rgn);
			if(axes != null)
				axes.paint(rgn);

			label.setText(plotName);
			label.paint(g, rgn.x + rgn.width / 2, insets.top + gap, Label.FROM_CENTER, Label.FROM_END);
			label.setText(yName);
			label.paint(g, insets.left + gap, insets.top + gap + titleHeight, Label.FROM_BEGIN, Label.FROM_END);
			label.setText(xName);
			label.paint(g, rgn.x + rgn.width, rgn.y + xOuter + (labelsEnabled ? h + xAxisFormat.labelsInset : 0),
				Label.FROM_END, Label.FROM_END);
		}
		catch(Throwable t)
		{
			// Any throwable, errors included, ends this paint early and is kept rather than thrown
			// to the painting code.
			errorInPaint = t;
		}
	}

	/**
	 * Each zone goes from the max of the previous one up to its own max.
	 */
	protected void paintZones(GraphRegion rgn, Zone[] zones, boolean horizontal)
	{
		if(zones == null)
			return;
		double lo = horizontal ? rgn.minY : rgn.minX, hi = horizontal ? rgn.maxY : rgn.maxX;
		// Starting at minus infinity lets the first zone begin at the visible minimum.
		double prev = Double.NEGATIVE_INFINITY;
		for(int i = 0; i < zones.length; i++)
		{
			Zone z = zones[i];
			// Example: X limits 2 to 5 and zone maxes 1, 3, 10 give zone 0 with zmin 2, zmax 1,
			// edge -1; zone 1 from 2 to 3, edge 0; zone 2 from 3 to 5, edge 1; a fourth zone would
			// start at 10 and stop the loop.
			double zmin = Math.max(prev, lo), zmax = Math.min(z.max, hi);
			if(zmin >= hi)
				break;
			int whatEdge = z.max < lo ? -1 : (z.max > hi ? 1 : 0);
			// Note the order: the upper end is passed before the lower one.
			z.paint(rgn, whatEdge, horizontal, zmax, zmin);
			prev = z.max;
		}
	}

	protected void paintTicks(GraphRegion rgn, double[] values, Tick tick, boolean horizontal)
	{
		if(tick == null)
			return;
		// X ticks are placed at each value's pixel on the plot's bottom edge with the plot height
		// as span; Y ticks on its left edge with the width.
		for(int i = 0; i < values.length; i++)
			if(horizontal)
				tick.paint(rgn.gr, true, GraphUtils.getX(rgn, values[i]), rgn.y, rgn.height);
			else
				tick.paint(rgn.gr, false, rgn.x, GraphUtils.getY(rgn, values[i]), rgn.width);
	}
}
