package mipt.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * The text field which could process its input before a new symbol is printed
 */
public abstract class CheckingTextField extends JTextField {

/** The value indicating if there is a need to check before <code>getText()</code> */
private boolean checkInGet = false;

/** The value indicating if there is a need to check each input */
private boolean checkEach = false;
/** The value indicating if there is a need to fire action each time the check is OK */
private boolean fireEach = false;

/**
 * It is non-null exactly while fire-focus-on-action is on.
 */
protected ActionListener actionFocusAdapter; //The listener installed by {@link #setFireFocusOnAction(boolean)}

/** The value indicating whether the text has been changed since the last check */
protected boolean textChanged = false;

/**
 * Standard constructor
 */
public CheckingTextField() {
  super();
}

/**
 * Standard constructor
 */
public CheckingTextField(String text) {
  super(text);
}

/**
 * Standard constructor
 */
public CheckingTextField(String text, int columns) {
  super(text, columns);
}

/**
 * Standard constructor
 */
public CheckingTextField(CheckingDocument doc, String text, int columns) {
  super(doc, text, columns);
}

/**
 * Standard constructor
 */
public CheckingTextField(CheckingDocument model) {
  // Passing null text and 0 columns keeps the document's content and uses the default width.
  super(model, null, 0);
}

/**
 * This constructor allows to specify if every printed character
 * should be checked
 */
public CheckingTextField(boolean checkEach) {
  super();
  setCheckEachInput(checkEach);
}

/**
 * This constructor allows to specify if every printed
 * character should be checked
 */
public CheckingTextField(String text, boolean checkEach) {
  super(text);
  setCheckEachInput(checkEach);
}

/**
 * This constructor allows to specify if every printed
 * character should be checked
 */
public CheckingTextField(String text, int columns, boolean checkEach) {
  super(text, columns);
  setCheckEachInput(checkEach);
}

/**
 * This constructor allows to specify if every printed
 * character should be checked
 */
public CheckingTextField(CheckingDocument doc, boolean checkEach) {
  this(doc);
  setCheckEachInput(checkEach);
}

/**
 * This constructor allows to specify if every printed
 * character should be checked
 */
public CheckingTextField(CheckingDocument doc, String text, int columns, boolean checkEach) {
  super(doc, text, columns);
  setCheckEachInput(checkEach);
}

/**
 * Creates a specific (checking) doucument
 */
protected CheckingDocument createCheckingModel() {
  return new CheckingDocument(this);
}

/**
 * Constructs checking document for {@link CheckingTextField}
 */
public static class CheckingDocument extends PlainDocument {
	
	private static final long serialVersionUID = -1819324145033275636L;
	final CheckingTextField textField;
	/**
	 * True only during replace(), which checks the whole replace once, so the removal and the
	 * insert inside it skip the check.
	 */
	private boolean removeIsNotLastEdit;
	
	public CheckingDocument(CheckingTextField textField) {
		this.textField = textField;
		removeIsNotLastEdit = false;
	}

	public void insertString(int offs, String str, AttributeSet atr) throws BadLocationException {
		// A null insert is ignored, as PlainDocument does.
		if(str == null) return;
		if(removeIsNotLastEdit) { //Called from <code>replace()</code>
			super.insertString(offs, str, atr);
			return;
		}
		if(textField.isCheckEachInput()) {
			String proposedResult = null;
			if(getLength() == 0) {
				proposedResult = str;
			} else {
				// The field is checked on the text the edit would produce, so an invalid edit is
				// rejected before the document changes.
				StringBuffer currBuf = new StringBuffer(getText(0, getLength()));
				currBuf.insert(offs, str);
				proposedResult = currBuf.toString();
			}
			// A rejected input is dropped without a beep or exception; the document stays
			// unchanged.
			if(!textField.updateValueInternal(proposedResult)) return;
		} else {
			textField.textChanged = true;
		}
		super.insertString(offs, str, atr);
	}
	
	public void remove(int offs, int len) throws BadLocationException {
		if(removeIsNotLastEdit) { //Called from <code>replace()</code>
			super.remove(offs, len);
			return;
		}
		if(textField.isCheckEachInput()) {
			int newLength = getLength();
			String currText = getText(0, newLength);
			// Removing the whole text proposes an empty string, which updateValue must be able to
			// accept or reject.
			String proposedResult = "";
			int pos = offs+len;
			//There are non-deleted elements at both sides
			if(offs > 0 && pos < newLength) {
				proposedResult =
					new StringBuffer(
						currText.substring(0, offs)
					).append(currText.substring(pos)).toString();
			} else 
			//Only the right part is not deleted
			if(pos < newLength) {
				proposedResult = currText.substring(pos);
			} else 
			if(offs > 0) {
				proposedResult = currText.substring(0, offs);
			}
			if(!textField.updateValueInternal(proposedResult)) return;
		} else {
			textField.textChanged = true;
		}
		super.remove(offs, len);
	}
	
	public void replace(int offset, int length, java.lang.String text, javax.swing.text.AttributeSet attrs) throws javax.swing.text.BadLocationException {
		// Checked on the text the whole replace would produce, before anything is removed
		if(textField.isCheckEachInput()) {
			StringBuffer currBuf = new StringBuffer(getText(0, getLength()));
			currBuf.replace(offset, offset + length, text == null? "" : text);
			if(!textField.updateValueInternal(currBuf.toString())) return;
		} else {
			textField.textChanged = true;
		}
		removeIsNotLastEdit = true; //To avoid double call of updateValueInternal()
		// The flag is reset only if super.replace returns normally; an exception leaves it set and
		// later removals go unchecked.
		super.replace(offset, length, text, attrs);
		removeIsNotLastEdit = false;
	}

}// CheckingDocument

/**
 * Makes a beep.
 */
protected void beep() {
  getToolkit().beep();
}

/** Sets to check when <code>getText()</code> is called */
public void setCheckInGet(boolean checkInGet) {
  this.checkInGet = checkInGet;
  // Marking the text changed makes the next getText() run a check even if nothing was typed.
  if(checkInGet)
    textChanged = true;
}//setCheckInGet(boolean)
/** Returns whether the check is made when <code>getText()</code> is called */
public final boolean isCheckInGet() {
  return checkInGet;
}

/** Sets the checking on/off for (almost) every keyboard input */
public void setCheckEachInput(boolean checkEach) {
  this.checkEach = checkEach;
  // Firing on each input needs checking on each input, so turning checking off also turns firing
  // off.
  if(!checkEach) setFireEachInput(false);
}//setCheckEachInput(boolean)
/** Returns whether (almost) every keyboard input is checked */
public final boolean isCheckEachInput() {
  return checkEach;
}

/** Sets the firing on each input characters */
public void setFireEachInput(boolean value) {
  fireEach = value;
  // Turning firing on also enables checking; the two setters stay consistent without looping.
  if(value) setCheckEachInput(true);
}//setFireEachInput(boolean)
/** Returns whether an action is fired on each successfully checked input */
public final boolean isFireEachInput() {
  return fireEach;
}

/**
 * Determines if an action event makes the field process
 * focus lost and focus gained events
 */
public final boolean isFireFocusOnAction() {
  if(actionFocusAdapter != null) return true;
  return false;
}

/**
 * If true, an action (e.g. pressing Enter) makes the field
 * process focus lost and focus gained events
 */
public void setFireFocusOnAction(boolean fireFocusLost) {
  // Enabling it twice adds a second listener, and only the last one is removed when disabling.
  if(fireFocusLost) {
    actionFocusAdapter = new ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        Component comp = (Component)evt.getSource();
        // Simulated focus lost then gained lets focus-based validation run when Enter is pressed
        // without the field losing focus.
        processFocusEvent( new FocusEvent(comp, FocusEvent.FOCUS_LOST) );
        processFocusEvent( new FocusEvent(comp, FocusEvent.FOCUS_GAINED) );
      }
    };
    addActionListener(actionFocusAdapter);
  } else {
    if(actionFocusAdapter == null) return;
    removeActionListener(actionFocusAdapter);
    actionFocusAdapter = null;
  }
}//setFireFocusOnAction(fireFocusLost)

/** Replaces default Document with <code>CheckingTextField.CheckingDocument</code> */
public void setDocument(Document doc) {
  // Any other document is replaced, so the field always uses a CheckingDocument.
  if( doc instanceof CheckingDocument ) {
    super.setDocument(doc);
  } else {
    // JTextField's constructor calls setDocument, so this also runs before subclass fields are
    // initialised.
    super.setDocument( createCheckingModel() );
  }
  //If there were an annoncement before, it should be applied now
  setCheckInGet(checkInGet);
}//setDocument(doc)

private boolean updateValueInternal(String proposedResult) {
	boolean result = updateValue(proposedResult);
	if(fireEach && result) {
		// The checked text becomes the action command so listeners receive the proposed value.
		setActionCommand(proposedResult);
		fireActionPerformed();
	}
	return result;
}

/**
 * Constructing abstract classes allows to call this method from the {@link CheckingDocument}
 * and from the subclass of {@link CheckingTextField}
 */
protected abstract boolean updateValue(String proposedResult);

/**
 * Updates the value from the text if it was changed since the last check
 */
protected void updateValueIfNeeded() {
  if(textChanged) {
    // super.getText() skips this class's override, which would call back here.
    updateValue( super.getText() );
    // The flag is cleared even when updateValue rejects the text, so it is not checked again until
    // the next edit.
    textChanged = false;
  }
}

/**
 * Returns the text contained in this <code>CheckingTextField</code>
 */
public String getText() {
  updateValueIfNeeded();
  return super.getText();
}

}
