/*
 * Edits a plot tick: its length, its inner and outer parts, its line style, and an optional grid
 * line style. getTick returns a GridTick when the grid box is checked and a SimpleTick otherwise,
 * and setTick loads either back. The tick count is handled separately by getTickCount and
 * setTickCount and is not part of the Tick. The panel listens to its own grid checkbox so the grid
 * line style panel is enabled only while the box is checked; it starts disabled.
 */
package mipt.gui.graph.options;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import mipt.gui.IntegerTextField;
import mipt.gui.graph.primitives.GridTick;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.SimpleTick;
import mipt.gui.graph.primitives.Tick;

public class TickStylePanel extends JPanel implements ActionListener
{
  private ResourceBundle bundle = GraphPropertiesPanel.bundle;
  private JLabel tickCountLabel = new JLabel(bundle.getString("Tick count label"));
  /**
   * The upper limit passed here equals Integer.MAX_VALUE.
   */
  private IntegerTextField tickCountTF = new IntegerTextField(0, 2147483647,
      true);
  private JLabel tickLenghtLabel = new JLabel(bundle.getString("Tick lenght label"));
  private IntegerTextField tickLenghtTF = new IntegerTextField(0, 10, true);
  
  private JCheckBox hasInnerPartCheckbox = new JCheckBox
      (bundle.getString("Inner part box label"));
  private JCheckBox hasOuterParthCheckbox = new JCheckBox
      (bundle.getString("Outer part box label"));
  
  private LineStylePanel tickLineStylePanel = new LineStylePanel();
  
  private JCheckBox hasGridCheckbox = new JCheckBox
      (bundle.getString("Show grid box label"));
  private LineStylePanel gridLineStylePanel = new LineStylePanel();
  
  public TickStylePanel(String title)
  {
    super(new GridBagLayout());
    JLabel titleLabel = new JLabel(title);
    titleLabel.setFont(titleLabel.getFont().deriveFont(
        titleLabel.getFont().getSize2D()*1.25f));
    JLabel gridTitleLabel = new JLabel(bundle.getString("Grid style title"));
    gridTitleLabel.setFont(gridTitleLabel.getFont().deriveFont(
        gridTitleLabel.getFont().getSize2D()*1.25f));  
    
    // Columns 0–2 hold labels, fields and checkboxes in rows 2–3. After that, gridy steps through
    // the tick line style (row 4), grid title (5), separator (6), grid checkbox (column 1, row 7)
    // and grid line style (row 8).
    GridBagConstraints constr = new GridBagConstraints();
    constr.insets = new Insets(2,2,2,2);
    
    constr.gridx = 0;
    constr.gridy = 0;
    constr.weighty = 0;
    constr.gridwidth = GridBagConstraints.REMAINDER;
    constr.fill = GridBagConstraints.HORIZONTAL;
    constr.anchor = GridBagConstraints.NORTHWEST;
    add(titleLabel,constr);
    
    constr.gridy++;
    add(new JSeparator(), constr);
    
    constr.gridx = 0;
    constr.gridy = 2;
    constr.gridwidth = 1;
    constr.anchor = GridBagConstraints.WEST;
    constr.fill = GridBagConstraints.NONE;
    add(tickCountLabel, constr);
    
    constr.gridy++;
    add(tickLenghtLabel, constr);
    
    constr.gridx = 1;
    constr.gridy = 2;
    constr.anchor = GridBagConstraints.EAST;
    constr.fill = GridBagConstraints.HORIZONTAL;
    add(tickCountTF, constr);
    
    constr.gridy++;
    add(tickLenghtTF, constr);
    
    constr.gridx = 2;
    constr.gridy = 2;
    constr.anchor = GridBagConstraints.EAST;
    add(hasInnerPartCheckbox, constr);
    
    constr.gridy++;
    add(hasOuterParthCheckbox, constr);
    
    // Anchor EAST and fill HORIZONTAL carry over from the field rows for all remaining components.
    constr.gridx = 0;
    constr.gridy++;
    constr.gridwidth = 2;
    add(tickLineStylePanel, constr);
    
    constr.gridy++;
    constr.gridwidth = 3;
    add(gridTitleLabel, constr);
    
    constr.gridy++;
    add(new JSeparator(), constr);
    
    constr.gridx = 1;
    constr.gridy++;
    constr.gridwidth = 1;
    add(hasGridCheckbox, constr);
    
    constr.gridx = 0;
    constr.gridy++;
    constr.gridwidth = 2;
    add(gridLineStylePanel, constr);
    // Starts disabled to match the unchecked grid box.
    gridLineStylePanel.setEnabled(false);
    hasGridCheckbox.addActionListener(this);
  }

  public void setTickCount(int tickCount)
  {
    tickCountTF.setText(String.valueOf(tickCount));
  }

  /**
   * Integer.parseInt throws NumberFormatException if the count text is not an integer.
   */
  public int getTickCount()
  {
    return Integer.parseInt(tickCountTF.getText());
  }
  
  /**
   * Builds a new tick on each call. The grid line style is read only when the grid box is checked.
   */
  public Tick getTick()
  {
    int lenght = Integer.parseInt(tickLenghtTF.getText());
    boolean inner = hasInnerPartCheckbox.isSelected();
    boolean outer = hasOuterParthCheckbox.isSelected();
    LineStyle tickLineStyle = tickLineStylePanel.getLineStyle();
    
    if (hasGridCheckbox.isSelected())
    {
      LineStyle gridLineStyle = gridLineStylePanel.getLineStyle();
      return new GridTick(tickLineStyle, lenght, inner, outer, gridLineStyle);
    }
    
    return new SimpleTick(tickLineStyle, lenght, inner, outer);
  }
  
  /**
   * Anything other than a SimpleTick leaves the fields unchanged. The length field is filled from
   * the tick's length, whichever parts it has.
   */
  public void setTick(Tick tick)
  {
    if (tick instanceof SimpleTick)
    {
      SimpleTick st = (SimpleTick)tick;
      tickLenghtTF.setText(String.valueOf(st.getLength()));
      hasInnerPartCheckbox.setSelected(st.isHasInnerPart());
      hasOuterParthCheckbox.setSelected(st.isHasOuterPart());
      tickLineStylePanel.setLineStyle(st.getTickLineStyle());
      
      // The grid box is checked for a GridTick only.
      hasGridCheckbox.setSelected(tick instanceof GridTick);
      // Enabled state is set here directly because setSelected does not fire an ActionEvent, so
      // actionPerformed would not run.
      gridLineStylePanel.setEnabled(tick instanceof GridTick);
      // For a plain SimpleTick the grid panel keeps its previous style but is disabled.
      if (tick instanceof GridTick)
      {
        GridTick gt = (GridTick)tick;
        
        gridLineStylePanel.setLineStyle(gt.getGridLineStyle());
      }
    }
  }

  /**
   * Registered only on the grid checkbox, so each event is a user toggle of that box.
   */
  public void actionPerformed(ActionEvent e)
  {
    gridLineStylePanel.setEnabled(hasGridCheckbox.isSelected());
  }
}
