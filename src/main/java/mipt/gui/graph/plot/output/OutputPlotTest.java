/*
 * Builds a modal dialog that shows an OutputPlot filled with sample data: a step curve, a linear
 * curve, fixed axis limits, tick counts, coloured ticks, vertical colour Zones and labelled
 * horizontal TextZones. main creates the dialog, adds a listener that ends the JVM when the window
 * is closed, and shows it. Any Throwable raised during setup is printed and not rethrown, so a
 * failure can still leave an empty or partial dialog.
 */
package mipt.gui.graph.plot.output;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.function.StepCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.TextZone;
import mipt.gui.graph.primitives.Zone;
import mipt.gui.graph.primitives.dots.RhombDot;

class OutputPlotTest extends JDialog 
{
	OutputPlot plot;

	public OutputPlotTest() 
	{
		// The null owner is cast to Frame to select the JDialog(Frame, boolean) constructor; true
		// makes the dialog modal.
		super((Frame)null,true);
		plot = null;
		initialize();
	}

	/**
	 * Discards the exception, so a failure while naming or sizing the dialog is silently ignored.
	 */
	private void handleException(Throwable exception) {	}

	private void initialize()
	{
		try
		{    
			setName("OutputPlotTest");
			setSize(426, 240);
		} 
		catch (Throwable ivjExc)
		{ handleException(ivjExc); }
		
		try
		{
			plot = new OutputPlot();
			// Each row is an {x, y} pair.
			double[][] stepPoints = {{-10.0,10.0},{20.0,50.0},{30.0,-10.0},{40.0,50.0},{50.0,100.0},{60.0,30.0},{70.0,50.0}};
			double[][] pts = {{10.0,30.0},{35.0,60.0},{45.0,80.0},{75.0,34.0},{85.0,65.0}};
			Plot graph = plot.getPlot();
			LinearCurveRenderer lr = new LinearCurveRenderer();
			lr.setDataTable(pts);
			StepCurveRenderer li = new StepCurveRenderer();
			li.setDataTable(stepPoints);
			// These limits enclose every sample point: x from -10 to 85 lies in -12..130 and y
			// from -10 to 100 lies in -10..120.
			graph.setXLimits(-12,130);
			graph.setYLimits(-10,120);
			graph.setLabelsEnabled(true);

			graph.setXTickCount(5,1);
			graph.setYTickCount(8,1);
			// Per SimpleTick's constructor, major ticks are red and 5 pixels long with only an
			// inner part; minor ticks are green and 3 pixels long with only an outer part.
			graph.setMajorTick(new SimpleTick(new Color(255,0,0),5,true,false));
			graph.setMinorTick(new SimpleTick(new Color(0,255,0),3,false,true));
			Zone[] zones = {
				new Zone(-10,new Color(0,0,0)),
				new Zone(14,new Color(255,23,65)),
				new Zone(36,new Color(255,255,87)),
				new Zone(100,new Color(0,23,255))
			};
			graph.setVerticalZones(zones);
			TextZone[] tzones = {
				new TextZone(-30,new Color(1,100,100),"1 text",new Color(0,0,0)),
				new TextZone(40,new Color(0,0,50),"2 text",new Color(255,0,0)),
				new TextZone(60,new Color(50,0,50),"3 text",new Color(0,255,0)),
				new TextZone(100,new Color(50,50,0),"4 text",new Color(0,0,255))
			};
			graph.setHorizontalZones(tzones);
			graph.addCurve(new Curve(li,new CurveStyle(new RhombDot(new Dimension(8,8),true,new Color(255,255,0)),new LineStyle(new Color(0,0,255)))));
			graph.addCurve(new Curve(lr,new CurveStyle(new RhombDot(new Dimension(8,8),true,new Color(0,255,0)),new LineStyle(new Color(255,34,255)))));
			setContentPane(plot);
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
    
    public static void main(String[] args)
	{
    	try 
		{
			OutputPlotTest test = new OutputPlotTest();
			// Registered before setVisible, because the dialog is modal and setVisible(true)
			// blocks until it closes.
			test.addWindowListener(new WindowAdapter() 
			{ // exits the application when the dialog is closed
				public void windowClosing(WindowEvent e) 
				{ System.exit(0); }
			});
			test.setVisible(true);
		}
		catch (Throwable exception) 
		{
        	exception.printStackTrace(System.out);
		}
    }
}
