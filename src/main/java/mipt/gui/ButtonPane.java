package mipt.gui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The button panel which can contain one or several buttons oriented vertically or horizontally
 */
public class ButtonPane 
extends JPanel implements UIConst {

//********************Types of a panel of buttons
/** Constant used in the setter-method {@link #setType(int)} */
public static final int
YES_NO = 0, //To use in dialogs like "Save changes?"
YES_NO_CANCEL = 1, //To process "Yes", "No", "Cancel" in dialogs like "Save changes?"
OK_ONLY = 2, //To use in dialogs to process possible errors
OK_CANCEL = 3, //To provide confirmations
YES_YESALL_NO_CANCEL = 4, //To confirm several actions automatically
YES_YESALL_NO_NOALL_CANCEL = YES_YESALL_NO_CANCEL + 1; //To confirm several actions automatically

/** The type of <code>this</code> button pane */
protected int paneType = -1;
/**
 * Required because JPanel is Serializable; change it only when the serialized form should become
 * incompatible.
 */
private static final long serialVersionUID = -1323734608140378050L;


public static class Button extends JButton {
	
	public Button(String name) {
		super(name);
	}
	
	public Button( Icon icon ) {
		super(icon);
	}
	
	public Button(String name, Icon icon) {
		super(name, icon);
	}
	
	/**
	 * Notifies all listeners that have registered interest for
	 * notification on this event type.
	 */
	public void fireActionPerformed() {
		// Lets code trigger this button's listeners directly, with the button's action command,
		// without a user click.
		fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
	}
	
}

/**
 * Button width defaults to 100 pixels and is applied through internal padding, not a fixed size.
 */
private int
buttonWidth = 100,
buttonAlignment = FILL;
private Insets insets = new Insets(10, 10, 10, 10);
private boolean vertical = false;
/** Values for {@link #setButtonAlignment(int)} */
public static int FILL = 0, NO_FILL_EDGE1 = 1, NO_FILL_CENTER = 2, NO_FILL_EDGE2 = 3;


public ButtonPane() {
	// The pane relies on GridBagLayout everywhere; setLayout ignores any other manager.
	super(new GridBagLayout());
}

public ButtonPane(int type) {
	this();
	// Fixes the button set at construction; a subclass setType override runs here before the
	// subclass's own fields are initialised.
	setType(type);
}

/**
 * Adds new button to <code>this</code> pane
 * at the given position and edge for layout
 * @param pos - the logicly desired position of the button
 * in the vector of buttons
 * @param ext - the place of the button in the pane; values: -1, 0, 1 like
 * 1. <i>-1</i> means that the button is the first one;
 * 2. <i>0</i> means that the button is in the middle of the pane;
 * 3. <i>1</i> means that the button is the last one;
 */
public void add(Component button, int pos, int ext) {
	add( button, new GridBagConstraints(), pos, ext );
}

/** The method is used instead of method with the same name with less parameters */
protected void add(Component button, GridBagConstraints con, int pos, int ext) {
	// With weight 1 on each axis the buttons share extra space, which is what FILL alignment
	// needs.
	con.weightx = 1;
	con.weighty = 1;
	Insets ins = con.insets;
	if( isVertical() ) {
		if( getButtonAlignment() == NO_FILL_EDGE1 && ext > 0 ) {
			con.anchor = GridBagConstraints.NORTH;
		} else
		if( getButtonAlignment() == NO_FILL_EDGE2 && ext < 0 ) {
			con.anchor = GridBagConstraints.SOUTH;
		} else
		if( getButtonAlignment() != FILL ) {
			con.weighty = 0;
		}
		con.gridx = 0;
		con.gridy = pos;
		ins.left = insets.left;
		ins.right = insets.right;
		//If the ext is negative, the top insets is the insets.top, otherwise is half of it;
		//two neighbouring halves give the full insets between buttons
		ins.top = ext < 0 ? insets.top : insets.top/2;
		ins.bottom = ext > 0 ? insets.bottom : insets.bottom/2;
	} else {//The following cases are for "setButtonAlignment(NO_FILL_EDGE.)"
		if( getButtonAlignment() == NO_FILL_EDGE1 && ext > 0 ) {
			con.anchor = GridBagConstraints.WEST;
		} else
		if( getButtonAlignment() == NO_FILL_EDGE2 && ext < 0 ) {
			con.anchor = GridBagConstraints.EAST;
		} else
		if( getButtonAlignment() != FILL ) {
			con.weightx = 0;
		}
		con.gridx = pos;
		con.gridy = 0;
		ins.left = ext < 0 ? insets.left : insets.left/2;
		ins.right = ext > 0 ? insets.right : insets.right/2;
		//The top and bottom are given simply as left and right in "vertical"-case
		ins.top = insets.top;
		ins.bottom = insets.bottom;
	}
	//Controls the possible width of the buttons
	con.ipadx = (buttonWidth-button.getPreferredSize().width)/2;
	con.ipadx = con.ipadx < 0 ? 0 : con.ipadx;
	addToGrid(button, con);
}

/**
 * Adds the button with the given con. By default, simply calls add( button, con )
 * but subclasses can modify this behaviour
 */
protected void addToGrid(Component button, GridBagConstraints con) {
	// Each call adds a new component; calling it again for a button already in the pane re-adds it
	// with the new constraints.
	add(button, con);
}

/** Adds new action listener to each button */
public void addActionListener(ActionListener listener) {
	// Every component is cast to JButton, so only buttons may be added to this pane.
	int ncomp = getComponentCount();
	for(int i = 0; i < ncomp; i++)
		((JButton)getComponent(i)).addActionListener(listener);
}

/**
 * Fires an action performed for the button with given <code>name</code>
 * using its parameters
 */
public void fireActionPerformed(String  name) {
	( (Button) getButton(name) ).fireActionPerformed();
}

/** Returns the button with the given name or null if there is none */
public JButton getButton(String name) {
	int ncomp = getComponentCount();
	for(int i = 0; i < ncomp; i++) {
		Component comp = getComponent(i);
		// Matches the untranslated resource key set by newButton, not the localized label; a
		// component without a name throws here.
		if(comp.getName().equals(name)) return (JButton)comp;
	}
	return null;
}

/**
 * Gets GridBagConstraints for a specified component that
 * participates in GridBagLayout
 */
public final GridBagConstraints getConstraints(Component constr) {
	return ((GridBagLayout)getLayout()).getConstraints(constr);
}

/**
 * Gets the type of <code>this</code> button pane.
 * Use the constants, see {@link #setType(int)}.
 * Returns -1 if the type was not set
 */
public final int getType() {
	return paneType;
}

/**
 * Static constructor of <code>JButton</code> with given <code>name</code>
 */
public static JButton newButton(String name) {
	// The visible label is localized, but name and action command stay the key, so lookups and
	// listeners work in any language.
	JButton result = new Button( UIUtils.getResource().getString(name) );
	result.setName(name);
	result.setActionCommand(name);
	return result;
}

/** Removes the action listener from each button. */
public void removeActionListener(ActionListener listener) {
	int ncomp = getComponentCount();
	for(int i = 0; i < ncomp; i++)
		((JButton)getComponent(i)).removeActionListener(listener);
}

/**
 * Sets default button width. Makes all buttons of equal size.
 * The width should be no less than that of the widest button
 * Default value is 100.
 * The method appropriates only when the value is more than button's own size
 * and {@link #getButtonAlignment()} is one of NO_FILL_XXX values
 */
public void setButtonWidth(int width) {
	buttonWidth =  width;
}
/**
 * Gives the width of buttons in <code>this</code>
 */
public final int getButtonWidth() {
	return buttonWidth;
}

/**
 * Sets default button alignment.
 * Values are NO_FILL_EDGE1, NO_FILL_CENTER, NO_FILL_EDGE2 or FILL.
 * Default value is FILL.
 * Values starting with "NO_FILL" disable aligning the buttons horizontally
 */
public void setButtonAlignment(int value) {
	buttonAlignment =  value;
}

/**
 * Gives the alignment of buttons in <code>this</code>.
 */
public final int getButtonAlignment() {
	return buttonAlignment;
}

/**
 * Sets default ButtonPane insets.
 * The action does not appropriate anything with already added buttons,
 * but the following buttons take into account the modified value
 */
public void setInsets(Insets insets) {
	this.insets =  insets;
}

/** Returns insets of buttons in the pane */
public final Insets getButtonInsets() {
	return insets;
}

public final void setLayout(LayoutManager layout) {
	// Any non-GridBagLayout manager, including null, is silently ignored, because add() depends on
	// GridBagConstraints.
	if( !(layout instanceof GridBagLayout) ) return;
	super.setLayout(layout);
}

/**
 * Resets the set of buttons using the pane.
 * For the list of constants,
 * see {@link #YES_NO}, {@link #YES_NO_CANCEL} etc
 */
public void setType(int type) {
	if(type == paneType) return;
	paneType = type;
	removeAll();
	//YES_YESALL_NO_CANCEL - is made for confirmation of different actions
	//Cases without "break" fall through on purpose
	switch(type) {
		case YES_NO_CANCEL:
		add( newButton("Cancel"), 2, 1 );
		case YES_NO:
		add( newButton("No"), 1, 0 );
		add( newButton("Yes"), 0, -1 ); break;
		case OK_CANCEL:
		add( newButton("Cancel"), 1, 0 );
		case OK_ONLY:
		add( newButton("OK"), 0, -1 ); break;
		case YES_YESALL_NO_CANCEL:
		add( newButton("Cancel"), 3, 1 );
		add( newButton("No"), 2, 0 );
		add( newButton("YesToAll"), 1, 0 );
		add( newButton("Yes"), 0, -1 ); break;
		case YES_YESALL_NO_NOALL_CANCEL:
		add( newButton("Cancel"), 4, 1 );
		add( newButton("NoToAll"), 3, 0 );
		add( newButton("No"), 2, 0 );
		add( newButton("YesToAll"), 1, 0 );
		add( newButton("Yes"), 0, -1 ); break;
	}//switch
}

/**
 * Sets the vertical/horizontal orientation: vertical or horizontal
 * Default value is horizontal.
 */
public void setVertical(boolean value) {
	vertical =  value;
}
/**
 * Defines if <code>this</code> is vertical
 * @return true if <code>this</code> is vertical; false otherwise
 */
public final boolean isVertical() {
	return vertical;
}

/**
 * Updates the button constraints using the set buttonAlignment
 */
public void updateConstraints() {
	// This is the index of the last button, one less than the count.
	int numButt = getComponentCount()-1;
	if(numButt <= 0) return; //nothing to update for an empty pane or a single button
	//To determine if the pane is horizontal or not: the first or the last button is off row 0 then
	boolean vertical = getConstraints( getComponent(numButt) ).gridy + getConstraints( getComponent(0) ).gridy > 0;
	// Re-adding moves a button to the end, so the buttons are taken before any is re-added
	Component[] comps = getComponents();
	for(int i = 0; i <= numButt; i++) {
		Component comp = comps[i];
		GridBagConstraints con = getConstraints(comp);
		//The place of the button in the pane, which decides its edge
		int pos = vertical?con.gridy : con.gridx;
		int ext = pos==0?-1 : (pos==numButt?1 : 0);
		// Reuses the button's stored constraints, so the current alignment and insets are applied
		// again at the same grid position.
		add(comp, con, pos, ext);
	} //for all comps in this
}

}
