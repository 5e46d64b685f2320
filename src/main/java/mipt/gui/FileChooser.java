package mipt.gui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import mipt.common.Const;
import mipt.common.ExtensionFileFilter;
import mipt.common.Utils;

/**
 * This class performs finding or creating nested file and 
 * gives the information about wrong actions
 *
 */
public class FileChooser {

	private JFileChooser chooser;

	protected File currentDirectory = null;

	/**
	 * The flag tells whether to ask for confirmation when a file
	 * chosen for saving already exists. 
	 */
	private boolean checkExistingFile = true;

	/**
	 * Creates FileChooser with given file chooser <code>FileChooser<code>
	 */
	public FileChooser(JFileChooser chooser) {
		this.chooser = chooser;
	}

	/**
	 * Create FileChooser with the default dialog
	 */
	public FileChooser() {

	}

	/**
	 * Vary the directory where files will be looked for when performing selection.
	 */
	public void setCurrentDirectory(File currentDirectory) {

		this.currentDirectory = currentDirectory;
		if (isChooserInitialized())
			chooser.setCurrentDirectory(currentDirectory);
	}

	/**
	 * Check if chooser was already initialized
	 * @return True if chooser is present otherwise false
	 */
	public final boolean isChooserInitialized() {

		if (chooser != null)
			return true;
		else
			return false;
	}

	/**
	 * Returns <code>FileChooser<code>
	 */
	public final JFileChooser getChooser() {

		if (chooser == null)
			chooser = initChooser();
		return chooser;
	}

	/**
	 * Initializes the chooser as needed.
	 */
	protected JFileChooser initChooser() {

		chooser = new JFileChooser(Const.userDir);
		initialize(chooser);
		addFilters(chooser);
		return chooser;
	}

	/**
	 * Sets <code>chooser<code>
	 */
	public void setChooser(JFileChooser chooser) {

		this.chooser = chooser;
	}

	/**
	 * Returns whether is checked existing file
	 */
	public final boolean shouldCheckExistingFile() {
		return checkExistingFile;
	}

	/**
	 * Sets whether check existing file
	 */
	public void setCheckExistingFile(boolean checkExistingFile) {
		this.checkExistingFile = checkExistingFile;
	}

	/**
	 * Initialize the chooser for the specified type of files. 
	 * If subclass redefines the FileChooser then the code specific to the subclass
	 * should be reflected by this function.
	 */
	protected void initialize(JFileChooser chooser) {

		if (currentDirectory != null)
			chooser.setCurrentDirectory(currentDirectory);
	}

	/**
	 * Adds file filters for the file chooser.
	 * Nothing is done in this class - to be overloaded in subclasses which are bound to particular types of files.
	 * @param chooser The chooser
	 */
	protected void addFilters(JFileChooser chooser) {
	}

	/**
	 * Adds a file filter for the file chooser.
	 * @param ext An array of possible extensions of the files. 
	 * @param decription The description of the filter.
	 * @param selected Specifies whether this filter should be selected by default.
	 */
	protected void addFilter(
		JFileChooser chooser,
		String[] ext,
		String decription,
		boolean selected) {

		if (selected) {
			new ExtensionFileFilter(ext, decription).addTo(chooser);
		} else
			chooser.addChoosableFileFilter(new ExtensionFileFilter(ext, decription));
	}

	/**
	 * This method stays active until the set of chosen files is appropriate.
	 */
	public File chooseFileToSave(Component component) {

		// Dialogs are parented by the enclosing frame, not the given component.
		component = UIUtils.getInstance().getFrameForComponent(component);

		int result;
		// Repeats the dialog until the user accepts a file or cancels; declining overwrite of an
		// existing file shows the dialog again.
		while (true) {
			result = getChooser().showSaveDialog(component);
			// The chooser field is set by the getChooser call above.
			File file = chooser.getSelectedFile();
			if (result == JFileChooser.CANCEL_OPTION)
				return null;

			// The question is about the file that will be written, with its extension.
			file = getFileWithExtension(file, chooser);
			result = confirmIfExist(component, file);
			if (result == OptionPane.CANCEL_OPTION)
				return null;
			if (result == OptionPane.YES_OPTION)
				return file;
		}
	}

	/**
	 * Checks if file exists and asks to confirm, if so.
	 * @see mipt.gui.OptionPane
	 * @return the option chosen by user. YES_OPTION assumes that the file is chosen.
	 */
	public int confirmIfExist(Component component, File file) {

		if (shouldCheckExistingFile() && file.exists()) {
			String[] message =
				new String[] {
					Utils.getFileExistsString(file.getName()),
					UIUtils.getInstance().getString("ReallyRewrite?")};

			return OptionPane.option(component, message, OptionPane.YES_NO_CANCEL_OPTION);
		} else
			return OptionPane.YES_OPTION;
	}

	/**
	 * Shows the open dialog.
	 * @return the selected file
	 */
	public File chooseFileToOpen(Component component) {

		int result =
			getChooser().showOpenDialog(UIUtils.getInstance().getFrameForComponent(component));
		File file = chooser.getSelectedFile();
		if (result == JFileChooser.CANCEL_OPTION)
			return null;
		else
			return file;
	}

	/**
	 * Shows file error before the component with pannel
	 */
	public void showFileError(Component component, String error) {

		UIUtils.showError(component, error);
	}

	/**
	 * Adds the extension to the end of file if it was not written.<br>
	 * The extension is added even if file had another one.
	 * @param file the file to be processed
	 * @return file with new extension
	 */
	public File getFileWithExtension(File file, String ext) {
		if (file.getName().endsWith("." + ext))
			return file;
		file = new File(file.getPath() + "." + ext);
		// The selection is updated so the chooser shows the extended name.
		getChooser().setSelectedFile(file);
		return file;
	}

	/**
	 * Adds the extension to the file if it was not written.
	 * The extension is added only if there is no one from chooser's extensions present.
	 * The first extension in the chooser is always used to create the file.
	 * @return file with extension
	 */
	public File getFileWithExtension() {
		File file = getChooser().getSelectedFile();
		if (file == null)
			return null;
		return getFileWithExtension(file, getChooser());
	}

	/**
	 * Adds the extension to the file if it was not written.
	 * The extension is added unless the name ends with one of the possible extensions, in any case.
	 * The first extension in the chooser is always used to create the file.
	 * @param file The file to make up with extension.
	 * @param chooser The chooser is the source of possible extensions and (therefore) 
	 * the title of the file being returned.
	 * @return file with extension
	 */
	public File getFileWithExtension(File file, JFileChooser chooser) {
		String[] ext = getChooserExtensions(chooser);
		if (ext == null)
			return file;

		for (int i = 0; i < ext.length; i++)
			if (file.getName().toLowerCase().endsWith("." + ext[i].toLowerCase()))
				return file;
		return getFileWithExtension(file, ext[0]);
	}

	/**
	 * Returns the array of extension valid for the choose to be made.
	 * The returning array is not data copy and should not be modified!
	 */
	public String[] getChooserExtensions(JFileChooser chooser) {

		// Only extension filters supply extensions; other filters give null.
		if (!(chooser.getFileFilter() instanceof ExtensionFileFilter))
			return null;

		return ((ExtensionFileFilter) chooser.getFileFilter()).getExtensions();
	}

}
