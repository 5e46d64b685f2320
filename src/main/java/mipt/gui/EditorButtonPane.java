package mipt.gui;

import javax.swing.JButton;

/**
 * This pane contains editor buttons, e.g. OK, Apply and Cancel.
 *
 */
public class EditorButtonPane extends ButtonPane {

	/** 
	 * The pane contains only Close button. 
	 */
	public final static int CLOSE_ONLY = 10;

	/** 
	 * The pane contains Close button and Edit button. 
	 */
	public final static int EDIT_CLOSE = 11;

	/**
	 * The pane contains OK_CANCEL_APPLY types of buttons.
	 */
	public final static int OK_CANCEL_APPLY = 12;

	/** 
	 * The pane contains Create and Delete buttons. 
	 */
	public final static int CREATE_DELETE = 14;

	/**
	 * Creates the pane of the default type.
	 */
	public EditorButtonPane() {

	}

	/**
	 * Creates the pane of the specified type.
	 */
	public EditorButtonPane(int paneType) {

		super(paneType);
	}

	/**
	 * Creates the pane with the buttons.
	 */
	public EditorButtonPane(boolean viewOnlyMode) {

		this(viewOnlyMode ? EDIT_CLOSE : OK_CANCEL_APPLY);
	}

	public final String getSaveButtonType() {

		// Only the three-button OK, Cancel, Apply layout has an Apply button acting as the save
		// button.
		return (getComponentCount() == 3) ? "Apply" : "OK";
	}

	/**
	 * Inquires whether the save button ("Apply" or "OK") is enabled.
	 */
	public final boolean isChanged() {

		JButton button = getButton(getSaveButtonType());
		if (button == null)
			return false;

		return button.isEnabled();
	}

	/**
	 * Sets whether the save button ("Apply" or "OK") is enabled.
	 */
	public void setChanged(boolean isChanged) {

		JButton button = getButton(getSaveButtonType());
		if (button != null)
			button.setEnabled(isChanged);
	}

	/**
	 * Sets type of pane, e.g. OK-Cancel-Apply or Edit-Close mode.
	 * Under Edit-Close mode the 'Apply' button is not shown.
	 */
	public void setType(int paneType) {

		if (paneType == this.paneType)
			return;

		this.paneType = paneType;
		removeAll();

		switch (paneType) {
			// Falls through on purpose: Apply is added, then Cancel and OK as in type 3.
			case OK_CANCEL_APPLY :
				add(newButton("Apply"), 2, 1);
			case 3 :
				add(newButton("Cancel"), 1, 0);
				add(newButton("OK"), 0, -1);
				break;

			// Falls through on purpose so Edit-Close also gets the Close button.
			case EDIT_CLOSE :
				add(newButton("Edit"), 1, 1);
			case CLOSE_ONLY :
				add(newButton("Close"), 0, -1);
				break;
				
			case CREATE_DELETE :
				add(newButton("Create"), 0, -1);
				add(newButton("Delete"), 1, 1);
				break;
				
			default :
				throw new IllegalArgumentException("This type is not supported by EditorButtonPane");
		}

		// The save button starts disabled until setChanged marks an edit.
		setChanged(false);
	}
}
