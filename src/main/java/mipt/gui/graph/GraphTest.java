/*
 * Demo window that plots y = sin(x) from a 1000-point table through a linear curve renderer, with
 * automatic limits, black ticks and a mouse listener that traces the curve. The plot is fully
 * configured before it is added to the frame and shown.
 */
package mipt.gui.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JFrame;

import mipt.gui.graph.function.LinearCurveRenderer;
import mipt.gui.graph.options.GraphMouseListener;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.dots.RectDot;

class GraphTest extends JFrame
{
	public GraphTest()
	{
		super("y = sin(x)");
        getContentPane().setLayout(new BorderLayout());
        Plot plot = new Plot();
        plot.setPlotName("График функции y = sin(x)");
        plot.setXName("x");
        plot.setYName("y");
        
        // Black 5x5 dots drawn on the curve; the boolean argument is passed through as given.
        Dot dot = new RectDot(new Dimension(5, 5), true, Color.BLACK);
        LineStyle lineStyle = new LineStyle(Color.BLACK, 0, LineStyle.SOLID_LINE);
        CurveStyle style = new CurveStyle(dot, lineStyle);
        style.setSkipDotCount(50);
        double[][] data = new double[1000][2];
        for (int i = 0; i < 1000; i++)
        {
            // Step is pi/500, so i from 0 to 999 covers x from 0 up to 999*pi/500, just short of
            // 2*pi: one full sine period.
            double x = Math.PI / 500D * i;
            data[i][0] = x;
            data[i][1] = Math.sin(x);
        }
        LinearCurveRenderer renderer = new LinearCurveRenderer();
        renderer.setDataTable(data);
        Curve curve = new Curve(renderer, style);
        // Both axes take their limits from the data, so no explicit setXLimits or setYLimits is
        // needed here.
        plot.setAutolimits(true, true);
        plot.setMajorTick(new SimpleTick(Color.black, 3, true, false));
        plot.setMinorTick(new SimpleTick(Color.black, 2, true, false));
        plot.setToolTipText("y = sin(x). Click second button here for options.");
        plot.addCurve(curve);
        GraphMouseListener listener = new GraphMouseListener(this, plot);
        // Index 0 is the only curve added to this plot.
        listener.setCurveToTrace(0);
        plot.addMouseListener(listener);
        getContentPane().add(plot);
        setBounds(100, 100, 600, 400);
        setVisible(true);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
	}
	
	public static void main(String[] args) throws Exception
	{
		new GraphTest();
	}
}
