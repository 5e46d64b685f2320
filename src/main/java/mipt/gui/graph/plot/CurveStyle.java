/*
 * Holds the visual settings for one plot curve as public, mutable fields: a dot marker, a line
 * style and two counts. CurvesColorLabel takes a legend colour from lineStyle first and from dot
 * second. Each longer constructor chains to the shorter one and then sets its one extra field.
 */
package mipt.gui.graph.plot;

import java.io.Serializable;

import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;

/**
 * Graphical style of plot curve
 */
public class CurveStyle implements Serializable
{
	public Dot dot;
	public LineStyle lineStyle;
	/**
	 * Plot.setStyleToRenderer passes this count to an interpolator as its skip count for the
	 * min/max Y search.
	 */
	public int skipDotCount = 0;
	public int pointCount = 0;
	
	public CurveStyle(){}
	public CurveStyle(Dot _dot,LineStyle line)
	{
		dot=_dot;
		lineStyle=line;
	}
	public CurveStyle(Dot _dot,LineStyle _lineStyle,int _skipDotCount)
	{
		this(_dot,_lineStyle);
		skipDotCount=_skipDotCount;
	}
	public CurveStyle(Dot _dot, LineStyle _lineStyle, int _skipDotCount, int _pointCount){
		this(_dot,_lineStyle,_skipDotCount);
		pointCount = _pointCount;
	}
	public void setDot(Dot dot)
	{
		this.dot = dot;
	}
	public void setLineStyle(LineStyle lineStyle)
	{
		this.lineStyle = lineStyle;
	}
	
	public void setPointCount(int pointCount){
		this.pointCount = pointCount;
	}
	
	public void setSkipDotCount(int skipDotCount){
		this.skipDotCount = skipDotCount;
	}
}
