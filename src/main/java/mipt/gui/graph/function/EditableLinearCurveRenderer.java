package mipt.gui.graph.function;

import java.util.ArrayList;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;
import mipt.gui.graph.plot.CurveStyle;

/**
 * Keeps points sorted by strictly increasing x, so painting can join neighbours in list order.
 */
public class EditableLinearCurveRenderer implements EditableCurveRenderer
{
	private ArrayList<Point> points = new ArrayList(5);
	
	/**
	 * Class used for storing points. It have public fields, so it's accessible
	 * directly.
	 */
	public static class Point
	{
		public double x, y;
		
		public Point(){}
		public Point(double a, double b){x = a; y = b;}
	}
	
	public final ArrayList getPoints(){return points;}
	
	public void removeAllPoints()
	{
		points.clear();
	}

	public void addPoint(double[] lastPoint)
	{
		addPoint(lastPoint[0], lastPoint[1]); // lastPoint should contain
		// at least 2 elements;
		// exess elements ignored
	}
	
	/**
	 * Keeps the list sorted by x; returns false only when x equals an x already in the list, so
	 * duplicate x values are rejected.
	 */
	public boolean addPoint(double x, double y)
	{
		// we have 3 cases:
		// 1) x less than left border
		// 2) x greater than right boder
		// 3) x in between
		if(points.size() == 0)
		{
			points.add(0, new Point(x, y));
			return true;
		}
		Point leftP = points.get(0);
		if(points.size() == 1)
		{
			// an equal x is refused, as in the other cases
			if(leftP.x > x) // add before
				points.add(0, new Point(x, y));
			else if(leftP.x < x) // add as second
				points.add(1, new Point(x, y));
			else
				return false;
			return true;
		}
		if(leftP.x > x) // add as first
		{
			points.add(0, new Point(x, y));
			return true;
		}
		// check for right boundary
		Point rightP = points.get(points.size()-1);
		if(rightP.x < x) // add as last
		{
			points.add(new Point(x, y));
			return true;
		}
		// x in between
		Point pl = points.get(0), pr;
		for(int i = 1; i < points.size(); i++)
		{
			pr = points.get(i);
			// Strict comparisons on both sides are what reject a duplicate x.
			if((pl.x < x) && (pr.x > x)) // insert between p[i-1] and p[i]
			{
				points.add(i, new Point(x, y));
				return true;
			}
			pl = pr;
		}
		return false; // not inserted
	}
	
	public boolean delPoint(double x, double y, double dx, double dy)
	{
		int i = isNearAnyPoint(x, y, dx, dy);
		if(i < 0) return false;
		points.remove(i);
		return true;
	}
	
	public void delPoint(int p)
	{
		points.remove(p);
	}
	
	public int getPointCount()
	{
		return points.size();
	}
	
	/**
	 * Extremes start at the first point; with no points all are 0.
	 */
	public double[] getMinMaxXY()
	{
		double mM[] = new double[4];
		Point p;
		for(int i = 0; i < points.size(); i++)
		{
			p = points.get(i);
			if(i == 0 || p.x < mM[0]) mM[0] = p.x;
			if(i == 0 || p.x > mM[1]) mM[1] = p.x;
			if(i == 0 || p.y < mM[2]) mM[2] = p.y;
			if(i == 0 || p.y > mM[3]) mM[3] = p.y;
		}
		return mM;
	}
	
	/**
	 * Returns the index of the first point within dx by dy of (x, y), or -1 if none.
	 */
	public int isNearAnyPoint(double x, double y, double dx, double dy)
	{
		Point p;
		for(int i = 0; i < points.size(); i++)
		{
			p = points.get(i);
			if  (
			   (p.x + dx >= x) &&
			   (p.x - dx <= x) &&
			   (p.y + dy >= y) &&
			   (p.y - dy <= y)
			    )
				return i;
		}
		return -1;
	}
	
	/**
	 * Refuses a move that would pass a neighbour's x, keeping the list sorted; equal x is allowed.
	 */
	public boolean movePoint(int p, double x, double y)
	{
		if(p == 0) // first point
		{
			// A single point has no neighbour to pass.
			Point r = points.size() > 1 ? points.get(1) : null;
			if(r != null && r.x < x) return false;
		}
		else if(p == points.size() - 1) // last point
		{
			Point l = points.get(p - 1);
			if(l.x > x) return false;
		}
		else // middle point
		{
			Point l = points.get(p - 1), r = points.get(p + 1);
			if((l.x > x) || (r.x < x)) return false;
		}
		points.set(p, new Point(x, y));
		return true;
	}
	
	/**
	 * Draws segments between neighbouring points, then dots only for points inside the region.
	 */
	public void paintCurve(GraphRegion rgn, CurveStyle style)
	{
		if(style == null) return ;
		Point l, r;
		if(points.size() > 0)
		{
			l = points.get(0);
			if(style.lineStyle != null)
			{
				rgn.gr.setColor(style.lineStyle.color);
				for(int i = 1; i < points.size(); i++)
				{
					r = points.get(i);
					GraphUtils.drawClippingLine  (
												rgn,
												l.x, l.y, r.x, r.y,
												style.lineStyle
												);
					l = r;
				}
			}
		}
		if(style.dot == null) {return;}
		Point p;
		for(int i = 0; i < points.size(); i++)
		{
			p = points.get(i);
			if  (
				GraphUtils.isPointOf(p.x, rgn.minX, rgn.maxX) &&
				GraphUtils.isPointOf(p.y, rgn.minY, rgn.maxY)
				)
				style.dot.paint(
					rgn.gr,
					rgn.x + (int)((p.x - rgn.minX)*rgn.scaleX),
					rgn.y - (int)((p.y - rgn.minY)*rgn.scaleY)
					);
		}
	}
	
}
