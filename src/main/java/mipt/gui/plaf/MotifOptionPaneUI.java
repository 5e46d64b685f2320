package mipt.gui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import mipt.gui.OptionPane;

/*Класс, содержащий нужные методы для настройки стилей из под Motif - Look and Feel */

public class MotifOptionPaneUI extends com.sun.java.swing.plaf.motif.MotifOptionPaneUI
{
    public static ComponentUI createUI(JComponent x)
    {
        return new MotifOptionPaneUI();
    }
    
    /**
     * Buttons come from OptionPane when the pane is one; otherwise the Motif defaults are kept.
     */
    protected Object[] getButtons()
    {
        if(optionPane instanceof OptionPane)
            return OptionPane.getButtons((OptionPane)optionPane);
        
        return super.getButtons();
    }
}
