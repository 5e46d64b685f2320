/*
 * Builds a modal test dialog holding an OutputPlot with two curves: a step curve over x, y rows
 * and a deviation tube curve over x, y, deviation rows. The constructor runs initialize, which
 * sets the plot's limits, ticks, vertical and horizontal zones and curves, then sizes the dialog
 * and makes the plot its content pane. main shows the dialog and ends the process when its window
 * is closed.
 */
package mipt.gui.graph.deviation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import mipt.gui.graph.function.StepCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.plot.output.OutputPlot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.TextZone;
import mipt.gui.graph.primitives.Zone;
import mipt.gui.graph.primitives.dots.RhombDot;

class DeviationOutputPlotTest extends JDialog
{
	OutputPlot plot = null;
	
	public DeviationOutputPlotTest()
	{
		// A null owner frame and modal set to true, so the setVisible call in main blocks until
		// the dialog is hidden.
		super((Frame) null, true);
		initialize();
	}
	
	//Component initialization
	private void initialize()
	{
		try {
			plot = new OutputPlot();
			
			// Rows are x, y pairs with no third column.
			double[][] stepPoints = {
				{-10,  10},
				{ 20,  50},
				{ 30, -10},
				{ 40,  50},
				{ 50, 100},
				{ 60,  30},
				{ 70,  50},
			};
			
			StepCurveRenderer li = new StepCurveRenderer();
			li.setDataTable(stepPoints);
			
			// The third column is the deviation d: the tube renderer draws a vertical bar from y -
			// d to y + d at each row and joins these bounds with those of the previous row, so the
			// first row spans 20 to 40 and the second 40 to 80.
			double[][] pts = {
				{ 10,  30, 10},
				{ 35,  60, 20},
				{ 45,  80,  5},
				{ 75,  34, 15},
				{ 85,  65,  8},
			};
			
			DeviationTubeLinearCurveRenderer lr = new DeviationTubeLinearCurveRenderer();
			lr.setDataTable(pts);
			
			Plot graph = plot.getPlot();
			graph.setXLimits(-12.0, 130.0);
			graph.setYLimits(-10.0, 120.0);
			graph.setLabelsEnabled(true);
			graph.setXTickCount(5, 1);
			graph.setYTickCount(8, 1);
			graph.setMajorTick(new SimpleTick(new Color(255,0,0), 5, true, false));
			graph.setMinorTick(new SimpleTick(new Color(0,255,0), 3, false, true));
			
			Zone[] zones = {
				new Zone(-10.0, new Color(0,0,0)),
				new Zone(14.0, new Color(0xff, 0x17, 0x41)),
				new Zone(36.0, new Color(0xff, 0xff, 0x57)),
				new Zone(100.0, new Color(0x00, 0x17, 0xFF)),
			};
			
			graph.setVerticalZones(zones);
			
			TextZone[] tzones = {
				new TextZone(-30, new Color(1, 100, 100), "1 text", new Color(0,0,0)),
				new TextZone(40, new Color(0, 0, 50), "2 text", new Color(255,0,0)),
				new TextZone(60, new Color(50, 0, 50), "3 text", new Color(0,255,0)),
				new TextZone(100, new Color(50, 50, 0), "4 text", new Color(0,0,255)),
			};
			
			graph.setHorizontalZones(tzones);
			
			graph.addCurve(new Curve(li, new CurveStyle(new RhombDot(new Dimension(8,8), true, new Color(255,255,0)), new LineStyle(new Color(0,0,255)))));
			// The tube branch of the renderer runs only for a DeviationTubeCurveStyle; any other
			// style gets the plain linear dot painting, and the last colour here is the tube
			// colour.
			graph.addCurve(new Curve(lr, new DeviationTubeCurveStyle(new RhombDot(new Dimension(8,8), true, new Color(0,255,0)), new LineStyle(new Color(255,34,255)), new Color(20,255,250))));
			
			setName("Main");
			setSize(426, 240);
			setContentPane(plot);
			
			initConnections();
		} 
		catch(Throwable exception) { handleException(exception); }
	}

	/**
	 * Throwables from initialize end here and are not rethrown, so the constructor still returns a
	 * dialog.
	 */
	private void handleException(Throwable exception)
	{
	}

	private void initConnections() throws Exception
	{
	}

	//Main method
	public static void main(String args[])
	{
		try {
			DeviationOutputPlotTest test = new DeviationOutputPlotTest();
			
			// exits when the dialog is closed
			test.addWindowListener(new WindowAdapter()
				{
					public void windowClosing(WindowEvent e)
					{
						// Exiting the JVM also ends the main thread that is still blocked in the
						// modal setVisible call.
						System.exit(0);
					}
				});
			
			//Shows frame
			test.setVisible(true);
		} catch(Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}
	}
}
