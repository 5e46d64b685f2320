package mipt.gui.graph.plot.input;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import mipt.gui.graph.GraphException;
import mipt.gui.graph.GraphRegion;
import mipt.gui.graph.function.EditableLinearCurveRenderer;
import mipt.gui.graph.plot.Curve;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.output.CutDouble;

/*
 * Panel with a plot on which the points of a curve can be added, deleted and moved.
 */
public class InputPlot extends JPanel
	implements java.awt.event.ActionListener,
				java.awt.event.ComponentListener,
				mipt.gui.graph.GraphListener,
				java.awt.event.MouseMotionListener,
				java.awt.event.MouseListener {
	private JButton ivjAddButton = null;
	private JButton ivjDelButton = null;
	private JButton ivjOkButton = null;
	private JButton ivjCancelButton = null;
	private JLabel ivjCurX = null;
	private JLabel ivjCurY = null;
	private JTextField ivjMaxX = null;
	private JTextField ivjMaxY = null;
	private JTextField ivjMinY = null;
	private JTextField ivjMinX = null;
	private JPanel ivjButtonPanel = null;
	/**
	 * State values are distinct bits, but State only ever holds one of them at a time and is
	 * compared with ==.
	 */
	protected final static int IPS_FREE = 1;
	protected final static int IPS_RTA = 2;
	protected final static int IPS_RTD = 4;
	protected final static int IPS_RTC = 8;
	protected final static int IPS_MD = 16;
	
	/**
	 * The plot starts ready to pick a point: a press near an existing point switches to IPS_MD and
	 * a release then acts on the current state.
	 */
	int State=IPS_RTC;
	int CurPoint;
	
	final static String blank="         ";
	
	/**
	 * Text box of the last drawn X readout, as width, height and baseline position, kept so that
	 * the next mouse move can paint it over.
	 */
	int tcx=0,tcy=0,x=0,y=0;
		
	/**
	 * The same for the Y readout.
	 */
	int tcx1=0,tcy1=0,x1=0,y1=0;
	
	EditableCurve curve;
	/**
	 * The points that the curve had when it was set, put back by Cancel.
	 */
	ArrayList savedPoints;
	
	GraphRegion rgn = new GraphRegion();	
	mipt.gui.graph.plot.Plot plot;
	
public InputPlot() {
	super();
	initialize();
}
/**
 * Handles the limit fields and the buttons.
 * 
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	
	try
	{
		// Each limit field updates one bound in rgn inside the call's argument, so rgn and the
		// plot get the same value. Text that does not parse throws NumberFormatException, which
		// the catch swallows, leaving both unchanged.
		if(e.getSource()==getMaxX())
		{
			double newMaxX=Double.valueOf(getMaxX().getText()).doubleValue();
			plot.setXLimits(rgn.minX,rgn.maxX=newMaxX);
			plot.repaint();
		}
		else if(e.getSource()==getMaxY())
		{
			double newMaxY=Double.valueOf(getMaxY().getText()).doubleValue();
			plot.setYLimits(rgn.minY,rgn.maxY=newMaxY);
			plot.repaint();
		}
		else if(e.getSource()==getMinY())
		{
			double newMinY=Double.valueOf(getMinY().getText()).doubleValue();
			plot.setYLimits(rgn.minY=newMinY,rgn.maxY);
			plot.repaint();
		}
		else if(e.getSource()==getMinX())
		{
			double newMinX=Double.valueOf(getMinX().getText()).doubleValue();
			plot.setXLimits(rgn.minX=newMinX,rgn.maxX);
			plot.repaint();
		}
	  	else if(e.getSource()==getAddButton())
		{
			// Add and Del only arm the next mouse release; the point itself is added or deleted in
			// mouseReleased.
			State=IPS_RTA;
		}
	  	else if(e.getSource()==getDelButton())
		{
			State=IPS_RTD;
		}
		else if (e.getSource()==getOkButton())
		{
			close();
		}
		else if (e.getSource()==getCancelButton())
		{
			if(savedPoints != null)
			{
				curve.curveRenderer.removeAllPoints();
				for(int i = 0; i < savedPoints.size(); i++)
				{
					EditableLinearCurveRenderer.Point p = (EditableLinearCurveRenderer.Point)savedPoints.get(i);
					curve.curveRenderer.addPoint(new double[] {p.x, p.y});
				}
				plot.repaint();
			}
			close();
		}
	}
	catch(Throwable th)
	{}
}
/**
 * Closes the window that holds this panel, if any.
 */
private void close() {
	Window window = SwingUtilities.getWindowAncestor(this);
	if(window != null)
		window.dispose();
}
/**
 * Method to support listener events.
 * @param e java.awt.event.ComponentEvent
 */
public void componentHidden(java.awt.event.ComponentEvent e) {}
/**
 * Method to support listener events.
 * @param e java.awt.event.ComponentEvent
 */
public void componentMoved(java.awt.event.ComponentEvent e) {}
/**
 * Method to support listener events.
 * @param e java.awt.event.ComponentEvent
 */
public void componentResized(java.awt.event.ComponentEvent e) {
	// Zero sizes make the next mouseMoved erase nothing, since the old readout boxes no longer
	// match the resized layout.
	tcx= tcy= x= y= tcx1= tcy1= x1= y1=0;
}
/**
 * Method to support listener events.
 * @param e java.awt.event.ComponentEvent
 */
public void componentShown(java.awt.event.ComponentEvent e) {}
/**
 * Return the AddButton property value.
 * @return javax.swing.JButton
 */
private JButton getAddButton() {
	if (ivjAddButton == null) {
		try {
			ivjAddButton = new javax.swing.JButton();
			ivjAddButton.setName("Add");
			ivjAddButton.setText("Add");
			// These bounds have no effect once the button goes into a GridBagLayout panel, which
			// sets its own bounds.
			ivjAddButton.setBounds(170, 82, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAddButton;
}
/**
 * Return the ButtonPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new javax.swing.JPanel(new java.awt.GridBagLayout());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the CancelButton property value.
 * @return javax.swing.JButton
 */
private JButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new javax.swing.JButton();
			ivjCancelButton.setName("Cancel");
			ivjCancelButton.setText("Cancel");
			ivjCancelButton.setBounds(170, 82, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the CurX property value.
 * @return javax.swing.JLabel
 */
private JLabel getCurX() {
	if (ivjCurX == null) {
		try {
			ivjCurX = new javax.swing.JLabel();
			ivjCurX.setName("CurX");
			ivjCurX.setText("");
			ivjCurX.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurX;
}
/**
 * Return the CurY property value.
 * @return javax.swing.JLabel
 */
private JLabel getCurY() {
	if (ivjCurY == null) {
		try {
			ivjCurY = new javax.swing.JLabel();
			ivjCurY.setName("CurY");
			ivjCurY.setText("");
			ivjCurY.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurY;
}
/**
 * Return the DelButton property value.
 * @return javax.swing.JButton
 */
private JButton getDelButton() {
	if (ivjDelButton == null) {
		try {
			ivjDelButton = new javax.swing.JButton();
			ivjDelButton.setName("Del");
			ivjDelButton.setText("Del");
			ivjDelButton.setBounds(170, 82, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDelButton;
}
/**
 * @return mipt.gui.graph.Graph
 */
public mipt.gui.graph.Graph getGraph() {

	return plot;
}
/**
 * Lays out the components on this panel; always returns null.
 * @return javax.swing.JPanel
 */
private JPanel getJOutputPlotContentPane() {
	// One constraints object is cloned for each button, so each add gets its own copy with only
	// gridy and weights changed.
	GridBagConstraints constraintsOkButton;
	JPanel ivjJDialogContentPane = null;
	try {
		setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints constraintsMaxX = new java.awt.GridBagConstraints();
			constraintsMaxX.gridx = 3; constraintsMaxX.gridy = 3;
			constraintsMaxX.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaxX.weightx = 0.4;
			constraintsMaxX.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMaxX(), constraintsMaxX);
		// The plot spans columns 1 to 3 and rows 0 to 2 and takes all extra space. The limit
		// fields sit around it: Y on the left, X in row 3.
		java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
			constraintsJScrollPane1.gridx = 1; constraintsJScrollPane1.gridy = 0;
			constraintsJScrollPane1.gridwidth = 3;
			constraintsJScrollPane1.gridheight = 3;
			constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJScrollPane1.weightx = 1.0;
			constraintsJScrollPane1.weighty = 1.0;
			constraintsJScrollPane1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(plot, constraintsJScrollPane1);
		java.awt.GridBagConstraints constraintsMaxY = new java.awt.GridBagConstraints();
			constraintsMaxY.gridx = 0; constraintsMaxY.gridy = 0;
			constraintsMaxY.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMaxY.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsMaxY.weightx = 0.1;
			constraintsMaxY.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMaxY(), constraintsMaxY);
		java.awt.GridBagConstraints constraintsCurY = new java.awt.GridBagConstraints();
			constraintsCurY.gridx = 0; constraintsCurY.gridy = 1;
			constraintsCurY.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsCurY.weighty = 1.0;
			constraintsCurY.weightx = 0.0;
			constraintsCurY.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCurY(), constraintsCurY);
		java.awt.GridBagConstraints constraintsMinY = new java.awt.GridBagConstraints();
			constraintsMinY.gridx = 0; constraintsMinY.gridy = 2;
			constraintsMinY.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMinY.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsMinY.weightx = 0.1;
			constraintsMinY.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMinY(), constraintsMinY);
		java.awt.GridBagConstraints constraintsMinX = new java.awt.GridBagConstraints();
			constraintsMinX.gridx = 1; constraintsMinX.gridy = 3;
			constraintsMinX.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsMinX.weightx = 0.4;
			constraintsMinX.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMinX(), constraintsMinX);
		java.awt.GridBagConstraints constraintsCurX = new java.awt.GridBagConstraints();
			constraintsCurX.gridx = 2; constraintsCurX.gridy = 3;
			constraintsCurX.weightx = 1.0;
			constraintsCurX.weighty = 0.0;
			constraintsCurX.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCurX(), constraintsCurX);


		JPanel buttonPanel=getButtonPanel();
		
		java.awt.GridBagConstraints constraintsCancelButton = new java.awt.GridBagConstraints();
			constraintsCancelButton.gridx = 4; constraintsCancelButton.gridy = 0;
			constraintsCancelButton.gridheight = 4;
			constraintsCancelButton.fill = java.awt.GridBagConstraints.BOTH;
			constraintsCancelButton.weighty=1.0;
		// The button panel takes column 4 over all four rows.
		add(buttonPanel, constraintsCancelButton);

		
		constraintsOkButton = new java.awt.GridBagConstraints();
			constraintsOkButton.gridx = 0; constraintsOkButton.gridy = 2;
			constraintsOkButton.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsOkButton.insets = new java.awt.Insets(4, 4, 4, 4);
		buttonPanel.add(getOkButton(), constraintsOkButton);
		
		constraintsOkButton = (GridBagConstraints)constraintsOkButton.clone();
			constraintsOkButton.gridy = 3;
		buttonPanel.add(getCancelButton(), constraintsOkButton);
		
		constraintsOkButton = (GridBagConstraints)constraintsOkButton.clone();
			constraintsOkButton.gridy = 0;
		buttonPanel.add(getAddButton(), constraintsOkButton);
		
		constraintsOkButton = (GridBagConstraints)constraintsOkButton.clone();
			constraintsOkButton.gridy = 1;
			// Only Del gets vertical weight, so the spare height goes below Del and the buttons
			// above it stay packed at the top.
			constraintsOkButton.weighty=1.0;
			constraintsOkButton.anchor = java.awt.GridBagConstraints.NORTH;
			constraintsOkButton.weighty=1.0;
		buttonPanel.add(getDelButton(), constraintsOkButton);
		
		
	} catch (java.lang.Throwable ivjExc) { handleException(ivjExc); }
	return ivjJDialogContentPane;
}
/**
 * Return the MaxX property value.
 * @return javax.swing.JTextField
 */
private JTextField getMaxX() {
	if (ivjMaxX == null) {
		try {
			ivjMaxX = new javax.swing.JTextField();
			ivjMaxX.setName("MaxX");
			ivjMaxX.setHorizontalAlignment(JTextField.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaxX;
}
/**
 * Return the MaxY property value.
 * @return javax.swing.JTextField
 */
private JTextField getMaxY() {
	if (ivjMaxY == null) {
		try {
			ivjMaxY = new javax.swing.JTextField();
			ivjMaxY.setName("MaxY");
			ivjMaxY.setHorizontalAlignment(JTextField.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMaxY;
}
/**
 * Return the MinX property value.
 * @return javax.swing.JTextField
 */
private JTextField getMinX() {
	if (ivjMinX == null) {
		try {
			ivjMinX = new javax.swing.JTextField();
			ivjMinX.setName("MinX");
			ivjMinX.setHorizontalAlignment(JTextField.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMinX;
}
/**
 * Return the MinY property value.
 * @return javax.swing.JTextField
 */
private JTextField getMinY() {
	if (ivjMinY == null) {
		try {
			ivjMinY = new javax.swing.JTextField();
			ivjMinY.setName("MinY");
			ivjMinY.setHorizontalAlignment(JTextField.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMinY;
}
/**
 * Return the OkButton property value.
 * @return javax.swing.JButton
 */
private JButton getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new javax.swing.JButton();
			ivjOkButton.setName("Ok");
			ivjOkButton.setText("Ok");
			ivjOkButton.setBounds(170, 82, 85, 25);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * Formats x as text cut or left-padded to 9 characters.
 * @param x double
 * @param n int
 */
public static String getPos(double x, int n) {
	
	// With 9 or more characters the text is cut to 9, keeping an exponent. For example,
	// 3.14159265 becomes "3.1415926", while 2.5 becomes six spaces plus "2.5". n is not used.
	String pos=Double.toString(x);
	
	int i;
	if((i=pos.length())>=9)
		return CutDouble.cutTo(pos,9);
	else
		return blank.substring(0,9-i)+pos;
	
	
}
/**
 * Ignores exceptions thrown while building the components.
 */
private void handleException(java.lang.Throwable exception) {}
/**
 * Creates the plot, registers the listeners and lays out the panel.
 */
private void initialize() {
	try {
		// The plot must exist before the layout adds it, and this class must be its graph listener
		// so that updateGraphRegion keeps rgn current.
		plot = new  mipt.gui.graph.plot.Plot();
		plot.setGraphListener(this);
		
		getMaxX().addActionListener(this);
		getMaxY().addActionListener(this);
		getMinX().addActionListener(this);
		getMinY().addActionListener(this);
		
		getAddButton().addActionListener(this);
		getDelButton().addActionListener(this);
		getOkButton().addActionListener(this);
		getCancelButton().addActionListener(this);
			
		plot.addMouseMotionListener(this);
		plot.addMouseListener(this);
		addComponentListener(this);
		
		
		getJOutputPlotContentPane();
		
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	try {
	
		setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mouseClicked(java.awt.event.MouseEvent me) {}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mouseDragged(java.awt.event.MouseEvent me) {
}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mouseEntered(java.awt.event.MouseEvent me) {}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mouseExited(java.awt.event.MouseEvent me) {}
/**
 * Draws the cursor position in plot coordinates next to the limit fields.
 * @param me java.awt.event.MouseEvent
 */
public void mouseMoved(java.awt.event.MouseEvent me) {
		
	// Pixel to plot coordinates. Screen y grows downward, so the offset is subtracted from minY.
	// For example, with minY 0, rgn.y 10 and scaleY 2, a mouse at y 30 gives -10.
	double PosX= rgn.minX+(me.getX()-rgn.x)/rgn.scaleX,PosY= rgn.minY-(me.getY()-rgn.y)/rgn.scaleY;
	
	String sPosX,sPosY;
	
	// Draws straight on the panel's Graphics outside paint, so any repaint wipes the readouts
	// until the mouse moves again.
	Graphics gr=getGraphics();
	
	gr.setColor(Color.lightGray);
		

	// Fill the previous text boxes with the background grey before drawing the new ones. fillRect
	// takes the top edge, so the box starts at the baseline minus the height.
	gr.fillRect(x,y-tcy,tcx,tcy);
	gr.fillRect(x1,y1-tcy1,tcx1,tcy1);
		
		
	sPosX=getPos(PosX,8);
	sPosY= getPos(PosY,8);
		
	Dimension win= getSize();
		
	Dimension minX=getMinX().getSize();
	Dimension maxX= getMaxX().getSize();
	Dimension minY=getMinY().getSize();
	Dimension maxY= getMaxY().getSize();
	Dimension panel= getButtonPanel().getSize();
		
	FontMetrics fm= gr.getFontMetrics();
		
	tcy= fm.getHeight();
	tcx= fm.stringWidth(sPosX);
		
	// Centres the X readout in the free width between the MinX and MaxX fields, less the Y column
	// and the button panel. For example, with win 400, minX 80, minY 60, maxX 80, tcx 50 and panel
	// 70, x = 140 + 30 = 170.
	x= minX.width+minY.width + ((  win.width -minX.width-  minY.width  -maxX.width - tcx- panel.width  ) >>1);
	// Baseline in the bottom row, 3 pixels above half the text height from the bottom edge.
	y= win.height-(tcy>>1)-3;
		
	tcy1= fm.getHeight();
	tcx1= fm.stringWidth(sPosY);
		
	// Centres the Y readout in the left column by its own width.
	x1= ( minY.width -tcx1 ) >>1;
	// Centres the Y readout vertically between the MaxY field and the bottom row.
	y1=win.height -minX.height  -( ( win.height -maxY.height- minX.height-  minY.height  +tcy ) >>1);
		
	gr.setColor(Color.black);
	
		
	gr.drawString(sPosX,x,y);
	gr.drawString(sPosY,x1,y1);
	
		
}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mousePressed(java.awt.event.MouseEvent me) {
		
	double PosX= rgn.minX+(me.getX()-rgn.x)/rgn.scaleX,PosY= rgn.minY-(me.getY()-rgn.y)/rgn.scaleY;
	
	
	// Marks a point for moving only when the press falls within 12 pixels of it in both
	// directions; the pixel radius is turned into plot units per axis. -1 means no point is close.
	if(State==IPS_RTC)
		if((CurPoint=curve.curveRenderer.isNearAnyPoint(PosX,PosY,12d/rgn.scaleX,12d/rgn.scaleY))!=-1)
		{State=IPS_MD;}
	
}
/**
 * @param me java.awt.event.MouseEvent
 */
public void mouseReleased(java.awt.event.MouseEvent me) {
		
	double PosX= rgn.minX+(me.getX()-rgn.x)/rgn.scaleX,PosY= rgn.minY-(me.getY()-rgn.y)/rgn.scaleY;
	
		// A left release adds a point unless it ends a delete or the move begun by a press near a
		// point. A middle release always deletes.
		if((me.getModifiers()&me.BUTTON1_MASK)!=0&&State!=IPS_RTD&&State!=IPS_MD)
			State=IPS_RTA;
		else if((me.getModifiers()&me.BUTTON2_MASK)!=0)
			State=IPS_RTD;
		switch(State)
		{
			case IPS_RTD: 
				// Deletes the point within the same 12 pixel radius. Every branch returns to
				// IPS_RTC afterwards.
				curve.curveRenderer.delPoint(PosX,PosY,12d/rgn.scaleX,12d/rgn.scaleY);
				State=IPS_RTC;
				plot.repaint();
			break;
		
			case IPS_RTA:
					curve.curveRenderer.addPoint(PosX,PosY);
					State=IPS_RTC;
					plot.repaint();
			break;
				
			case IPS_MD:
				curve.curveRenderer.movePoint(CurPoint,PosX,PosY);
				plot.repaint();
					
				State=IPS_RTC;
			break;
		}
	
}
/**
 * @param _curve mipt.gui.graph.plot.input.EditableCurve
 */
public void setCurve(EditableCurve _curve) throws GraphException 
{
	// Stores the editable curve for the mouse handlers and also wraps it as a plot curve. Each
	// call adds one more curve to the plot, while the mouse only edits the latest.
	curve = _curve;
	// The points are kept as they are now; a move replaces a point, so the list's copy stays.
	savedPoints = _curve.curveRenderer instanceof EditableLinearCurveRenderer ?
		new ArrayList(((EditableLinearCurveRenderer)_curve.curveRenderer).getPoints()) : null;

	Curve cur = new Curve(_curve.curveRenderer, new CurveStyle(_curve.dot, _curve.lineStyle));
	plot.addCurve(cur);
}
/**
 * Updates the X limit fields.
 * @param m double
 * @param M double
 */
public void setXLimits(double m, double M) throws GraphException {

	// Only changed bounds are written, which avoids resetting field text the user may be editing.
	// rgn may be replaced later by updateGraphRegion.
	if(rgn.maxX!=M)
	{
		JTextField maxX=getMaxX();
		rgn.maxX=M;
		maxX.setText(Double.toString(M));
	}
	if(rgn.minX!=m)
	{
		JTextField minX=getMinX();
		rgn.minX=m;
		minX.setText(Double.toString(m));
	}
}
/**
 * Updates the Y limit fields.
 * @param m double
 * @param M double
 */
public void setYLimits(double m,double M) throws GraphException {

	if(rgn.maxY!=M)
	{
		JTextField maxY=getMaxY();
		rgn.maxY=M;
		maxY.setText(Double.toString(M));
	}
	if(rgn.minY!=m)
	{
		JTextField minY=getMinY();
		rgn.minY=m;
		minY.setText(Double.toString(m));
	}
}
/**
 * @param _rgn mipt.gui.graph.GraphRegion
 */
public void updateGraphRegion(mipt.gui.graph.GraphRegion _rgn)
{
	// Keeps the plot's current region, whose scale and offsets the mouse handlers use to convert
	// pixels.
	rgn = _rgn;
}
}
