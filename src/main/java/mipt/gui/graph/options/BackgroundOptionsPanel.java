/*
 * Panel that shows a title label next to a ColorChooser and passes the background colour straight
 * to and from that chooser.
 */
package mipt.gui.graph.options;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class BackgroundOptionsPanel extends JPanel {
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;
    private ColorChooser colorChooser = new ColorChooser();
    public BackgroundOptionsPanel() {
        super();
        setLayout(new GridBagLayout());
        JLabel titleLabel = new JLabel(bundle.getString("Background editor title"));
        GridBagConstraints constr = new GridBagConstraints();
        colorChooser.setBounds(0,0,100,30);
        constr.fill = GridBagConstraints.BOTH;
        constr.gridx = 0;
        constr.gridy = 0;
        constr.weightx = 1.0f;
        constr.weighty = 0.0f;
        // A 10-pixel right inset keeps a gap between the colour swatch and the panel edge.
        constr.insets = new Insets(2,2,2,10);
        constr.anchor = GridBagConstraints.WEST;
        add(titleLabel);
        constr.gridx = 1;
        constr.weighty = 1;
        constr.weighty = 1.0f;
        // The chooser gets the horizontal stretch (weightx 1) and fills its cell.
        add(colorChooser,constr);
        // Enabling lets a click on the swatch open the colour dialog.
        colorChooser.setEnabled(true);
    }
    public Color getBackgroundColor() {
        return colorChooser.getColor();
    }
    public void setBackgroundColor(Color c) {
        colorChooser.setColor(c);
    }
}
