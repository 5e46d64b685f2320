/*
 * Editor for a curve's drawing style: a dot style panel and a line style panel sit side by side.
 * getCurveStyle builds a new CurveStyle from both panels, and setCurveStyle passes its dot and
 * lineStyle fields back to them. setEnabled switches the two sub-panels and the colour policy
 * controls together.
 */
package mipt.gui.graph.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import mipt.gui.graph.plot.CurveStyle;

public class CurveStylePanel extends JPanel implements ActionListener {
    private ResourceBundle bundle = GraphPropertiesPanel.bundle;
    private DotStylePanel dotStylePanel = new DotStylePanel(bundle.getString("Dot style title"));
    private LineStylePanel lineStylePanel = new LineStylePanel(bundle.getString("Line style title"));
    private JCheckBox colorPolicyCheckbox = new JCheckBox(bundle.getString("Color policy box label"));
    private JComboBox colorPolicyCombobox = new JComboBox();
    public CurveStylePanel(String title) {
        this();
        setTitle(title);
    }
    public CurveStylePanel() {
        super(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.insets = new Insets(2,2,2,2);
        constr.gridx = 0;
        constr.gridy = 0;
        constr.weightx = 1.0f;
        // Both weights are 1, so the dot and line panels split the space and grow with the panel.
        constr.weighty = 1.0f;
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.NORTH;
        add(dotStylePanel,constr);
        constr.gridx = 1;
        add(lineStylePanel,constr);
        JPanel additionalPanel = new JPanel(new GridBagLayout());
        additionalPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Additional panel title")));
    }
    /**
     * Wraps the whole panel in a titled border.
     */
    public void setTitle(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }
    /**
     * Replaces the Swing setEnabled without calling it, so only the listed controls change state.
     */
    public void setEnabled(boolean flag) {
        lineStylePanel.setEnabled(flag);
        dotStylePanel.setEnabled(flag);
        colorPolicyCombobox.setEnabled(flag);
        colorPolicyCheckbox.setEnabled(flag);
    }
    public CurveStyle getCurveStyle() {
        // Each call returns a new CurveStyle built from the current panel values.
        return new CurveStyle(dotStylePanel.getDot(),lineStylePanel.getLineStyle());
    }
    public void setCurveStyle(CurveStyle cs) {
        // A null cs throws NullPointerException here.
        dotStylePanel.setDot(cs.dot);
        lineStylePanel.setLineStyle(cs.lineStyle);
    }
    public void actionPerformed(ActionEvent ae) {
        ae.getSource();
    }
}
