/*
 * Form for one axis format: major and minor tick editors side by side, with the label number
 * format editor below them. setAxisFormat spreads the fields of an AxisFormat over the three
 * editors, and getAxisFormat reassembles a new AxisFormat from them. labelsInset has no control of
 * its own and is carried from the last format set into the next one built.
 */
package mipt.gui.graph.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import mipt.gui.graph.primitives.AxisFormat;

public class AxisFormatPanel extends JPanel {
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;

    private TickStylePanel minorTickEditor = new TickStylePanel(bundle.getString("Minor tick editor title"));
    private TickStylePanel majorTickEditor = new TickStylePanel(bundle.getString("Major tick editor title"));
    private DoubleFormatPanel doubleFormatEditor = new DoubleFormatPanel(bundle.getString("Labels editor title"));
    /**
     * Not edited here: kept from the format that was set.
     */
    private int labelsInset = new AxisFormat().labelsInset;
    public AxisFormatPanel() {
        setLayout(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        // weightx 1 lets both tick editors share the width; weighty 0 keeps the editor rows at
        // their preferred height.
        constr.fill = GridBagConstraints.BOTH;
        constr.weightx = 1.0f;
        constr.weighty = 0.0f;
        constr.gridx = 0;
        constr.gridy = 0;
        add(majorTickEditor,constr);
        constr.gridx=1;
        add(minorTickEditor,constr);
        constr.gridx=0;
        constr.gridy=1;
        constr.gridwidth=2;
        add(doubleFormatEditor,constr);
        // A filler panel with weighty 1 takes up the extra height, so the editors stay at the top.
        constr.gridy = 2;
        constr.weighty = 1.0f;
        add(new JPanel(),constr);
    }
    public void setAxisFormat(AxisFormat f) {
        minorTickEditor.setTick(f.minorTick);
        majorTickEditor.setTick(f.majorTick);
        minorTickEditor.setTickCount(f.minorTickCount);
        majorTickEditor.setTickCount(f.majorTickCount);
        doubleFormatEditor.setDoubleFormat(f.doubleFormat);
        labelsInset = f.labelsInset;
    }
    public AxisFormat getAxisFormat() {
        // Arguments go major first, then minor.
        return new AxisFormat(
            majorTickEditor.getTick(),
            majorTickEditor.getTickCount(),
            minorTickEditor.getTick(),
            minorTickEditor.getTickCount(),
            labelsInset,
            doubleFormatEditor.getDoubleFormat()
        );
    }
}
