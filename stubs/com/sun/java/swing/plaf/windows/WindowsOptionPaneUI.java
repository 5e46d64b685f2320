// Stand-in for the JDK's Windows look-and-feel class, which exists on Windows JDKs only:
// the basic option pane UI, so that mipt.gui.plaf.WindowsOptionPaneUI compiles and runs elsewhere.
package com.sun.java.swing.plaf.windows;

public class WindowsOptionPaneUI extends javax.swing.plaf.basic.BasicOptionPaneUI
{
}
