/*
 * Draws a label's text in its font and colour, placed against an anchor point by the text's width
 * and height and then moved by the label's own shifts.
 */
package mipt.gui.graph.primitives;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class SimpleLabel extends Label
{
	protected Font font= new Font("Arial", Font.BOLD, 12);
	protected Color fontColor = Color.BLACK;
	

	public SimpleLabel(){}
		
	public SimpleLabel(String text)
		 {super(text);}
	
	public SimpleLabel(String text, int xShift, int yShift, Font font)
	{
		super(text, xShift, yShift);
		this.font = font;
	}
	
	public void paint(Graphics gr, int x0, int y0, int fromWhatX, int fromWhatY)
	{
		if(getText() == null)
			 return;
		gr.setFont(font);
		gr.setColor(fontColor);
		drawString(getText(), gr, x0, y0, fromWhatX, fromWhatY);
	}
	
	/**
	 * Returns the position for the next part of text which has continued
	 * this one.
	 */
	protected int drawString(String s, Graphics gr, int x0, int y0, int fromWhatX, int fromWhatY)
	{
		int width = gr.getFontMetrics().stringWidth(s);
		int height = gr.getFontMetrics().getHeight();
		
		int x = shift(x0, width, fromWhatX) + getXShift();
		// y is negated around shift so that it moves the opposite way on screen from x: with y0 =
		// 100, height 14 and FROM_END, shift gives -114 and y becomes 114; a positive yShift moves
		// the text up.
		int y = - shift(-y0, height, fromWhatY) - getYShift();

		gr.drawString(s, x, y);
		return x0+width;
	}

	protected int shift(int c, int length, int fromWhat)
	{
		// FROM_CENTER subtracts half the length and leaves through default; FROM_BEGIN and any
		// other value leave c unchanged; FROM_END subtracts the whole length.
		switch(fromWhat)
		{
			case FROM_CENTER:
			{
				c -= length / 2;
			}
			default: break;
			case FROM_END:
			{
				c -= length;
			}
		}
		return c;
	}

	public final Font getFont()
		 {return font;}

	public void setFont(Font font)
		 {this.font = font;}

	public final Color getFontColor()
		 {return fontColor;}
	
	public void setFontColor(Color fontColor)
		 {this.fontColor = fontColor;}
}
