/*
 * Draws toolbar separators as a two-pixel groove in fixed gray and white. The groove is centred
 * across the separator's thickness and runs its full length, picking the axis from the
 * orientation.
 */
package mipt.gui.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicToolBarSeparatorUI;

public class ToolBarSeparatorUI extends BasicToolBarSeparatorUI
{
    public static ComponentUI createUI(JComponent x)
    {
        // Registered for its separators by ToolBar.updateUI, so every separator gets this look.
        return new ToolBarSeparatorUI();
    }
    
    /**
     * The gray and white set here overwrite whatever colours super.installDefaults took from the
     * look and feel.
     */
    protected void installDefaults(JSeparator s)
    {
        super.installDefaults(s);
        
        shadow = Color.gray;
        highlight = Color.white;
    }
    
    /**
     * Example: a vertical separator 10 wide and 20 high gives w=2, h=20, x=(10-2)/2=4, y=0. Odd
     * spare space rounds the groove toward the top or left. The cast requires a
     * JToolBar.Separator.
     */
    public void paint(Graphics g, JComponent c)
    {
        Dimension s = c.getSize();
        int w, h, x, y;
        if(((JToolBar.Separator)c).getOrientation() == JSeparator.VERTICAL)
        {
            w = 2;
            h = s.height;
            x = (s.width - w) / 2;
            y = 0;
        }
        else
        {
            w = s.width;
            h = 2;
            x = 0;
            y = (s.height - h) / 2;
        }
        
        BasicGraphicsUtils.drawGroove(g, x, y, w, h, shadow, highlight);
    }
}
