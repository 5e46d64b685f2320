package mipt.gui;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The button panel containing "Add" or "Create" and "Remove" or "Delete" buttons
 * and, optionally, "Edit" button in middle position
 */
public class AddRemoveButtonPane extends ButtonPane{

/** Constant used in the setter-method {@link #setType(int)} */
public static final int
CREATE_DELETE = 14, //To create and to delete neighbour elements of a list
ADD_REMOVE = 15; //To add and to remove elements of a list

/** Constant used in the setter-method {@link #setType(int)} */
public static final int
CREATE_EDIT_DELETE = 24,
ADD_EDIT_REMOVE = 25;

/** The list of names of buttons which should be enabled by selection of element(s) in the container */
protected String
enableableButtons[] = {"Remove", "Delete", "Edit"};

/** Creates an instance of <code>AddRemoveButtonPane</code> */
public AddRemoveButtonPane() {}

/** Creates an instance of <code>AddRemoveButtonPane</code> with specific set of buttons. */
public AddRemoveButtonPane(int type) {
  super(type);
}

/** For the list of constants,
see {@link #CREATE_DELETE}, {@link #ADD_REMOVE}, {@link #CREATE_EDIT_DELETE}, {@link #ADD_EDIT_REMOVE}.
*/
public void setType(int type) {
  // Rebuilding is skipped when the type is unchanged, so calling setType twice keeps the existing
  // buttons and their listeners.
  if(type == paneType) return;
  paneType = type;
  removeAll();
  boolean middleEdit = //if there should be the "Edit" button
    type == CREATE_EDIT_DELETE || type == ADD_EDIT_REMOVE;
  // Positions are 0, 1, 2 even without "Edit", so the grid leaves an empty column 1 between "Add"
  // and "Remove".
  add(newAddButton(type), 0, -1);
  if(middleEdit)
    add(newButton("Edit"), 1, 0);
  add(newRemoveButton(type), 2, 1);
}

/** Creates a new "Add" or "Create" button
(used instead of {@link #newButton(String)}("Add") in subclasses) */
protected JButton newAddButton(int type) {
  return
    newButton(type==CREATE_DELETE || type==CREATE_EDIT_DELETE?"Create":"Add");
}

/** Creates a new "Remove" or "Delete" button
(used instead of {@link #newButton(String)}("Remove") in subclasses) */
protected JButton newRemoveButton(int type) {
  return
    newButton(type==CREATE_DELETE || type==CREATE_EDIT_DELETE?"Delete":"Remove");
}

/** Creates a ListSelectionListener for enabling/disabling necessary buttons */
public ListSelectionListener initSelectionListener() {
  return
    new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent evt) {
        // Only the final event of a selection gesture is acted on, so buttons are not toggled
        // repeatedly while dragging.
        if(evt.getValueIsAdjusting()) return;
        // The event carries the changed range, so the current selection is asked from its source:
        // a selection model, or a JList that passes on its model's events.
        Object source = evt.getSource();
        setSomethingSelected(source instanceof JList ? !((JList)source).isSelectionEmpty()
          : !((ListSelectionModel)source).isSelectionEmpty());
      }
    }
  ;
}

/**
 * Enables or disables every button listed in enableableButtons; names with no button in this pane
 * are skipped.
 */
public void setSomethingSelected(boolean selected) {
  for(int i = 0; i < enableableButtons.length; i++)
    enableButton(enableableButtons[i], selected);
}

protected void enableButton(String button, boolean enabled) {
  JButton butt = getButton(button);
  if(butt != null) butt.setEnabled(enabled);
}

}
