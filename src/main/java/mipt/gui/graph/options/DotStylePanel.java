/*
 * Editor for a plot marker: a shape combo filled from DotsCollection and drawn by Renderer, a size
 * field, a colour swatch and a fill box. getDot and setDot map between a dot and a combo position
 * through a newly built DotsCollection each time. They therefore need every DotsCollection to list
 * the same dot kinds in the same order as the one used to fill the combo. The size is kept square:
 * only the width is read, and both sides are written.
 */
package mipt.gui.graph.options;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import mipt.gui.IntegerTextField;
import mipt.gui.graph.plot.legend.Renderer;
import mipt.gui.graph.primitives.Dot;
import mipt.gui.graph.primitives.dots.DotPrototype;
import mipt.gui.graph.primitives.dots.DotsCollection;

public class DotStylePanel extends JPanel {
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;
    private JLabel styleLabel = new JLabel(bundle.getString("Dot style label"));
    private JComboBox styleCheckBox = new JComboBox();
    private JLabel sizeLabel = new JLabel(bundle.getString("Dot size label"));
    private IntegerTextField sizeTextfield = new IntegerTextField(0,20,true);
    private JLabel colorLabel = new JLabel(bundle.getString("Color chooser label"));
    private ColorChooser colorChooser = new ColorChooser();
    private JCheckBox fillCheckbox = new JCheckBox(bundle.getString("Fill box label"));
    public DotStylePanel(String title) {
        this();
        setPanelTitle(title);
    }
    public DotStylePanel() {
        super(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.insets = new Insets(2,2,2,2);
        // The combo items are DotPrototype objects, not strings, so the custom renderer draws
        // them.
        styleCheckBox.setRenderer(new Renderer());
        DotsCollection dc = new DotsCollection();
        for (int i=0; i<dc.getDotsCount(); ++i) {
            styleCheckBox.addItem(dc.getDot(i));
        }
        // Rows 0 and 1 are left free for the title and separator added by setPanelTitle; labels go
        // in column 0 (rows 2 to 4) and inputs in column 1 (rows 2 to 5).
        constr.gridx = 0;
        constr.gridy = 2;
        constr.anchor = GridBagConstraints.WEST;
        constr.fill =GridBagConstraints.NONE;
        add(styleLabel,constr);
        constr.gridy = 3;
        add(sizeLabel,constr);
        constr.gridy = 4;
        add(colorLabel,constr);
        constr.gridx = 1;constr.gridy=2;
        constr.anchor = GridBagConstraints.EAST;
        constr.fill = GridBagConstraints.HORIZONTAL;
        add(styleCheckBox,constr);
        constr.gridy = 3;
        add(sizeTextfield,constr);
        constr.gridy = 4;
        add(colorChooser,constr);
        constr.gridy = 5;
        add(fillCheckbox,constr);
         // A filler with weighty 1 in row 6 pushes the controls up.
         constr.gridy=6;
        constr.weighty = 1.0f;
       add(new JPanel(),constr);
        colorChooser.setEnabled(true);
    }
    /**
     * Places the title, at 1.25 times the default font size, in row 0 across all columns, with a
     * separator in row 1.
     */
    public void setPanelTitle(String title) {
        JLabel titleLabel = new JLabel(title);
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize2D()*1.25f));
        GridBagConstraints constr = new GridBagConstraints();
        constr.gridx = 0;
        constr.gridy = 0;
        constr.anchor = GridBagConstraints.WEST;
        constr.fill = GridBagConstraints.NONE;
        constr.gridwidth = GridBagConstraints.REMAINDER;
        constr.weightx = 1.0f;
        add(titleLabel,constr);
        constr.gridy=1;
        constr.fill = GridBagConstraints.BOTH;
        add(new JSeparator(),constr);
    }
    public DotPrototype getDot() {
        DotsCollection dc = new DotsCollection();
        // Looks up the prototype at the selected combo index in a newly built collection, then
        // sets its fill, colour and size.
        DotPrototype dot = dc.getDot(styleCheckBox.getSelectedIndex());
        dot.setStyle(fillCheckbox.isSelected(),colorChooser.getColor());
        // Both sides come from the one size field; for example, 5 gives a 5 by 5 dot.
        dot.size = new Dimension(sizeTextfield.getIntegerValue(),sizeTextfield.getIntegerValue());
        return dot;
    }
    public void setDot(DotPrototype dot) {
        if (dot!=null) {
            // Stays 0 when no collection entry has the same class, so an unknown dot kind selects
            // the first shape; if several match, the last match wins.
            int index = 0;
            DotsCollection dc = new DotsCollection();
            for (int i=0; i<dc.getDotsCount(); ++i) {
                DotPrototype tdot =dc.getDot(i);
                // Compares exact runtime classes, so a subclass of a listed dot kind does not
                // match its parent.
                if (tdot.getClass()==dot.getClass())
                    index=i;
            }
            styleCheckBox.setSelectedIndex(index);
            // Only the width is read, matching getDot, which always writes a square size.
            sizeTextfield.setIntegerValue(dot.size.width);
            colorChooser.setColor(dot.color);
            fillCheckbox.setSelected(dot.fill);
        }
    }
    /**
     * Takes any Dot, but only a DotPrototype is applied; another type causes a ClassCastException
     * that is printed, and the controls keep their values. A null dot passes the cast and is
     * ignored by the other overload.
     */
    public void setDot(Dot dot) {
        try {
            setDot((DotPrototype) dot);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Switches the four inputs without calling the Swing superclass method.
     */
    public void setEnabled(boolean flag) {
        styleCheckBox.setEnabled(flag);
        sizeTextfield.setEnabled(flag);
        colorChooser.setEnabled(flag);
        fillCheckbox.setEnabled(flag);
    }
}
