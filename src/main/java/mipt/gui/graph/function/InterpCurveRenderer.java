package mipt.gui.graph.function;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.Scale;
import mipt.gui.graph.plot.CurveStyle;

/**
 * Paints a curve from the interpolator's data table; subclasses choose the interpolator and how
 * each interval is drawn.
 */
public abstract class InterpCurveRenderer extends AbstractCurveRenderer<double[][]>
{
	private Interpolator interpolator;
	private int interpPointCount;
	private Scale yScale = null;
	
	public InterpCurveRenderer()
	{
		// Default of 3 drawn points per interval.
		interpPointCount = 3;
	}
	
	public InterpCurveRenderer(Interpolator interpolator)
	{
		this();
		setInterpolator(interpolator);
	}
	
	public InterpCurveRenderer(double[][] data)
	{
		this();
		setDataTable(data);
	}
	
	public void setDataTable(double[][] data)
	{
		// Creates the default interpolator on first use, so data is never stored without one.
		getInterpolator().setDataTable(data);
	}
	
	protected Interpolator initInterpolator()
	{
		return new LinearInterpolator();
	}
	
	public final Interpolator getInterpolator()
	{
		// Created lazily so a subclass's initInterpolator override is used rather than one fixed
		// at construction.
		if(interpolator == null) interpolator = initInterpolator();
		return interpolator;
	}
	
	/**
	 * Sets interpolator containing data which must be rendered by this
	 * CurveRenderer. Renderer doesn't format values from interpolator;
	 * it provides only interpolator's data. Use for arranging result of interpolator
	 * different <code>Scale</code> descendants.
	 * @param interpolator this CurveRenderer's interpolator
	 */
	public void setInterpolator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
	}
	
	/**
	 * Gets Y axis scale of data that is rendered. If this property is <code>null</code>,
	 * Y values are rendering as is.
	 * @return Y axis scale
	 */
	public final Scale getYScale()
	{
		return yScale;
	}

	/**
	 * Sets Y axis scale of data that is rendered. Use for arranging result of getValue(x)
	 * of vertical coordinate x, i.e. formatting function values.
	 * @param scale needed scale. You can set scale to <code>null</code> to render
	 * values as is.
	 */
	public void setYScale(Scale scale)
	{
		yScale = scale;
	}
	
	/**
	 * This property is not supported yet.
	 * @return throws UnsupportedOperationException
	 */
	public final Scale getXScale()
	{
		throw new UnsupportedOperationException("X axis Scale is not supported yet");
	}
	
	/**
	 * This property is not supported yet.
	 * @throws UnsupportedOperationException
	 */
	public void setXScale(Scale scale)
	{
		throw new UnsupportedOperationException("X axis Scale is not supported yet");
	}

	public final int getInterpPointCount()
	{
		return interpPointCount;
	}

	/**
	 * Sets number of rendering points per one interpolation interval
	 * (3 by default). For some CurveRenderer's interpPointCount can be zero.
	 * For some others interpPointCount can be not zero. Useful for non-linear
	 * interpolation in small intervals.
	 * @param interpPointCount
	 */
	public void setInterpPointCount(int interpPointCount)
	{
		this.interpPointCount = interpPointCount;
	}
	
	public void addPoint(double[] lastPoint)
	{
		((AbstractInterpolator)getInterpolator()).addPoint(lastPoint);
	}
	
	public void removeAllPoints()
	{
		// A null table clears the interpolator's data.
		setDataTable(null);
	}
	
	public final int getPointCount()
	{
		return getInterpolator().getRealSize();
	}
	
	public final double[] getMinMaxXY()
	{
		double[] a = {
					getInterpolator().getMinX(),
					getInterpolator().getMaxX(),
					getInterpolator().getMinY(),
					getInterpolator().getMaxY()
					};
		// The scale may reorder or reshape the range, so both bounds come from the unscaled pair;
		// min is saved before a[2] is overwritten.
		if(yScale != null)
		{
			double min = a[2];
			a[2] = yScale.getMin(min, a[3]);
			a[3] = yScale.getMax(min, a[3]);
		}
		return a;
	}
	
	// user have no direct access to data, but only to interpolator
	// For accessing data one can manipulate with interpolator
	public final double[][] getData()
	{
		return getInterpolator().getDataTable();
	}
	
	/**
	 * delta is not used here; only point i is drawn.
	 */
	protected void paintDot(GraphRegion rgn, CurveStyle style, double data[][], int i, int delta)
	{
		GraphUtils.drawClippingDot(rgn, style.dot, getX(data[i][0]), getY(data[i][1]));
	}
	
	protected final double getX(double x)
	{
		return x;
	}
	
	protected final double getY(double y)
	{
		if(yScale == null) return y;
		return yScale.get(y);
	}
}
