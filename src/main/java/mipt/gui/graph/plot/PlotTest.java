package mipt.gui.graph.plot;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.TextZone;
import mipt.gui.graph.primitives.Zone;

/**
 * Listens to its own key events, and graph is package-visible and set in initialize.
 */
class PlotTest extends JFrame implements KeyListener {
	private JPanel ivjJFrameContentPane = null;
	Plot graph;
	public PlotTest() {
		super();
		initialize();
	}
	public PlotTest(String title) {
		super(title);
		initialize();
	}
	public void addCurve(){}

	/**
	 * Forwards a key press to addCurve and passes any Throwable to handleException, which does
	 * nothing.
	 */
	private void connEtoC1(KeyEvent arg1) {
		try {
			this.addCurve();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private JPanel getJFrameContentPane() {
		// The panel is created once, on first use, and its null layout means any child would need
		// explicit bounds.
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}
	private void handleException(Throwable exception) {
	}
	private void initialize() {
		setName("PlotTest");
		addKeyListener(this);
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setSize(426, 240);
		setContentPane(getJFrameContentPane());

		try {
			graph = new Plot();
			// X spans -100..100 and Y spans 0..100; the vertical zone edges from -80 to 60 and the
			// horizontal ones from 20 to 100 lie inside these ranges.
			graph.setXLimits(-100, 100);
			graph.setYLimits(0, 100);
			graph.setLabelsEnabled(true);
			graph.setXTickCount(5, 1);
			graph.setYTickCount(8, 1);
			graph.setMajorTick(new SimpleTick(new Color(255, 0, 0), 5, true, false));
			graph.setMinorTick(new SimpleTick(new Color(0, 255, 0), 3, false, true));
			Zone [] zones =
				{
					new Zone(-80, new Color(150, 150, 150)),
					new Zone(-60, new Color(150, 150, 150)),
					new Zone(-40, new Color(150, 150, 150)),
					new Zone(-20, new Color(150, 150, 150)),
					new Zone(0, new Color(150, 150, 150)),
					new Zone(20, new Color(150, 150, 150)),
					new Zone(40, new Color(150, 150, 150)),
					new Zone(60, new Color(150, 150, 150))
				};
			graph.setVerticalZones(zones);
			TextZone [] tzones =
				{
					new TextZone(20, new Color(150, 150, 150), "1 text", new Color(255, 0, 0)),
					new TextZone(40, new Color(120, 120, 120), "2 text", new Color(255, 0, 0)),
					new TextZone(60, new Color(70, 70, 70), "3 text", new Color(255, 0, 0)),
					new TextZone(100, new Color(40, 40, 40), "4 text", new Color(255, 0, 0))
				};
			graph.setHorizontalZones(tzones);

			// The plot replaces the placeholder panel as the content pane, so it fills the frame's
			// content area.
			setContentPane(graph);
		} catch (Throwable ex){}
	}
	public void keyPressed(java.awt.event.KeyEvent e) {
		// addCurve runs only for events whose source is this frame, but the labels are hidden for
		// every press.
		if (e.getSource() == this) 
					connEtoC1(e);
		graph.setLabelsEnabled(false);
		graph.repaint();
	}
	public void keyReleased(java.awt.event.KeyEvent e) {
		// The labels come back on release, so they stay hidden only while a key is held down.
		graph.setLabelsEnabled(true);
		graph.repaint();
	}
	public void keyTyped(java.awt.event.KeyEvent e) {}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Any Throwable thrown while building or showing the frame is printed to standard output.
		try {
			PlotTest aChartTest;
			aChartTest = new PlotTest();
			aChartTest.setVisible(true);
		} catch (Throwable exception) {
			exception.printStackTrace(System.out);
		}
	}
}
