/*
 * Replaces the Windows tree UI's default cell editor and renderer with DefaultTreeEditor and
 * DefaultTreeRenderer. The static createUI is the Swing factory.
 */
package mipt.gui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

import mipt.gui.choice.DefaultTreeEditor;
import mipt.gui.choice.DefaultTreeRenderer;
import mipt.gui.choice.Tree;

class WindowsTreeUI extends com.sun.java.swing.plaf.windows.WindowsTreeUI
{    
    /**
     * The current renderer is passed on only if it is a DefaultTreeCellRenderer, otherwise null.
     * The tree must be a Tree or the cast throws.
     */
    protected TreeCellEditor createDefaultCellEditor()
    {
        DefaultTreeCellRenderer renderer = null;
        if(currentCellRenderer != null && currentCellRenderer instanceof DefaultTreeCellRenderer)
            renderer = (DefaultTreeCellRenderer)currentCellRenderer;
        
        return new DefaultTreeEditor((Tree)tree, renderer);
    }
    
    protected TreeCellRenderer createDefaultCellRenderer()
    {
        return new DefaultTreeRenderer();
    }  
  
    public static ComponentUI createUI(JComponent c)
    {
        return new WindowsTreeUI();
    }
}
