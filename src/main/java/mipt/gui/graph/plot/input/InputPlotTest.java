/*
 * Opens a modal dialog holding an InputPlot whose editable curve starts with four points, so point
 * editing can be tried by hand. The graph's limits, tick counts and tick styles are set before
 * setCurve, and the panel becomes the dialog's content pane last.
 */
package mipt.gui.graph.plot.input;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import mipt.gui.graph.Graph;
import mipt.gui.graph.function.EditableLinearCurveRenderer;
import mipt.gui.graph.function.StepCurveRenderer;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.dots.Rect3DDot;

/*
 * Generic Test Class
 */
class InputPlotTest extends JDialog
{
InputPlot plot=null;

public InputPlotTest()
{
	// A null owner with true gives a modal dialog with no parent frame.
	super((Frame)null , true);
	initialize();
}
/**
 * Ignores exceptions thrown while setting up the dialog.
 */
private void handleException(java.lang.Throwable exception) {}
/**
 * Builds an InputPlot with a sample editable curve.
 */
private void initialize() {
	
	try {
		setName("InputPlotTest");
		setSize(426, 240);
		
		
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	
    try {
    	
		
    	plot=new InputPlot();
    	
    	
    	double [][]stepPoints={{-10,10},{20,50},{30,-10},{40,50},{50,100},{60,30},{70,50}};

		StepCurveRenderer li  = new StepCurveRenderer();
		
		li.setDataTable(stepPoints);
		
		EditableLinearCurveRenderer el =new EditableLinearCurveRenderer();
		
		// These four points are what setCurve copies as the state that Cancel restores.
		el.addPoint(10,1000);
		el.addPoint(20,3000);
		el.addPoint(50,800);
		el.addPoint(35,2000);

    	
    	
		Graph graph=plot.getGraph();
		// The Y range 350 to 10000 takes in every added y value, 800 to 3000.
		graph.setXLimits(-20,80);
		graph.setYLimits(350,10000);
    	  	  	
		graph.setLabelsEnabled(true);
		
    	graph.setXTickCount(5,1);		
		graph.setYTickCount(8,1);
		
		graph.setMajorTick(new SimpleTick(new Color(255,0,0),5,true,false));
		graph.setMinorTick(new SimpleTick(new Color(0,255,0),3,false,true));
		
    				
		// The Rect3DDot marks each point with an 8 by 8 red dot, and the LineStyle joins the
		// points in green.
		plot.setCurve(new EditableCurve(el,new Rect3DDot(new Dimension(8,8),true,new Color(255,0,0)),
										new LineStyle(new Color(0,255,0)),true));
		
	    setContentPane(plot);
		
		
  } catch (java.lang.Throwable exception) {
	System.err.println("Exception occurred in main() of javax.swing.JDialog");
	exception.printStackTrace(System.out);
	}
	
}
public static void main(String[] args)
	{
	try
		{
		InputPlotTest test=new InputPlotTest();
		test.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		// Since the dialog is modal, this call blocks until the dialog is closed or disposed.
		test.setVisible(true);
		}
	catch (Throwable exception)
		{
		exception.printStackTrace(System.out);
		}
	}
}
