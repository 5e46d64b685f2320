/*
 * Fits FileChooser to the single-object chooser contract by opening an open or save dialog over
 * the parent and returning the chosen File, or null on cancel.
 */
package mipt.gui.choice;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import mipt.gui.FileChooser;

public class SingleFileChooser extends FileChooser implements SingleObjectChooser
{

	public SingleFileChooser(Component parent, boolean open)
	{
		this.parent = parent;
		this.open = open;
	}

	public SingleFileChooser(Component parent, boolean open, JFileChooser chooser)
	{
		this(parent, open);
		setChooser(chooser);
	}


	//File open or save
	public final boolean isOpen(){return open;}
	public void setOpen(boolean open){this.open = open;}
	public void setParent(Component parent){this.parent = parent;}


	//To get Object
	public Object chooseObject()
	{
		File file = isOpen() ? chooseFileToOpen(parent) : chooseFileToSave(parent);
		if(file == null) return null;
		// The chosen file goes through getFileWithExtension with the current chooser before it is
		// returned.
		return getFileWithExtension(file, getChooser());
	}

	public Object chooseObject(Object initialChoice)
	{
		// initialChoice must be a File or null. With forbidInitialChoice set, the dialog reopens
		// until the user picks another file or cancels.
		getChooser().setSelectedFile((File) initialChoice);
		Object result;
		do
			result = chooseObject();
		while(forbidInitialChoice && result != null && result.equals(initialChoice));
		return result;
	}


	//Field(s)
	protected Component parent;
	private boolean open;
	protected boolean forbidInitialChoice = false;


	public void setForbidInitialChoice(boolean forbid){forbidInitialChoice = forbid;}
}
