package mipt.gui;

import java.awt.Component;

/**
 * The component which is able to return its owned other component
 */
public interface ComponentOwner {

/** Returns the component which <code>this</code> owner contains */
public Component getComponent();

}
