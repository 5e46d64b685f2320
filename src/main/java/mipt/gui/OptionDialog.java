/*
 * Shows a fixed-size modal message box with a type icon, a text label and a ButtonPane, and
 * returns the name of the button pressed. show picks a title and icon key from the option type,
 * wires the buttons to Closer and centers the dialog over its parent. It then blocks in setVisible
 * until the dialog closes. A button press stores the button's component name and posts a
 * window-closing event, which ends that wait.
 */
package mipt.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OptionDialog extends JDialog implements UIConst
{
	// Message types for setMessageType
	public static String INFORM="Inform";
	public static String WARNING="Warning";
	public static String ERROR="Error";

	// Parameters for private use
	private static String CONFIRM="Confirm";
	private static String QUESTION="Question";

	/**
	 * Used only for option type 2; set it with setMessageType before calling show.
	 */
	private String messageType=INFORM;
	private String result=null;
	private ButtonPane buttonPane;
	private JLabel iconLabel;
	private JLabel textPane;

	class Closer implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			chosen(((Component)event.getSource()).getName());
		}
	}

	private Closer closer=new Closer();

	public OptionDialog(Frame parent)
	{
		super(parent,true);
		setSize(480,240);

		buttonPane=new ButtonPane();
		buttonPane.setButtonWidth(120);
		getContentPane().add(buttonPane,BorderLayout.SOUTH);

		iconLabel=new JLabel();
		iconLabel.setBorder(new EmptyBorder(10,10,10,10));
		iconLabel.setVerticalAlignment(SwingConstants.TOP);
		getContentPane().add(iconLabel,BorderLayout.WEST);

		textPane=new JLabel();
		textPane.setHorizontalAlignment(SwingConstants.CENTER);
		getContentPane().add(textPane,BorderLayout.CENTER);
	}

	private void chosen(String choice)
	{
		result=choice;
		// Closing through a posted WINDOW_CLOSING event, rather than by hiding the dialog
		// directly, takes the same path as the window's close box.
		getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this,WindowEvent.WINDOW_CLOSING));
	}

	// Option types: 0, 1, 4, 5 - questions; 2 - message of current type; 3 - confirmation
	protected String getDialogType(int optionType)
	{
		switch(optionType)
		{
		case 0:
		case 1:
		case 4:
		case 5:
			return QUESTION;
		case 2:
			return messageType;
		case 3:
			return CONFIRM;
		default:
			return null;
		}
	}

	public static void main(String[] argv)
	{
		Frame frame=new Frame();
		frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		OptionDialog dialog=new OptionDialog(frame);
		System.out.println(dialog.show(0,
		"Would you really like to delete selected item?"));
		System.out.println(dialog.show(1,
		"About to exit program. Save changes?"));
		System.out.println(dialog.show(5,
		"Existing file has newer version. Replace it anyway?"));
		System.out.println(dialog.show(3,
		"You are about to exit program"));
		dialog.setMessageType(OptionDialog.INFORM);
		System.out.println(dialog.show(2,
		"Connection is closed by peer"));
		dialog.setMessageType(OptionDialog.WARNING);
		System.out.println(dialog.show(2,
		"There are warnings when executing the query. See log for details"));
		dialog.setMessageType(OptionDialog.ERROR);
		System.out.println(dialog.show(2,
		"Connection can not be estabished. Server may be down"));
		// Exits explicitly, since the frame and the dialog are never disposed.
		System.exit(0);
	}

	public void setMessageType(String messageType)
	{
		this.messageType=messageType;
	}

	public void setModal(boolean b)
	{
		// show depends on setVisible blocking until the dialog closes, so the dialog stays modal
		// whatever value is passed.
		super.setModal(true); // modality is locked for this dialog
	}

	public String show(int optionType,String text)
	{
		textPane.setText(text);
		String key=getDialogType(optionType);
		setTitle(UIUtils.getResource().getString(key));
		if(optionType==3)
			iconLabel.setIcon(null);
		else
			iconLabel.setIcon(UIUtils.getResource().getIcon(key));
		// The type and the Closer listener are set only when the type changes, so calls with the
		// same type leave the button pane as it is.
		if(buttonPane.getType()!=optionType)
		{
			buttonPane.setType(optionType);
			buttonPane.addActionListener(closer);
		}
		UIUtils.getInstance().centerLocation(getParent(),this);
		// Cleared before showing, so a dialog closed without a button, for example by its close
		// box, returns null.
		result=null;
		setVisible(true);
		return result;
	}
}
