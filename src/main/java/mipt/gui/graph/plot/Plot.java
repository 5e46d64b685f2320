/*
 * Keeps an ordered list of Curve objects and acts as its own graph renderer, painting each curve
 * through its renderer with its style. addCurve and delCurve recompute the automatic limits from
 * every renderer's min/max box, but removeCurve and removeAllCurves do not. A new scale is passed
 * to each curve's renderer before the Graph base class stores it. The limit settings are handed on
 * to an AutoLimits object.
 */
package mipt.gui.graph.plot;

import java.util.ArrayList;

import mipt.gui.graph.Graph;
import mipt.gui.graph.GraphException;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphRenderer;
import mipt.gui.graph.Scale;
import mipt.gui.graph.function.AbstractInterpolator;
import mipt.gui.graph.function.InterpCurveRenderer;
import mipt.gui.graph.impl.AutoLimits;

/**
 * Plot is simple graph with several possible curves
 */
public class Plot extends Graph implements GraphRenderer, AutoLimits.Owner 
{
	private ArrayList<Curve> curves = new ArrayList<Curve>(2);
	private AutoLimits limits = new AutoLimits();//holds limits which are determined by current data values
	public Plot()
	{
		// Registers this object so that Graph calls paint(GraphRegion) below to draw the curves.
		super.setGraphRenderer(this);
	}
	
	public static void setStyleToRenderer(Curve curve)
	{
		if (curve.getStyle() == null) return;
		// Only interpolating renderers take the skip count, and the cast expects their
		// interpolator to be an AbstractInterpolator.
		if (curve.getRenderer() instanceof InterpCurveRenderer)
		{
			((AbstractInterpolator)((InterpCurveRenderer)curve.getRenderer()).getInterpolator()).
			setSkipCountForMinMaxY(curve.getStyle().skipDotCount);
		}
	}
	
	public void addCurve(Curve curve) throws GraphException
	{
		curves.add(curve);
		// The skip count is passed on only while the renderer holds no points.
		if (curve.getRenderer().getPointCount() == 0) setStyleToRenderer(curve);
		update();
	}
	
	public void delCurve(int index) throws GraphException
	{
		// Removes by position, so ArrayList throws IndexOutOfBoundsException for an index outside
		// 0..count-1.
		curves.remove(index);
		update();
	}

	public void delCurve(Curve curve) throws GraphException
	{
		// Removes the first equal curve; if none is found, nothing is removed, but the limits are
		// still recomputed.
		curves.remove(curve);
		update();
	}
	
	public Curve getCurve(int index)
	{
		return curves.get(index);
	}
	
	public int getCurvesCount()
	{
		return curves.size();
	}
	
	public CurveStyle getCurveStyle(int index)
	{
		Curve curve = getCurve(index);
		return curve.getStyle();		
	}
	
	public void paint(GraphRegion rgn)
	{
		// Curves are painted in list order, so later curves draw over earlier ones.
		for (int i = 0; i < curves.size(); i++)
		{
			Curve curve = curves.get(i);
			curve.getRenderer().paintCurve(rgn, curve.getStyle());
		}
	}
	
	public void removeAllCurves()
	{
		curves.clear();
	}
	public void removeCurve(Curve curve)
	{
		curves.remove(curve);
	}
	
	public void setAutolimitInsets(double insetX, double insetY)
	{
		limits.setAutolimitInsets(insetX, insetY);
	}
	
	public void setAutolimits(boolean autoX, boolean autoY)
	{
		limits.setAutolimits(autoX, autoY);
	}
	public void setAutolimits(boolean autoXmin, boolean autoXmax, boolean autoYmin, boolean autoYmax)
	{
		limits.setAutolimits(autoXmin, autoXmax, autoYmin, autoYmax);
	}
	public final AutoLimits getLimits()
	{
		return limits;
	}
	public void setLimits(AutoLimits limits)
	{
		this.limits = limits;
	}
	public final boolean[] getAutoLimits()
	{
		return limits.getAutoLimits();
	}
	public final double[] getMinMaxXYAuto()
	{
		return limits.getMinMaxXYAuto();
	}
	
	public void setCurveRenderer(CurveRenderer rend, int i)
	{
		curves.get(i).setRenderer(rend);
	}
	
	public void setCurveStyle(CurveStyle style, int i)
	{
		curves.get(i).setStyle(style);
	}
	
	/**
	 * Handler for plot update caused by data change (not graph control limits modification)
	 */
	public void update()
	{
		// Holds one row per curve, in curve order, each row being {minX, maxX, minY, maxY}.
		double[][] minMaxXY = new double[getCurvesCount()][];
		for (int i = 0; i < minMaxXY.length; i++)
		{
			double[] mM = minMaxXY[i] = getCurve(i).getRenderer().getMinMaxXY();
			//curves with a degenerate range don't take part in limits computation
			if ((mM[0] == mM[1]) && (mM[2] == mM[3]))
			{
				// A null row leaves this curve out of updateLimits. For example, a single point
				// (3,5) gives {3,3,5,5} and is dropped, while {0,10,5,5} is kept, because both
				// ranges must be zero.
				minMaxXY[i] = null;
			}	
		}
		limits.updateLimits(this, minMaxXY);
	}
	/**
	 * Overrides Graph's method, sets the scale to all renderers
	 */
	public void setXScale(Scale scale)
	{
		for (int i = 0; i < curves.size(); i++)
		{
			// A renderer that is not interpolating throws GraphException here, so the base scale
			// is left unchanged even though earlier renderers already got the new one.
			setScaleToRenderer(curves.get(i).getRenderer(), scale, false);
		}
		super.setXScale(scale);
	}
	public void setYScale(Scale scale)
	{
		for (int i = 0; i < curves.size(); i++)
		{
			setScaleToRenderer(curves.get(i).getRenderer(), scale, true);
		}
		super.setYScale(scale);
	}
	
	protected void setScaleToRenderer(CurveRenderer renderer, Scale scale, boolean isY)
	{
		if (renderer instanceof InterpCurveRenderer)
		{
			InterpCurveRenderer r = (InterpCurveRenderer)renderer;
			if (isY) r.setYScale(scale); else r.setXScale(scale);
		}
		else throw new GraphException("Now graph scale is supported only by InterpCurveRenderer");
	}
}
