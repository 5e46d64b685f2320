/*
 * Draws a legend label whose text is split by a separator into curve names, and draws each name in
 * the colour of the plot curve at the same index. The name array is rebuilt whenever the text or
 * the separator changes. paint draws the pieces one after another, moving x on by what drawString
 * returns. With no parsed names it paints as a plain SimpleLabel.
 */
package mipt.gui.graph.plot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import mipt.gui.graph.primitives.SimpleLabel;
import mipt.gui.graph.primitives.dots.DotPrototype;

public class CurvesColorLabel extends SimpleLabel{

	private Plot plot;
	private String curveNameSeparator = ", ";
	protected String[] curveNames;
	
	public CurvesColorLabel(){}
	public CurvesColorLabel(Plot plot, String text)
	{
		super(text);
		this.plot = plot;
		// The text is split with the default ", " separator, which String.split treats as a
		// regular expression.
		parseText(curveNameSeparator, text);
	}
	public CurvesColorLabel(Plot plot, String curveNameSeparator, String text)
	{
		super(text);
		this.plot = plot;		
		setCurveNameSeparator(curveNameSeparator);
	}
	public CurvesColorLabel(Plot plot, String curveNameSeparator, String text, int xShift, int yShift, Font font)
	{
		super(text, xShift, yShift, font);
		this.plot = plot;
		setCurveNameSeparator(curveNameSeparator);
	}
	
	public final Plot getPlot() {
		return plot;
	}
	public void setPlot(Plot plot) {
		this.plot = plot;
	}
	public final String getCurveNameSeparator() {
		return curveNameSeparator;
	}
	public void setCurveNameSeparator(String curveNameSeparator) {
		this.curveNameSeparator = curveNameSeparator;
		if (getText() != null) parseText(curveNameSeparator, getText());
	}
	
	protected void parseText(String sep, String text)
	{
		// Because split takes a regex, separators such as "|" or "." must be escaped, and trailing
		// empty names are dropped.
		curveNames = text.split(sep);
	}
	
	public void setText(String text)
	{
		super.setText(text);
		// Parsing is skipped while no separator is set, and curveNames then keeps its previous
		// value.
		if (curveNameSeparator != null) parseText(curveNameSeparator, text);
	}
	
	public void paint(Graphics gr, int x0, int y0, int fromWhatX,int fromWhatY)
	{
		if (curveNames == null) {super.paint(gr, x0, y0, fromWhatX, fromWhatY); return;}

		gr.setFont(font);
		for (int i = 0; i < curveNames.length; i++)
		{
			gr.setColor(getColor(i));
			// drawString returns the next x, so the names run left to right; for example, "a, b"
			// is drawn as "a, " and then "b".
			x0 = drawString(getString(i), gr, x0, y0, fromWhatX,fromWhatY);
		}
	}
	
	protected String getString(int index)
	{
		// Each name except the last gets the separator added back, since split removed it.
		return (index+1 >= curveNames.length) ? curveNames[index] : curveNames[index] + curveNameSeparator;
	}

	protected Color getColor(int index)
	{
		// A name beyond the plot's curve count is drawn in the font colour.
		if (index >= plot.getCurvesCount()) return getFontColor();
		CurveStyle curve = plot.getCurve(index).getStyle();
		// A curve may have no style; its name takes the font colour.
		if (curve == null) return getFontColor();
		// The line colour takes priority over the dot colour, and only a DotPrototype dot supplies
		// a colour.
		if (curve.lineStyle != null) return curve.lineStyle.color;
		if (curve.dot instanceof DotPrototype)
			return ((DotPrototype)curve.dot).color;
		return getFontColor();
	}
}
