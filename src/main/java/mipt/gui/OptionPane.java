package mipt.gui;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * <code>JOptionPane</code> whose buttons are named by the keys of UIConst and
 * read in the current locale; the dialogs return the key of the button pressed.
 */
public class OptionPane extends JOptionPane implements UIConst
{

private OptionPane(Object message, int messageType, int optionType)
{
	// The labels are the translated keys, in the order getKeys gives.
	this(message, messageType, optionType, getLabels(optionType));
}

/**
 * The first button is the default one.
 */
private OptionPane(Object message, int messageType, int optionType, Object[] labels)
{
	// labels[0] is the initial value, so the first button gets the initial focus.
	super(message, messageType, optionType, null, labels, labels[0]);
}

/**
 * The keys of the buttons that the option type gives, in their order.
 */
protected static String[] getKeys(int optionType)
{
	// getChosenKey maps a button index back to a key from this list, so the order must match the
	// buttons.
	switch(optionType)
	{
	case YES_NO_OPTION:
		return new String[] {YES, NO};
	case YES_NO_CANCEL_OPTION:
		return new String[] {YES, NO, CANCEL};
	case OK_CANCEL_OPTION:
		return new String[] {OK, CANCEL};
	default:
		// DEFAULT_OPTION, and any type not listed, gives a single OK button.
		return new String[] {OK};
	}
}

protected static Object[] getLabels(int optionType)
{
	// getKeys builds a new array on each call, so translating it in place leaves no shared state.
	String[] labels = getKeys(optionType);
	for(int i = 0; i < labels.length; i++)
		labels[i] = UIUtils.getResource().getString(labels[i]);
	return labels;
}

/**
 * The buttons for the pane's look and feel.
 */
public static Object[] getButtons(OptionPane pane)
{
	// Panes built here always have options; the fallback is for panes without them.
	return pane.getOptions() != null ? pane.getOptions() : getLabels(pane.getOptionType());
}

protected static String getTitle(int messageType)
{
	switch(messageType)
	{
	case ERROR_MESSAGE:
		return UIUtils.getResource().getString("Error");
	case WARNING_MESSAGE:
		return UIUtils.getResource().getString("Warning");
	case QUESTION_MESSAGE:
		return UIUtils.getResource().getString("Question");
	default:
		return UIUtils.getResource().getString("Inform");
	}
}

/**
 * The index of the button pressed, or CLOSED_OPTION if none was.
 */
private int getChosenIndex()
{
	Object[] options = getOptions();
	// getValue holds the pressed label. Closing the dialog leaves a value equal to no label.
	for(int i = 0; i < options.length; i++)
		if(options[i].equals(getValue()))
			return i;
	return CLOSED_OPTION;
}

/**
 * The key of the button pressed, or null if none was.
 */
private String getChosenKey()
{
	int i = getChosenIndex();
	// This relies on the options being in getKeys order.
	return i < 0 ? null : getKeys(getOptionType())[i];
}

/**
 * Shows the pane in a modal dialog that is titled by the message type, waits till it is closed
 * and disposes it.
 */
private void showDialog(Component parent)
{
	JDialog dialog = createDialog(parent, getTitle(getMessageType()));
	dialog.setVisible(true);
	// The modal dialog has returned by now, so it can be disposed.
	dialog.dispose();
}

/**
 * A question if there is a choice, a message for DEFAULT_OPTION.
 */
public static String show(Component parent, Object message, int optionType)
{
	return show(parent, message, optionType, optionType == DEFAULT_OPTION ? INFORMATION_MESSAGE : QUESTION_MESSAGE);
}

/**
 * Returns the key of the button pressed, e.g. YES, or null if the dialog was closed.
 */
public static String show(Component parent, Object message, int optionType, int messageType)
{
	OptionPane pane = new OptionPane(message, messageType, optionType);
	pane.showDialog(parent);
	return pane.getChosenKey();
}

/**
 * Returns the index of the button pressed (YES_OPTION, NO_OPTION, CANCEL_OPTION), or CLOSED_OPTION.
 */
public static int option(Component parent, Object message, int optionType)
{
	OptionPane pane = new OptionPane(message, optionType == DEFAULT_OPTION ? INFORMATION_MESSAGE : QUESTION_MESSAGE, optionType);
	pane.showDialog(parent);
	return pane.getChosenIndex();
}

/**
 * Returns the text entered, or null if the input was canceled.
 */
public static String input(Component parent, Object message, String initialValue)
{
	OptionPane pane = new OptionPane(message, QUESTION_MESSAGE, OK_CANCEL_OPTION);
	pane.setWantsInput(true);
	pane.setInitialSelectionValue(initialValue);
	pane.showDialog(parent);
	Object value = pane.getInputValue();
	// Any button but OK, or an input value that was never set, gives null.
	return pane.getChosenIndex() != OK_OPTION || value == UNINITIALIZED_VALUE ? null : (String)value;
}
}
