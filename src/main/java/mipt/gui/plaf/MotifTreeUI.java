/*
 * Replaces the Motif tree UI's default cell editor and renderer with DefaultTreeEditor and
 * DefaultTreeRenderer. The static createUI serves as the Swing factory for it.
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

/*Класс, содержащий нужные методы для настройки стилей из под Motif - Look and Feel */

class MotifTreeUI extends com.sun.java.swing.plaf.motif.MotifTreeUI
{
    /**
     * The editor gets the current renderer only when it is a DefaultTreeCellRenderer, and null
     * otherwise. The cast to Tree fails with ClassCastException on any other JTree.
     */
    protected TreeCellEditor createDefaultCellEditor()
    {
        DefaultTreeCellRenderer renderer = null;
        if(currentCellRenderer != null && currentCellRenderer instanceof DefaultTreeCellRenderer)
            renderer = (DefaultTreeCellRenderer)currentCellRenderer;
        
        return new DefaultTreeEditor((Tree)tree, renderer);
    }
    
    /**
     * Widened to public here, while the Metal and Windows versions keep it protected.
     */
    public TreeCellRenderer createDefaultCellRenderer()
    {
        return new DefaultTreeRenderer();
    }  
  
    public static ComponentUI createUI(JComponent c)
    {
        return new MotifTreeUI();
    }
}
