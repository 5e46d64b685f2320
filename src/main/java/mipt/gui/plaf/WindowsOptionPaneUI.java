package mipt.gui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import mipt.gui.OptionPane;

/*Класс, содержащий нужные методы для настройки стилей из под Windows - Look and Feel */

public class WindowsOptionPaneUI extends com.sun.java.swing.plaf.windows.WindowsOptionPaneUI
{
    public static ComponentUI createUI(JComponent x)
    {
        return new WindowsOptionPaneUI();
    }
    
    /**
     * An OptionPane supplies its own buttons; other panes get the Windows defaults.
     */
    protected Object[] getButtons()
    {
        if(optionPane instanceof OptionPane)
            return OptionPane.getButtons((OptionPane)optionPane);
        
        return super.getButtons();
    }
}
