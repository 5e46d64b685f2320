package mipt.gui.graph.plot.output;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mipt.gui.graph.GraphException;
import mipt.gui.graph.GraphListener;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.plot.Plot;

/**
 * Panel with a plot, the fields of its limits (a limit changes on Enter) and the coordinates
 * under the mouse; the read-only sibling of InputPlot.
 */
public class OutputPlot extends JPanel implements GraphListener, MouseMotionListener, ActionListener
{
	/**
	 * The digits of the coordinates shown.
	 */
	protected static final int DIGITS = 5;

	private Plot plot = new Plot();
	private JTextField minX = new JTextField(), maxX = new JTextField(), minY = new JTextField(), maxY = new JTextField();
	private JLabel curX = new JLabel(), curY = new JLabel();
	private GraphRegion rgn;

	public OutputPlot()
	{
		super(new GridBagLayout());
		// the layout and weights of InputPlot, but the Y column takes no extra width, so the plot
		// stays put as the readouts change
		add(plot, 1, 0, 3, 1, 1);
		add(maxY, 0, 0, 1, 0, 0);
		add(curY, 0, 1, 1, 0, 1);
		add(minY, 0, 2, 1, 0, 0);
		// The extra width is shared 0.4, 1 and 0.4, so the X readout takes most of it.
		add(minX, 1, 3, 1, 0.4, 0);
		add(curX, 2, 3, 1, 1, 0);
		add(maxX, 3, 3, 1, 0.4, 0);
		JTextField[] fields = {minX, maxX, minY, maxY};
		for(int i = 0; i < fields.length; i++)
		{
			fields[i].setColumns(6);
			fields[i].addActionListener(this);
		}
		plot.setGraphListener(this);
		plot.addMouseMotionListener(this);
		// The fields start with the plot's own limits.
		double[] limits = plot.getMinMaxXY();
		setXLimits(limits[0], limits[1]);
		setYLimits(limits[2], limits[3]);
	}

	/**
	 * A square of size cells at (x, y).
	 */
	private void add(JComponent c, int x, int y, int size, double weightx, double weighty)
	{
		GridBagConstraints con = new GridBagConstraints();
		con.gridx = x;
		con.gridy = y;
		con.gridwidth = con.gridheight = size;
		con.insets = new Insets(4, 4, 4, 4);
		// Only the plot stretches in both directions; the other components stretch only in width.
		con.fill = c == plot ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
		con.weightx = weightx;
		con.weighty = weighty;
		add(c, con);
	}

	public Plot getPlot()
	{
		return plot;
	}

	/**
	 * Sets the limit of the field; text that is no number, or a limit past the other one, is ignored.
	 */
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// The other limit of the pair is read first, so it stays as it is.
			double[] limits = plot.getMinMaxXY();
			double value = Double.parseDouble(((JTextField)e.getSource()).getText());
			if(e.getSource() == minX)
				plot.setXLimits(value, limits[1]);
			else if(e.getSource() == maxX)
				plot.setXLimits(limits[0], value);
			else if(e.getSource() == minY)
				plot.setYLimits(value, limits[3]);
			else
				plot.setYLimits(limits[2], value);
			// Repaints only when the limit was accepted.
			plot.repaint();
		}
		catch(NumberFormatException ex) {}
		catch(GraphException ex) {}
	}

	public void setXLimits(double min, double max)
	{
		minX.setText(Double.toString(min));
		maxX.setText(Double.toString(max));
	}

	public void setYLimits(double min, double max)
	{
		minY.setText(Double.toString(min));
		maxY.setText(Double.toString(max));
	}

	public void updateGraphRegion(GraphRegion rgn)
	{
		this.rgn = rgn;
	}

	public void mouseMoved(MouseEvent e)
	{
		// No readout until the plot has reported a region.
		if(rgn == null)
			return;
		// Pixels to data. With rgn.x 10, scaleX 20 and minX 0, pixel 50 gives 2.0. Y is subtracted
		// because screen rows grow downward from rgn.y, which is minY's row.
		curX.setText(CutDouble.getCutUpTo(rgn.minX + (e.getX() - rgn.x) / rgn.scaleX, DIGITS));
		curY.setText(CutDouble.getCutUpTo(rgn.minY - (e.getY() - rgn.y) / rgn.scaleY, DIGITS));
	}

	/**
	 * Dragging leaves the readout as it is.
	 */
	public void mouseDragged(MouseEvent e)
	{
	}
}
