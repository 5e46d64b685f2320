/*
 * Manual demo: a window showing a 5 by 5 array field in a FieldPlot drawn with the fill renderer,
 * which then prints any exception caught while painting.
 */
package mipt.gui.graph.field;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import mipt.gui.graph.primitives.SimpleTick;

class ScalarFieldPlotTest extends JFrame
{
	FieldPlot plot = new FieldPlot();

	public ScalarFieldPlotTest()
	{
		getContentPane().setLayout(new BorderLayout());

		// Rows are y and columns are x, so the value at xIndex 1, yIndex 0 is 2.0 and the first
		// column rises from 0.0 to 0.8 as y grows.
		ScalarFieldFunction function = new ScalarFieldAsDoubleArray(new double[][] {
			{0.0, 2.0, 2.5, 1.5, 1.5},
			{0.2, 2.0, 2.0, 1.3, 1.4},
			{0.4, 2.0, 1.5, 1.1, 1.3},
			{0.6, 2.0, 1.0, 0.9, 1.2},
			{0.8, 2.0, 0.5, 0.5, 1.1}});
		
		ScalarFieldRenderer renderer = new FillScalarFieldRenderer();					
		ScalarField field = new ScalarField(renderer, function);
				
		plot.addField(field);
		
		plot.getLimits().setAutolimits(true, true);
		plot.update();

		plot.setMajorTick(new SimpleTick(Color.black, 3, true, false));
		plot.setMinorTick(new SimpleTick(Color.black, 2, true, false));
		
		// Limits set here come after update, with autolimits already switched on.
		plot.setXLimits(-3, 3);
		plot.setYLimits(-3, 3);

		getContentPane().add(plot);
		setBounds(100, 100, 600, 400);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) throws Exception
	{
		final ScalarFieldPlotTest test = new ScalarFieldPlotTest();
		test.setVisible(true);
		// Posted to the event dispatch thread after the window is shown, so it runs after events
		// queued before it and reports an error from any paint done by then.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (test.plot.getErrorInPaint() != null)
				{
					test.plot.getErrorInPaint().printStackTrace();
				}
			}
		}
		);
	}
}
