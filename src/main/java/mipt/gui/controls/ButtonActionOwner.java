/*
 * Lets an Action hand its ButtonAction to ActionStore, which looks it up and performs it.
 */
package mipt.gui.controls;

public interface ButtonActionOwner
{
	ButtonAction getAction();
}
