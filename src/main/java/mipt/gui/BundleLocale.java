package mipt.gui;

import java.util.ResourceBundle;

/**
 * Gives the bundles of the user interface's locale.
 */
public class BundleLocale {

  public static ResourceBundle getBundle(String baseName) {
    // This uses the default locale. A missing bundle throws MissingResourceException.
    return ResourceBundle.getBundle(baseName);
  }

}
