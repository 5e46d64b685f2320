/*
 * Supplies a JFrame as the root pane container, which getFrame creates and prepares with RootUI's
 * content root, toolbar and menu bar on first access. The default frame and the toolbar read the
 * title field when they are built, so it must be set before the first getFrame call. Closing the
 * window does nothing by default, so callers react through setWindowClosingListener, and close
 * disposes the frame.
 */
package mipt.gui.appl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;

import mipt.gui.controls.ToolBar;

public class FrameRootUI extends RootUI {
	private String frameTitle = ""; 
	private WindowListener windowClosingListener = null;


	public FrameRootUI() {
		super();
	}

	public FrameRootUI(String frameTitle) {
		this.setFrameTitle(frameTitle);
	}

	public FrameRootUI(JFrame root) {
		// While the superclass constructor prepares the frame, this class's field initializers
		// have not run yet, so initToolBar reads a null title.
		super(root);
		// Copies the title from the frame that was passed in, also to the toolbar that super built
		// while preparing the frame.
		this.setFrameTitle(root.getTitle());
		if (getToolBar() != null)
			getToolBar().setFloatingFrameTitle(root.getTitle());
	}

	


	public final String getFrameTitle() {
		return frameTitle;
	}
	



	protected ToolBar initToolBar() {
		return new ToolBar(SwingConstants.HORIZONTAL, getFrameTitle());
	}


	public void setFrameTitle(String frameTitle) {
		this.frameTitle = frameTitle;
	}


	public void close() {
		getFrame().dispose();
	}

	public final RootPaneContainer getRoot() {
		if (root == null)
			root = getFrame();
		return root;
	}

	public JFrame getFrame() {
		if (root == null) {
			JFrame frame = initFrame();
			prepareRoot(frame);
			root = frame;
		}
		return (JFrame) root;
	}

	protected JFrame initFrame() {
		return initDefaultFrame();
	}


	protected JFrame initDefaultFrame() {
		JFrame frame = new JFrame();
		frame.setTitle(getFrameTitle());
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		return frame;
	}


	/**
	 * The listener replaces the one set before.
	 */
	public void setWindowClosingListener(final ActionListener listener) {
		// Removing the previous listener first keeps a single closing listener attached; on the
		// first call the field is null, which AWT ignores.
		getFrame().removeWindowListener(windowClosingListener);
		windowClosingListener = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				listener.actionPerformed(new ActionEvent(e.getSource(), 
						ActionEvent.ACTION_PERFORMED,
						"windowClosing"));
			}
		};
		getFrame().addWindowListener(windowClosingListener);
	}

}
