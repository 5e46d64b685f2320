package mipt.gui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import mipt.common.Named;

/**
 * To interact with AWT/Swing GUI it's necessary to have an owning frame.
 *
 */
public class Display implements UIConst {

	/**
	 * The frame is used as a parent for centering dialogs and frames.
	 */
	private Frame frame;

	/** Singleton facility */
	protected static Display instance;

	/**
	 * Creates the default Display which is bound to
	 * UIUtils.getInstance().getDefaultFrame().
	 */
	public Display() {

		// The owner frame is taken once here; later changes to the default frame are not seen
		// unless setFrame is called.
		this(UIUtils.getInstance().getDefaultFrame());
	}

	/**
	 * Constructs the Display with the owner frame being specified.
	 */
	public Display(Frame frame) {

		this.frame = frame;
	}

	/**
	 * Provides access to the default Display instance.
	 */
	public static Display getInstance() {

		// Created lazily on first use; the check is unsynchronized, so first calls are expected
		// from one thread.
		if (instance == null)
			instance = new Display();

		return instance;
	}

	/**
	 * Assigns a new default Display.
	 */
	public static void setInstance(Display instance) {

		Display.instance = instance;
	}

	/**
	 * Centers any frame child to be in the center of this Display.
	 */
	public void centerLocation(Component child) {

		UIUtils.getInstance().centerLocation(frame, child);
	}

	/**
	 * Asks whether user wants to save changes.
	 */
	public static String confirmChanges(
		Component parent,
		String messagePrefix,
		boolean canBeCanceled) {

		String message = UIUtils.getResource().getString("SaveChanges?");
		if (messagePrefix != null)
			message = messagePrefix + " " + message;

		return OptionPane.show(
			parent,
			message,
			canBeCanceled
				? JOptionPane.YES_NO_CANCEL_OPTION
				: JOptionPane.YES_NO_OPTION);
	}

	/** Asks whether user wants to save changes. */
	public String confirmChanges(String messagePrefix, boolean canBeCanceled) {

		return confirmChanges(frame, messagePrefix, canBeCanceled);
	}

	/**
	 * Asks whether user wants to delete some items.
	 * @param messageSuffix The suffix is to specify the message like
	 * "ReallyDeleteVariables".
	 */
	public static String confirmDeletes(Component parent, String messageSuffix) {

		String message = UIUtils.getResource().getString("ReallyDelete");

		// A null suffix leaves the plain resource text, which still gets the question mark.
		if (messageSuffix != null)
			message += ' ' + messageSuffix;

		message += '?';

		return OptionPane.show(parent, message, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Asks whether user wants to delete some items.
	 * @param messageSuffix Specifies the suffix for a message like
	 * "ReallyDeleteVariables".
	 */
	public String confirmDeletes(String messageSuffix) {

		return confirmDeletes(getFrame(), messageSuffix);
	}

	/**
	 * The title is colored with the system control text color so it follows the look of standard
	 * labels.
	 */
	public static Border createTitledBorder(String title) {

		Border border = new EtchedBorder();
		border = new TitledBorder(border, title);
		((TitledBorder) border).setTitleColor(SystemColor.controlText);

		return border;
	}

	public Frame getFrame() {

		return frame;
	}

	/**
	 * Assigns a owner frame (which is basically the owner of this display).
	 */
	public void setFrame(Frame frame) {

		this.frame = frame;
	}

	public static String inputName(Component parent, Named object, String objectType) {

		String message = UIUtils.getResource().getString("InputName");

		if (objectType != null)
			message += " (" + objectType + "):";
		else
			message += ':';

		// The current name is offered as the default answer.
		String newName = OptionPane.input(parent, message, object.getName());
		// A null result means the input was canceled; the name is kept then.
		if (newName != null)
			object.setName(newName);

		// Returns null when the input was canceled, otherwise the name now set on the object.
		return newName;
	}

	/**
	 * Asks user for entering a bean name.
	 */
	public String inputName(Named object, String objectType) {

		return inputName(getFrame(), object, objectType);
	}
}
