/*
 * Demo frame that builds a Graph with fixed limits, labels, red major and green minor ticks,
 * colored vertical zones and text-labelled horizontal zones. The graph then replaces the frame's
 * content pane. The frame listens to its own key presses: each press switches both axes to larger
 * tick counts and repaints. Failures during setup are swallowed, leaving the empty panel shown.
 */
package mipt.gui.graph;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import mipt.gui.graph.function.LinearInterpolator;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.TextZone;
import mipt.gui.graph.primitives.Zone;

class ZonesGraphTest extends JFrame implements KeyListener
{
	/**
	 * Lazily built placeholder content pane that holds the frame until the graph replaces it.
	 */
	private JPanel ivjJFrameContentPane = null;
	Graph graph;

	public void addCurve()
	{
	}
	
	private void connEtoC1(KeyEvent arg1) {
		// Any Throwable from addCurve is passed to handleException.
		try {
			this.addCurve();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	public ZonesGraphTest()
    {
        initialize();
    }
	
	public ZonesGraphTest(String s)
    {
        super(s);
        initialize();
    }
	
	private JPanel getJFrameContentPane()
	{
		// Built once, with a null layout, so any child would need explicit bounds.
		if(ivjJFrameContentPane == null)
			try
			{
            	ivjJFrameContentPane = new JPanel();
            	ivjJFrameContentPane.setName("JFrameContentPane");
            	ivjJFrameContentPane.setLayout(null);
			}
			catch(java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		return ivjJFrameContentPane;
	}
	
	private void handleException(java.lang.Throwable exception)
	{}
	
	private void initConnections()
	{
		// The frame registers itself, so keyPressed receives key events whose source is the frame.
		addKeyListener(this);
	}
	
	private void initialize()
	{
		setName("ZonesGraphTest");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setSize(426, 240);
		setContentPane(getJFrameContentPane());
		initConnections();
		// Anything thrown from here on is caught below, which leaves the placeholder panel as
		// content.
		try
        {
            graph = new Graph();
            double xq[] = 
            {
            	-10, 20, 30, 40, 50, 60, 70
            };
            double yq[] = 
            {
            	1000, 500, -100, 100, 1000, 3000, 5000
            };
            // One row per xq entry, each holding x then y; the 7 rows match the 7 values in each
            // array.
            double p1[][] = new double[7][];
            for(int i = 0; i < xq.length; i++)
            {
                p1[i] = new double[2];
                p1[i][0] = xq[i];
                p1[i][1] = yq[i];
            }

            LinearInterpolator li = new LinearInterpolator();
            li.setDataTable(p1);
            // Several table points fall outside these limits, for example x -10 and y -100.
            graph.setXLimits(4, 130);
            graph.setYLimits(400, 10000);
            graph.setLabelsEnabled(true);
            // Starting tick counts; keyPressed later raises them to (10, 4) and (8, 4).
            graph.setXTickCount(5, 1);
            graph.setYTickCount(8, 1);
            graph.setMajorTick(new mipt.gui.graph.primitives.SimpleTick(Color.red, 5, true, false));
            graph.setMinorTick(new mipt.gui.graph.primitives.SimpleTick(Color.green, 3, false, true));
            // Zone values are listed in increasing order, as are the horizontal text zones below.
            Zone zones[] = 
            {
                new mipt.gui.graph.primitives.Zone(-10, new Color(0, 0, 0)), 
                new mipt.gui.graph.primitives.Zone(10, new Color(255, 0, 0)), 
                new mipt.gui.graph.primitives.Zone(30, new Color(0, 255, 0)), 
                new mipt.gui.graph.primitives.Zone(1000, new Color(0, 0, 255))
            };
            graph.setVerticalZones(zones);
			TextZone tzones[] = 
			{
				new TextZone(50, new Color(1, 100, 100), "1 text", (Color.black)),
				new TextZone(400, new Color(0, 0, 50), "2 text", (Color.red)),
				new TextZone(3000, new Color(50, 0, 50), "3 text", (Color.green)),
				new TextZone(6000, new Color(50, 50, 0), "4 text", (Color.blue)),
			};
			graph.setHorizontalZones(tzones);
            // Replacing the content pane makes the graph fill the frame in place of the
            // placeholder.
            setContentPane(graph);
        }
        catch(Throwable e)
        {
        }
	}

	 public void keyPressed(KeyEvent e)
	 {
		 // Errors from updating the ticks are ignored, so the addCurve hook below still runs.
		 try
		 {
			 graph.setXTickCount(10, 4);
	         graph.setYTickCount(8, 4);
	         graph.repaint();
		 }
		 catch (Throwable e1)
		 {
		 }
		// Only events whose source is this frame reach the addCurve hook.
		if (e.getSource() == this)
			connEtoC1(e);
	}
	
	public void keyReleased(KeyEvent e)
	{}
	
	public void keyTyped(KeyEvent e)
	{}
	
	public static void main(String arg[])
	{
		// Construction failures are printed to standard output rather than ending main with an
		// exception.
		try
        {
            (new ZonesGraphTest()).setVisible(true);
        }
        catch(Throwable exception)
        {
            exception.printStackTrace(System.out);
        }
	}
}
