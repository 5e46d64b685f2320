/*
 * Replaces the Metal tree UI's default cell editor and renderer with DefaultTreeEditor and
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

/*Класс, содержащий нужные методы для настройки стилей из под Metal - Look and Feel */

class MetalTreeUI extends javax.swing.plaf.metal.MetalTreeUI
{
    /**
     * Reuses the current renderer only when it is a DefaultTreeCellRenderer, and passes null
     * otherwise. The cast of tree to Tree means this UI only works on a Tree; any other JTree
     * fails with ClassCastException.
     */
    protected TreeCellEditor createDefaultCellEditor()
    {
        DefaultTreeCellRenderer renderer = null;
        if(currentCellRenderer != null && currentCellRenderer instanceof DefaultTreeCellRenderer)
            renderer = (DefaultTreeCellRenderer)currentCellRenderer;
        return new DefaultTreeEditor((Tree)tree, renderer);
    }
    
    /**
     * Each call returns a fresh DefaultTreeRenderer.
     */
    protected TreeCellRenderer createDefaultCellRenderer()
    {
        return new DefaultTreeRenderer();
    }    
  
    public static ComponentUI createUI(JComponent c)
    {
        return new MetalTreeUI();
    }
}
