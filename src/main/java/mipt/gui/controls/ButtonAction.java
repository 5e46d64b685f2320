package mipt.gui.controls;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * Action that can also be performed without an event, e.g. by ActionStore.performButtonAction.
 */
public abstract class ButtonAction extends AbstractAction implements ButtonActionOwner
{
	public ButtonAction getAction()
	{
		return this;
	}

	public abstract void performAction();

	public void actionPerformed(ActionEvent e)
	{
		performAction();
	}

	/**
	 * The key code of the text's character at the index; a negative index gives the first letter
	 * or digit. 0 if there is none.
	 */
	public static int getMnemonic(String text, int mnemonicIndex)
	{
		// An index past the end, e.g. 5 in "Open", gives 0.
		if (text == null || mnemonicIndex >= text.length())
			return 0;
		if (mnemonicIndex < 0)
		{
			// mnemonicIndex is reused as the scan position.
			for (mnemonicIndex = 0; mnemonicIndex < text.length(); mnemonicIndex++)
				if (Character.isLetterOrDigit(text.charAt(mnemonicIndex)))
					break;
			if (mnemonicIndex == text.length())
				return 0;
		}
		// Upper case gives the key code, e.g. index 0 of "open" gives VK_O.
		return KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(text.charAt(mnemonicIndex)));
	}

	/**
	 * The first index in the text that gives the mnemonic, or -1.
	 */
	public static int getMnemonicIndex(String text, int mnemonic)
	{
		// Key codes are compared, so 'o' and 'O' both match VK_O.
		if (text != null && mnemonic != 0)
			for (int i = 0; i < text.length(); i++)
				if (getMnemonic(text, i) == mnemonic)
					return i;
		return -1;
	}
}
