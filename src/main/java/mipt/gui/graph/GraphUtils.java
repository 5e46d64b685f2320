/*
 * Static drawing helpers that map data coordinates of a GraphRegion to pixels and draw lines, dots
 * and styled lines clipped to the region's data bounds. Clipping methods first cut a segment in
 * data units against minX..maxX and minY..maxY, then convert with getX and getY. Those add to
 * rgn.x and subtract from rgn.y, so larger data y is higher on screen. Non-solid horizontal and
 * vertical lines are split into solid dashes whose length and gap depend on the pattern. Thick
 * solid lines become filled rectangles or repeated one-pixel lines.
 */
package mipt.gui.graph;

import java.awt.Graphics;

import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;

public class GraphUtils
{
	/**
	 * Dash length for a line style; the dash-dot style alternates long and short dashes by index.
	 */
	private static int getLinePartLength(int style, int i)
	{
		switch (style)
		{
		case LineStyle.DASH_LINE:
			return 15;
		case LineStyle.DASHDOT_LINE:
			return i % 2 == 0 ? 15 : 3;
		default:
			return 5;
		}
	}
	
	/**
	 * Gap after each dash: 12 for dashed, 8 for dash-dot, 5 otherwise; i does not affect the
	 * result.
	 */
	private static int getLinePartGap(int style, int i)
	{
		switch (style)
		{
		case LineStyle.DASH_LINE:
			return 12;
		case LineStyle.DASHDOT_LINE:
			return 8;
		default:
			return 5;
		}
	}
	
	private static void drawStyledHorVerLine(Graphics gr, boolean hor, 
		int c1, int c2, int otherC, LineStyle style)
	{
		// Each dash is drawn with a solid copy, so drawHorLine and drawVerLine draw it directly
		// instead of calling back into this method.
		LineStyle partStyle = style.copy();
		partStyle.style = LineStyle.SOLID_LINE;
		int i = 0;
		int len, gap, c = c1, newC;
		while (c < c2)
		{
			// i is advanced before the gap is read, which is harmless because the gap depends only
			// on the style.
			len = getLinePartLength(style.style, i++);
			gap = getLinePartGap(style.style, i);
			newC = c + len;
			// Only the last dash is trimmed to end at c2. For dash-dot from 0 to 40: the first
			// dash covers 0-15 and, after a gap of 8, the next covers 23-26. The third starts at
			// 34, would end at 49, and is cut to 6 pixels.
			if (newC > c2)
				len -= (newC - c2);
			if (hor)
				drawHorLine(gr, c, otherC, len, partStyle);
			else
				drawVerLine(gr, otherC, c, len, partStyle);
			// c moves on from the untrimmed end, so after a trimmed dash it is already past c2 and
			// the loop stops.
			c = newC + gap;
		}
	}
	
	public static void drawHorLine(Graphics gr, int x1, int y1, int length, LineStyle style)
	{
		int thickness = 0;
		if (style != null)
		{
			thickness = style.thickness;
			if (style.style != LineStyle.SOLID_LINE)
			{
				drawStyledHorVerLine(gr, true, x1, x1 + length, y1, style);
				return;
			}
		}
		if (thickness > 0)
		{
			// For odd thickness the upward offset is rounded up. With thickness 3 the rectangle
			// spans y1-2 to y1; with 4 it spans y1-2 to y1+1.
			int t2 = thickness / 2;
			if (t2 + t2 != thickness)
				t2++;
			gr.fillRect(x1, y1 - t2, length, thickness);
		}
		else
			drawLine(gr, x1, y1, x1 + length, y1, style);
	}
	
	public static void drawVerLine(Graphics gr, int x1, int y1, int length, LineStyle style)
	{
		int thickness = 0;
		if (style != null)
		{
			thickness = style.thickness;
			if (style.style != LineStyle.SOLID_LINE)
			{
				drawStyledHorVerLine(gr, false, y1, y1 + length, x1, style);
				return;
			}
		}
		if (thickness > 0)
		{
			int t2 = thickness / 2;
			// Offset is thickness/2 rounded down, so thickness 3 covers x1-1 to x1+1.
			gr.fillRect(x1 - t2, y1, thickness, length);
		}
		else
			drawLine(gr, x1, y1, x1, y1 + length, style);
	}
	
	public static void drawLine(Graphics gr, int x1, int y1, int x2, int y2, LineStyle style)
	{
		int thickness = (style == null ? 0 : style.thickness);
		if (thickness > 0)
		{
			// t1 reaches one row further up for odd thickness. With thickness 3, t2 is 1 and t1 is
			// -2, so single pixels go at rows y1-2, y1-1 and y1+1 in column x1.
			int t2 = thickness / 2;
			int t1 = (t2 + t2 == thickness ? -t2 : -t2 - 1);
			for (int i = t1; i <= t2; i++)
			{
				if (i == 0)
					continue;
				gr.drawLine(x1, y1 + i, x1, y1 + i);
			}
			// The segment is then drawn once per unit of thickness, shifted sideways by -t2 up to
			// thickness-t2-1.
			for (int i = -t2; i < thickness - t2; i++)
				gr.drawLine(x1 + i, y1, x2 + i, y2);
		}
		else
			gr.drawLine(x1, y1, x2, y2);
	}
	
	public static void drawLine(GraphRegion rgn, double x1, double y1, double x2, double y2, LineStyle style)
	{
		// No clipping here; points outside the region map to pixels outside it.
		drawLine(rgn.gr, getX(rgn, x1), getY(rgn, y1), getX(rgn, x2), getY(rgn, y2), style);
	}
	
	public static void drawClippingHorLine(GraphRegion rgn, double x1, double y1, double x2, LineStyle style)
	{
		if (y1 > rgn.maxY || y1 < rgn.minY)
			return;
		// When the segment runs left to right and overlaps the region, the main path clamps its
		// ends to minX..maxX. A segment wholly left of minX or right of maxX is dropped by the
		// inner test.
		if (!(x2 >= x1 && x1 < rgn.maxX && x2 > rgn.minX))
		{
			if (x2 > rgn.minX && x1 < rgn.maxX)
			{
				x2 = x2 < rgn.minX ? rgn.minX : x2;
				x1 = x1 > rgn.maxX ? rgn.maxX : x1;
			}
			else
				return;
		}
		else 
		{
			x1 = (x1 < rgn.minX ? rgn.minX : x1);
			x2 = (x2 > rgn.maxX ? rgn.maxX : x2);
		}
		// Pixel length is scaleX times the data length, truncated: with scaleX 10, x1 1 and x2
		// 3.55 it is 25 pixels.
		GraphUtils.drawHorLine(rgn.gr, getX(rgn,x1), GraphUtils.getY(rgn, y1), (int) (rgn.scaleX * (x2 - x1)), style);
	}
	
	public static void drawClippingVerLine(GraphRegion rgn, double x1, double y1, double y2, LineStyle style)
	{
		if (x1 > rgn.maxX || x1 < rgn.minX)
			return;
		if (!(y2 >= y1 && y1 < rgn.maxY && y2 > rgn.minY))
		{
			if (y1 > rgn.minY && y2 < rgn.maxY)
			{
				y2 = y2 < rgn.minY ? rgn.minY : y2;
				y1 = y1 > rgn.maxY ? rgn.maxY : y1;
			}
			else
				return;
		}
		else
		{
			y1 = y1 < rgn.minY ? rgn.minY : y1;
			y2 = y2 > rgn.maxY ? rgn.maxY : y2;
		}
		GraphUtils.drawVerLine(rgn.gr, GraphUtils.getX(rgn, x1), 
				GraphUtils.getY(rgn, Math.max(y1, y2)), (int) (rgn.scaleY * Math.abs(y2 - y1)), style);
	}
	
	/**
	 * Cohen-Sutherland clipping. Each pass moves one outside end onto the border its outcode
	 * names, until both ends are inside or both share an outside bit.
	 */
	public static void drawClippingLine(GraphRegion rgn, double a1, double b1, double a2, double b2, LineStyle style)
	{
		int code1 = getOutCode(a1, b1, rgn.minX, rgn.minY, rgn.maxX, rgn.maxY);
		int code2 = getOutCode(a2, b2, rgn.minX, rgn.minY, rgn.maxX, rgn.maxY);
		boolean inside = (code1 | code2) == 0;
		boolean outside = (code1 & code2) != 0;
		// A shared outcode bit means both ends are beyond the same border, so nothing of the
		// segment is visible.
		if (outside && !inside)
			return;
		while (!inside && !outside)
		{
			// Swapping guarantees code1 names an end that is outside, because the loop runs only
			// while some end is outside.
			if (code1 == 0)
			{
				double tmp = a1;
				a1 = a2;
				a2 = tmp;
				tmp = b1;
				b1 = b2;
				b2 = tmp;
				int code = code1;
				code1 = code2;
				code2 = code;
			}
			if ((code1 & 1) != 0)
			{
				// Moves the end along the segment to x = minX. With region 0..10 on both axes,
				// (-5,5) to (5,5) has code1 1 and is cut to (0,5), after which both ends are
				// inside.
				b1 += (b2 - b1) * (rgn.minX - a1) / (a2 - a1);
				a1 = rgn.minX;
			}
			else if ((code1 & 2) != 0)
			{
				a1 += (a2 - a1) * (rgn.minY - b1) / (b2 - b1);
				b1 = rgn.minY;
			}
			else if ((code1 & 4) != 0)
			{
				b1 += (b2 - b1) * (rgn.maxX - a1) / (a2 - a1);
				a1 = rgn.maxX;
			}
			else if ((code1 & 8) != 0)
			{
				a1 += (a2 - a1) * (rgn.maxY - b1) / (b2 - b1);
				b1 = rgn.maxY;
			}
			// Both codes are recomputed because the swap may have exchanged the ends.
			code1 = getOutCode(a1, b1, rgn.minX, rgn.minY, rgn.maxX, rgn.maxY);
			code2 = getOutCode(a2, b2, rgn.minX, rgn.minY, rgn.maxX, rgn.maxY);
			inside = (code1 | code2) == 0;
			outside = (code1 & code2) != 0;
		}
		// A clipped end may still leave both ends beyond one border
		if (inside)
			GraphUtils.drawLine(rgn, a1, b1, a2, b2, style);			
	}
	
	/**
	 * Bounds are inclusive, so a dot exactly on a border is painted; the return value tells
	 * whether it was drawn.
	 */
	public static boolean drawClippingDot(GraphRegion rgn, Dot dot, double x, double y)
	{
		if (isPointOf(x, y, rgn.minX, rgn.minY, rgn.maxX, rgn.maxY))
		{
			dot.paint(rgn.gr, GraphUtils.getX(rgn, x), GraphUtils.getY(rgn, y));
			return true;
		}
		return false;
	}
	
	// outcode bits: 1 - left, 2 - below, 4 - right, 8 - above
	protected static int getOutCode(double x, double y, double x1, double y1, double x2, double y2) 
	{
		int code = 0;
		if (x < x1)
			code |= 1;
		else if (x > x2)
			code |= 4;
		if (y < y1)
			code |= 2;
		else if (y > y2)
			code |= 8;
		return code;
	}
	
	public static boolean isPartOf(double a, double b, double x, double y)
	{
		// True when the interval between a and b, in either order, lies within x..y inclusive.
		return a < b ? (a >= x && b <= y) : (b >= x && a <= y);
	}
	
	public static boolean isPointOf(double x, double a, double b)
	{
		if (x >= a && x <= b)			
			return true;
		return false;
	}
	
	public static boolean isPointOf(double x, double y, double x1, double y1, double x2, double y2)
	{
		if (x >= x1 && x <= x2 && y >= y1 && y <= y2)			
			return true;
		return false;
	}
	
	public static boolean isSubset(double x1, double x2, double a, double b)
	{
		// Unlike isPartOf, both ends must be strictly inside a..b.
		if (x1 > a && x2 < b)			
			return true;
		return false;
	}
	
	public static int getX(GraphRegion rgn, double x)
	{ return (rgn.x + (int) (rgn.scaleX * (x - rgn.minX))); }
	
	public static int getY(GraphRegion rgn, double y)
	{ return (rgn.y - (int) (rgn.scaleY * (y - rgn.minY))); }
}
