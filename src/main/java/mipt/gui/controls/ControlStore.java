/*
 * Finds controls and buttons by name and updates a control to match an Action.
 */
package mipt.gui.controls;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.Action;

public interface ControlStore
{
	Component 		getControl(String name);
	AbstractButton 	getButton(String name);
	void 			updateControlByAction(Action action);
}
