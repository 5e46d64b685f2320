/*
 * Draws a flow field as a grid of coloured arrows inside the graph region. A first pass over the
 * interior grid points finds the largest absolute x and y components; a second pass scales each
 * vector so that those maxima span one cell per axis, colours it by its length relative to the
 * cell diagonal and draws it with a pointer.
 */
package mipt.gui.graph.flow;

import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.GraphUtils;

public class DefaultFlowFieldRenderer implements FlowFieldRenderer
{
	/**
	 * Pointer strokes are this part of the arrow's length, here one fifth.
	 */
	private double relativeArrowPointerLength = 0.20;
	/**
	 * Angle between each pointer stroke and the shaft, pi/12.
	 */
	private final static double betta = Math.PI / 12;

	public void paintFlowField(GraphRegion rgn, FlowFieldStyle fieldStyle, FlowFieldFunction fieldFunction)
	{
		double xcount = fieldStyle.getXcount();
		double ycount = fieldStyle.getYcount();
		// Cells are region size over count+1 so that count points fit strictly inside; a region
		// 0..21 wide with 20 points gives hx = 1 and points at 1, 2, ... 20.
		double hx = (rgn.maxX - rgn.minX) / (xcount+1);
		double hy = (rgn.maxY - rgn.minY) / (ycount+1);
		double diagonal = Math.sqrt(hx*hx + hy*hy);

		//nahodit maximum modulya. Probeguit vse tochki setki
 		double maxLx = -Double.MAX_VALUE;
 		double maxLy = -Double.MAX_VALUE;
 		
 		for (double i = rgn.minX+hx; i<=rgn.maxX-hx; i+=hx)
 		{
 			for (double j = rgn.minY+hy; j<=rgn.maxY-hy; j+=hy)
 			{
 				maxLx = Math.max(maxLx, Math.abs(fieldFunction.getX(i,j)));
 				maxLy = Math.max(maxLy, Math.abs(fieldFunction.getY(i,j)));
 			}
 		}
 		
		// Each component is divided by its maximum below, so a zero or NaN maximum ends painting
		// with nothing drawn.
		if ( maxLx==0 || maxLy==0 || Double.isNaN(maxLx) || Double.isNaN(maxLy))
		{
			return;
		}
 		
		for (double x = rgn.minX+hx; x<=rgn.maxX-hx; x+=hx)
		{
			for (double y = rgn.minY+hy; y<=rgn.maxY-hy; y+=hy)
			{
				//set color and size
				double lx = fieldFunction.getX(x, y) / maxLx * hx;
				double ly = fieldFunction.getY(x, y) / maxLy * hy;
				// Since |lx| is at most hx and |ly| at most hy, the length never exceeds the
				// diagonal, so this stays in 0..1.
				float relativeLength = (float) (Math.sqrt(lx*lx+ly*ly)/diagonal);
				rgn.gr.setColor(fieldStyle.getColor(relativeLength));
				
				drawArrow(rgn, x, y, lx, ly, relativeArrowPointerLength);
			}
		}
	}

	/**
	 * Draws the arrow (lx, ly) from (x, y), with a pointer of the given part of its length.
	 */
	public static void drawArrow(GraphRegion rgn, double x, double y, double lx, double ly, double relativeArrowPointerLength)
	{
		GraphUtils.drawClippingLine(rgn, x, y, x+lx, y+ly, null);
		
		// The two pointer strokes start at the tip and run back along the shaft direction alpha
		// turned by +betta and by -betta.
		double alpha = Math.atan2(ly, lx);
		double arrowPointerLength = relativeArrowPointerLength * Math.sqrt(lx*lx+ly*ly);
		
		//draw pointer
		GraphUtils.drawClippingLine(rgn, x+lx, y+ly, 
			x+lx-arrowPointerLength*Math.cos(betta - alpha), 
			y+ly+arrowPointerLength*Math.sin(betta - alpha), null);
		GraphUtils.drawClippingLine(rgn, x+lx, y+ly, 
			x+lx-arrowPointerLength*Math.cos(betta + alpha), 
			y+ly-arrowPointerLength*Math.sin(betta + alpha), null);
	}
}
