/*
 * Edits one LineStyle through a style combo box, a thickness field and a color chooser, set out as
 * label and control pairs in grid rows 2–4. Rows 0–1 are left free for the optional title and
 * separator that setPanelTitle adds. getLineStyle builds a new LineStyle from the controls, and
 * setLineStyle loads one into them.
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
import mipt.gui.graph.primitives.LineStyle;

public class LineStylePanel extends JPanel
{
  private ResourceBundle bundle = GraphPropertiesPanel.bundle;
  private JLabel styleLabel = new JLabel(bundle.getString("Line style label"));
  private JLabel colorLabel = new JLabel(bundle.getString("Color chooser label"));
  private JComboBox styleComboBox = new JComboBox();
  private ColorChooser colorChooser = new ColorChooser();
  private JLabel thicknessLabel = new JLabel(bundle.getString("Line thickness label"));
  private IntegerTextField thicknessTextfield = new IntegerTextField(0,10,true);
  
  public LineStylePanel(String title)
  {
    this();
    setPanelTitle(title);
  }

  public LineStylePanel()
  {
    super(new GridBagLayout());
    GridBagConstraints constr = new GridBagConstraints();
    constr.insets = new Insets(2,2,2,2);
    // Item order defines the style number, because getLineStyle and setLineStyle use the selected
    // index: index 0 is "Line style 1", index 3 is "Line style 4".
    styleComboBox.addItem(bundle.getString("Line style 1"));
    styleComboBox.addItem(bundle.getString("Line style 2"));
    styleComboBox.addItem(bundle.getString("Line style 3"));
    styleComboBox.addItem(bundle.getString("Line style 4"));
    
    constr.gridx = 0;
    constr.gridy = 2;
    constr.anchor = GridBagConstraints.WEST;
    constr.fill = GridBagConstraints.NONE;
    add(styleLabel, constr);
    
    constr.gridx = 1;
    constr.anchor = GridBagConstraints.EAST;
    constr.fill = GridBagConstraints.HORIZONTAL;
    add(styleComboBox, constr);
    
    constr.gridx = 0;
    constr.gridy = 3;
    constr.anchor = GridBagConstraints.WEST;
    constr.fill = GridBagConstraints.NONE;
    add(thicknessLabel, constr);
    
    constr.gridx = 1;
    constr.anchor = GridBagConstraints.EAST;
    constr.fill = GridBagConstraints.HORIZONTAL;
    add(thicknessTextfield, constr);
    
    constr.gridx = 0;
    constr.gridy = 4;
    constr.anchor = GridBagConstraints.WEST;
    constr.fill = GridBagConstraints.NONE;
    add(colorLabel, constr);
    
    constr.gridx = 1;
    constr.gridy = 4;
    constr.anchor = GridBagConstraints.EAST;
    constr.fill = GridBagConstraints.HORIZONTAL;
    add(colorChooser, constr);
    
    // gridx is still 1 from the color chooser; this filler with weighty 1 takes the spare height
    // and keeps the rows at the top.
    constr.gridy = 5;
    constr.weighty = 1;
    add(new JPanel(), constr);
  }
  
  public LineStylePanel(LineStyle model)
  {
    this();
    setLineStyle(model);
  }
  
  /**
   * Integer.parseInt throws NumberFormatException if the thickness text is not an integer.
   */
  public LineStyle getLineStyle()
  {
    return new LineStyle(
        colorChooser.getColor(),
        Integer.parseInt(thicknessTextfield.getText()),
        styleComboBox.getSelectedIndex());
  }
  
  /**
   * setSelectedIndex throws IllegalArgumentException for a style outside 0–3, since the combo has
   * four items.
   */
  public void setLineStyle(LineStyle model)
  {
    thicknessTextfield.setText(String.valueOf(
        model.thickness));
    colorChooser.setColor
      (model.color);
    styleComboBox.
      setSelectedIndex(model.style);
  }
  
  /**
   * Toggles only the three controls; labels stay enabled and the panel's own enabled flag is not
   * changed, because super is not called.
   */
  public void setEnabled(boolean flag)
  {
    styleComboBox.setEnabled(flag);
    thicknessTextfield.setEnabled(flag);
    colorChooser.setEnabled(flag);
  }
  
  /**
   * Fills the rows the constructor leaves free: a title at 1.25 times the default font size in row
   * 0 and a separator in row 1, both spanning all columns.
   */
  public void setPanelTitle(String title)
  {
    JLabel titleLabel = new JLabel(title);
    titleLabel.setFont(titleLabel.getFont().deriveFont(
        titleLabel.getFont().getSize2D()*1.25f));
    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 0;
    constr.anchor = GridBagConstraints.WEST;
    constr.fill = GridBagConstraints.NONE;
    constr.gridwidth = GridBagConstraints.REMAINDER;
    constr.weightx = 1;
    add(titleLabel, constr);
    
    constr.gridy = 1;
    constr.fill = GridBagConstraints.BOTH;
    add(new JSeparator(), constr);
  }
}
