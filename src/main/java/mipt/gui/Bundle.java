package mipt.gui;

/**
 * <code>ListResourceBundle</code> for the English language, the base of every locale:
 * names of processed Swing buttons and some messages, by the keys of Bundle_ru.
 */
public class Bundle extends mipt.common.Bundle_en {

  /**
   * Other locale bundles translate the values under these same keys. A key found in no bundle
   * makes getString throw MissingResourceException.
   */
  protected Object[][] initContents() {
    return new Object[][] {
      {"No", "No"},
      {"Yes", "Yes"},
      {"Cancel", "Cancel"},
      {"OK", "OK"},
      {"Apply", "Apply"},
      {"NoToAll", "No to all"},
      {"YesToAll", "Yes to all"},
      {"Inform", "Message"},
      {"Warning", "Warning"},
      {"Error", "Error"},
      {"Confirm", "Confirm"},
      {"Question", "Question"},
      {"InputName", "Enter name"},
      {"SaveChanges?", "Save changes?"},
      {"ReallyDelete", "Do you really want to delete"},
      {"ReallyRewrite?", "Do you really want to overwrite it?"},
      {"Close", "Close"},
      {"Edit", "Edit"},
      {"Create", "Create"},
      {"Delete", "Delete"},
      {"Add", "Add"},
      {"Remove", "Remove"}
    };
  }

}
