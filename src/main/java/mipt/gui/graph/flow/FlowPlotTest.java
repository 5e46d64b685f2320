/*
 * Manual demo showing the field (x*x + y, sin x + y*y) with the default renderer and style over
 * the square -3..3 in both axes.
 */
package mipt.gui.graph.flow;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;

import mipt.gui.graph.primitives.SimpleTick;

class FlowPlotTest extends JFrame
{
	public FlowPlotTest()
	{
		getContentPane().setLayout(new BorderLayout());

		FlowPlot plot = new FlowPlot();

		// At (1, 2) this gives the vector (3, sin 1 + 4), roughly (3, 4.84).
		FlowFieldFunction function = new FlowFieldFunction()
		{
			public double getX(double x, double y)
			{
				return x*x + y;
			}

			public double getY(double x, double y)
			{
				return Math.sin(x) + y*y;
			}
		};

		FlowFieldRenderer renderer = new DefaultFlowFieldRenderer();
		FlowFieldStyle style = new DefaultFlowFieldStyle();
		
		FlowField flowField = new FlowField(renderer, style, function);

		plot.addFlowField(flowField);

		plot.setMajorTick(new SimpleTick(Color.black, 3, true, false));
		plot.setMinorTick(new SimpleTick(Color.black, 2, true, false));

		plot.setXLimits(-3, 3);
		plot.setYLimits(-3, 3);

		getContentPane().add(plot);
		setBounds(100, 100, 600, 400);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public static void main(String[] args) throws Exception
	{
		new FlowPlotTest().setVisible(true);
	}
}
