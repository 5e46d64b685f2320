/*
 * Swing form that edits an axes description: an arrow style picked from four localized entries,
 * the arrow width and height as integers, and the axis line style through a nested LineStylePanel.
 * setAxes copies a SimpleAxes into the controls, and getAxes builds a new SimpleAxes from whatever
 * the controls hold. The combo box index serves as the arrow style number in both directions. All
 * label text comes from the shared bundle held by GraphPropertiesPanel.
 */
package mipt.gui.graph.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import mipt.gui.IntegerTextField;
import mipt.gui.graph.primitives.Axes;
import mipt.gui.graph.primitives.SimpleAxes;

public class AxesStylePanel extends JPanel {
    /**
     * Declared before the labels because field initializers run in textual order, and each label
     * below reads this field.
     */
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;
    private JLabel titleLabel = new JLabel(bundle.getString("Axes panel title"));
    private JLabel arrowTitleLabel = new JLabel(bundle.getString("Axes arrows title"));
    private JLabel lineTitleLabel = new JLabel(bundle.getString("Axes lines title"));

    private JLabel styleLabel = new JLabel(bundle.getString("Style label"));
    private JComboBox styleComboBox = new JComboBox();
    private JLabel widthLabel = new JLabel(bundle.getString("Width label"));
    private IntegerTextField widthTextField = new IntegerTextField(0, 100, true);
    private JLabel heightLabel = new JLabel(bundle.getString("Height label"));
    private IntegerTextField heightTextFiels = new IntegerTextField(0, 100, true);
    private LineStylePanel lineStylePanel = new LineStylePanel();
    public AxesStylePanel() {
        super(new GridBagLayout());
        // The panel title is drawn at 1.5 times the default font size, and the two section titles
        // at 1.25 times.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize2D()*1.5f));
        arrowTitleLabel.setFont(arrowTitleLabel.getFont().deriveFont(arrowTitleLabel.getFont().getSize2D()*1.25f));
        lineTitleLabel.setFont(lineTitleLabel.getFont().deriveFont(lineTitleLabel.getFont().getSize2D()*1.25f));
        GridBagConstraints constr = new GridBagConstraints();
        constr.insets = new Insets(2,2,2,2);
        // Insertion order matters: setAxes and getAxes treat the item index as the arrow style, so
        // "Arrow style 1" is style 0 and "Arrow style 4" is style 3.
        styleComboBox.addItem(bundle.getString("Arrow style 1"));
        styleComboBox.addItem(bundle.getString("Arrow style 2"));
        styleComboBox.addItem(bundle.getString("Arrow style 3"));
        styleComboBox.addItem(bundle.getString("Arrow style 4"));
        // Rows 0 and 1 hold the title and separator across four columns; columns 0 and 1 of rows 2
        // to 5 hold the arrow controls, each label anchored west and each input east.
        constr.gridx = 0; constr.gridy=0; constr.gridwidth=4;
        constr.anchor=GridBagConstraints.WEST;
        constr.fill = GridBagConstraints.HORIZONTAL;
        add(titleLabel,constr);
        constr.gridy=1;
        add(new JSeparator(),constr);
        constr.gridy=2; constr.gridwidth=2;
        add(arrowTitleLabel,constr);
        constr.gridx = 0; constr.gridy=3; constr.gridwidth=1;
        constr.fill = GridBagConstraints.NONE;
        add(styleLabel,constr);
        constr.gridx=1; constr.anchor = GridBagConstraints.EAST;
        constr.fill = GridBagConstraints.HORIZONTAL;
        add(styleComboBox,constr);
        constr.gridx=0;constr.gridy=4;constr.anchor=GridBagConstraints.WEST;  constr.fill = GridBagConstraints.NONE;
        add(widthLabel,constr);
        constr.gridx=1; constr.anchor = GridBagConstraints.EAST; constr.fill = GridBagConstraints.HORIZONTAL;
        add(widthTextField,constr);
        constr.gridx=0;constr.gridy=5;constr.anchor=GridBagConstraints.WEST; constr.fill = GridBagConstraints.NONE;
        add(heightLabel,constr);
        constr.gridx=1; constr.anchor = GridBagConstraints.EAST; constr.fill = GridBagConstraints.HORIZONTAL;
        add(heightTextFiels,constr);
        // Column 3 holds the line section; gridwidth is still 1 from row 3 on, and fill becomes
        // BOTH for the rest of the layout.
        constr.gridx = 3; constr.gridy=2; constr.fill=GridBagConstraints.BOTH;
        add(lineTitleLabel,constr);
        constr.insets = new Insets(0,0,0,0);
        // The nested line panel, with no padding, spans rows 3 to 5 beside the style, width and
        // height rows.
        constr.gridheight=3; constr.gridy=3;
        add(lineStylePanel,constr);
        lineStylePanel.setEnabled(true);
    }
    public void setAxes(Axes axes) {
        // Axes of any other type, or null, leave every control unchanged.
        if (axes instanceof SimpleAxes) {
            SimpleAxes sa = (SimpleAxes)axes;
            // JComboBox throws IllegalArgumentException if the arrow style is outside 0 to 3,
            // because only four items exist.
            styleComboBox.setSelectedIndex(sa.getArrowStyle());
            widthTextField.setText(String.valueOf(sa.getArrowWidth()));
            heightTextFiels.setText(String.valueOf(sa.getArrowHeight()));
            lineStylePanel.setLineStyle(sa.getLineStyle());
        }
    }
    public Axes getAxes() {
        // Integer.parseInt throws NumberFormatException when either field is empty or not a
        // number; the combo always has items, so the selected index starts at 0 rather than -1.
        return new SimpleAxes(
            lineStylePanel.getLineStyle(),
            styleComboBox.getSelectedIndex(),
            Integer.parseInt(widthTextField.getText()),
            Integer.parseInt(heightTextFiels.getText())
        );
    }
}
