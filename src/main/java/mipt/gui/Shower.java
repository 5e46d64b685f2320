/*
 * Declares showing and hiding of a ComponentOwner, such as LabeledPanel.
 */
package mipt.gui;

public interface Shower
{
void hide(ComponentOwner o);
void show(ComponentOwner o);
}
