/*
 * Declares no members of its own, so it behaves exactly like Bundle.
 */
package mipt.gui;

public class Bundle_en extends Bundle {
  
}
