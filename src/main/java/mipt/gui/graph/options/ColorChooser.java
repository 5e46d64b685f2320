/*
 * Colour swatch that opens a modal JColorChooser dialog when clicked and takes the picked colour
 * when the user confirms. The dialog is built on the first click and reused afterwards. Its OK
 * button calls actionPerformed here, which stores the colour and repaints the swatch. The enabled
 * flag only decides whether a click opens the dialog.
 */
package mipt.gui.graph.options;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ColorChooser extends JPanel implements MouseListener,ActionListener {
    /**
     * Black until setColor is called.
     */
    private Color color = new Color(0.0f,0.0f,0.0f);
    private JPanel colorCell = new JPanel();
    private JColorChooser chooser;
    private JDialog chooserDialog;
    /**
     * Read only in mouseClicked; setEnabled below sets this flag without calling the Swing
     * superclass method.
     */
    private boolean enabled = true;
    public ColorChooser(String title) {
        this();
        setTitle(title);
    }
    public ColorChooser() {
        super(new BorderLayout());
        add(colorCell);
        colorCell.addMouseListener(this);
        colorCell.setBorder(BorderFactory.createEtchedBorder());
    }
    public void setTitle(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }
    public void mouseClicked(MouseEvent event) {
        if (enabled) {
            if (chooser==null) {
                chooser = new JColorChooser();
                // This panel is the OK listener and the cancel listener is null, so cancelling
                // keeps the old colour; the dialog is modal, so setVisible blocks until it closes.
                chooserDialog = JColorChooser.createDialog(this,"Color",true,chooser,this,null);
                // Hidden rather than disposed on close, so the same dialog can be shown again on
                // the next click.
                chooserDialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
            }
            // Preloads the current colour each time, so the dialog opens at it rather than at the
            // last value picked.
            chooser.setColor(getColor());
            chooserDialog.setVisible(true);
        }
    }
    /**
     * The remaining MouseListener methods are required by the interface and do nothing.
     */
    public void mousePressed(MouseEvent event) {
    }
    public void mouseReleased(MouseEvent event) {
    }
    public void mouseEntered(MouseEvent event) {
    }
    public void mouseExited(MouseEvent event) {
    }
    public Color getColor() {
        return color;
    }
    public void setColor(Color color) {
        this.color = color;
        // The swatch background is what shows the colour on screen.
        colorCell.setBackground(color);
    }
    public void setEnabled(boolean flag) {
        enabled = flag;
    }
    public void actionPerformed(ActionEvent ae) {
        // Runs only on OK, copying the dialog's current colour into the swatch.
        setColor(chooser.getColor());
    }
}
