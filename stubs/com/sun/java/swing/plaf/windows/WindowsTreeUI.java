// Stand-in for the JDK's Windows look-and-feel class, which exists on Windows JDKs only:
// the basic tree UI, so that mipt.gui.plaf.WindowsTreeUI compiles and runs elsewhere.
package com.sun.java.swing.plaf.windows;

/**
 * Empty, so trees get the basic look; the Windows class draws its own expand icons.
 */
public class WindowsTreeUI extends javax.swing.plaf.basic.BasicTreeUI
{
}
