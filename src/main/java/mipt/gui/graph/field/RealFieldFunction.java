/*
 * Abstract base for field functions sampled on a regular grid over a real rectangle. It keeps the
 * node counts and the bounds, refuses an empty or reversed interval, and maps a node index to its
 * coordinate by linear interpolation; subclasses supply getValue for one component at a point.
 */
package mipt.gui.graph.field;

public abstract class RealFieldFunction implements CoordFieldFunction
{
	private int xCount = 41;
	private int yCount = 41;
	
	private double xMin = 0;
	private double xMax = 1;
	private double yMin = 0;
	private double yMax = 1;
	
	public RealFieldFunction() {}
	public RealFieldFunction(int xCount, int yCount, double xMin, double xMax, double yMin, double yMax)
	{
		this.xCount = xCount;
		this.yCount = yCount;
		setXInterval(xMin, xMax);
		setYInterval(yMin, yMax);
	}
	
	public void setXInterval(double xMin, double xMax)
	{
		if (xMin >= xMax)
		{
			throw new IllegalArgumentException("xMax <= xMin");
		}
		this.xMin = xMin;
		this.xMax = xMax;
	}
	public void setYInterval(double yMin, double yMax)
	{
		if (yMin >= yMax)
		{
			throw new IllegalArgumentException("yMax <= yMin");
		}
		this.yMin = yMin;
		this.yMax = yMax;
	}
	
	public final int getXCount() { return xCount; }
	public final int getYCount() { return yCount; }
	
	/**
	 * Returns a new array on each call, in the order xMin, xMax, yMin, yMax.
	 */
	public final double[] getMinMaxXY()
	{
		return new double[] {xMin, xMax, yMin, yMax};
	}

	public void setXCount(int xCount)
	{
		this.xCount = xCount;
	}
	public void setYCount(int yCount)
	{
		this.yCount = yCount;
	}

	protected abstract double getValue(int comp, double x, double y);
	
	public double getXCoord(int xIndex)
	{
		// Index 0 maps to xMin and index xCount-1 to xMax; with the defaults 0..1 and 41 nodes,
		// index 20 gives 0 + 1*20/40 = 0.5.
		return xMin + (xMax-xMin)*xIndex/(xCount-1);
	}
	public double getYCoord(int yIndex)
	{
		return yMin + (yMax-yMin)*yIndex/(yCount-1);
	}
}
