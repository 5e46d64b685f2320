/*
 * Editor for the number of decimal places in axis labels. setDoubleFormat shows the size of a
 * given DoubleFormat in an integer field. getDoubleFormat builds a new
 * DoubleFormatter.Fractional9Format from that count, with its other two arguments fixed, so no
 * other setting of a format set here is kept.
 */
package mipt.gui.graph.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;
import mipt.gui.IntegerTextField;

public class DoubleFormatPanel extends JPanel {
    private JLabel titleLabel;
    private JLabel decimalLabel;
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;
    private IntegerTextField decimalTextField;
    public DoubleFormatPanel(String title) {
        super();
        decimalLabel = new JLabel(bundle.getString("Decimal count label"));
        decimalTextField = new IntegerTextField(0,100,true);
        setLayout(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.insets = new Insets(2,2,2,2);
        titleLabel = new JLabel(title);
        // The title is drawn at 1.25 times the default font size, like the other section titles.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize2D()*1.25f));
        constr.anchor = GridBagConstraints.WEST;
        constr.fill = GridBagConstraints.NONE;
        constr.gridx = 0;
        constr.gridy = 0;
        constr.weightx = 1.0f;
        constr.weighty = 0.0f;
        add(titleLabel,constr);
        // The separator spans both columns under the title.
        constr.gridy=1; constr.gridwidth=2;
        constr.fill = GridBagConstraints.BOTH;
        add(new JSeparator(),constr);
        constr.gridy = 2; constr.fill = GridBagConstraints.NONE; constr.gridwidth = 1;
        add(decimalLabel,constr);
        constr.fill = GridBagConstraints.HORIZONTAL;
        constr.gridx=1;
        add(decimalTextField,constr);
    }
    public DoubleFormat getDoubleFormat() {
        // Integer.parseInt throws NumberFormatException if the field is empty; for example, 3 in
        // the field gives new Fractional9Format(3, FRAC9_DIGITS, true).
        return new DoubleFormatter.Fractional9Format(Integer.parseInt(decimalTextField.getText()), DoubleFormatter.FRAC9_DIGITS, true);
    }
    public void setDoubleFormat(DoubleFormat doubleFormat) {
        // A null format leaves the field as it is.
        if (doubleFormat != null)
            decimalTextField.setIntegerValue(doubleFormat.getSize());
    }
    /**
     * Only the text field changes state; the labels stay as they are.
     */
    public void setEnabled(boolean isEnabled) {
        decimalTextField.setEnabled(isEnabled);
    }
}
