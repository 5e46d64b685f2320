/*
 * Base for modal choosing dialogs. chooseObject clears result, shows the dialog, blocks until it
 * is hidden and returns whatever a subclass stored in result. Cancel posts a window-closing event,
 * which HIDE_ON_CLOSE turns into hiding, so cancelling returns null.
 */
package mipt.gui.choice;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import mipt.gui.ButtonPane;
import mipt.gui.UIUtils;

public abstract class SingleChooserDialog extends JDialog implements SingleObjectChooser
{

	public SingleChooserDialog(Component parent, String title)
	{
		this(parent, title, false);
	}

	public SingleChooserDialog(Component parent, String title, boolean forbidInitialChoice)
	{
		super(UIUtils.getInstance().getFrameForComponent(parent), title, true);
		initialize();
		// A parent with zero width is first sized to the screen so that centering has an area to
		// work against.
		if(parent.getSize().width == 0) parent.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		UIUtils.getInstance().centerLocation(parent, this);
		setForbidInitialChoice(forbidInitialChoice);
	}


	//Opening
	public Object chooseObject()
	{
		result = null;
		setVisible(true);
		return result;
	}


	//Closing
	public void close()
	{
		getToolkit().getSystemEventQueue().
			postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}


	//Show Button Pane
	public final ButtonPane getButtonPane()
	{
		return buttonPane;
	}


	//Initialize
	protected void initialize()
	{
		setSize(320, 320);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		buttonPane = new ButtonPane(3);
		getContentPane().add(buttonPane, "South");
		buttonPane.getButton("Cancel").addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					SingleChooserDialog.this.close();
				}
			}
		);
	}


	//Field(s)
	protected Object result = null;
	private boolean forbidInitialChoice = false;
	protected ButtonPane buttonPane;


	public void setForbidInitialChoice(boolean forbid){forbidInitialChoice = forbid;}
	/**
	 * Ignores its argument and keeps the dialog modal, which the blocking in chooseObject depends
	 * on.
	 */
	public void setModal(boolean b){super.setModal(true);}
	public boolean isForbidInitialChoice(){return forbidInitialChoice;}
}
