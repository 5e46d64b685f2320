/*
 * Builds a panel that edits copies of a plot's curve styles, made by copy, and hands them out
 * through getCurves and getCurveStyle. The combo box chooses a curve by index; on each change the
 * controls are first committed into the style of the previous curve, then selected moves and the
 * new style is loaded into the controls. The curves array and selected are the state all methods
 * share, and each getter commits first, so what it returns includes edits still sitting in the
 * controls.
 */
package mipt.gui.graph.options;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mipt.gui.IntegerTextField;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.primitives.LineStyle;
import mipt.gui.graph.primitives.dots.DotPrototype;

/**
 * Edits copies of the styles of a plot's curves, one curve at a time, chosen by its name.
 */
public class CurvesEditor extends JPanel
{
  private ResourceBundle bundle = GraphPropertiesPanel.bundle;
  private JComboBox curveBox = new JComboBox();
  private CurveStylePanel curveStylePanel = new CurveStylePanel(bundle.getString("The curve editor panel title"));
  private IntegerTextField pointCountTF = new IntegerTextField(0, Integer.MAX_VALUE, true);
  private IntegerTextField skipCountTF = new IntegerTextField(0, Integer.MAX_VALUE, true);
  private JButton applyToAllButton = new JButton(bundle.getString("Apply to all command"));

  private CurveStyle[] curves;
  /**
   * Index into curves of the style the controls show; it stays 0 when there are no curves.
   */
  private int selected = 0;

  public CurvesEditor(Plot plot)
  {
    super(new GridBagLayout());
    // Item i of curveBox stands for curves[i], so the box's selected index serves directly as an
    // index into curves.
    curves = new CurveStyle[plot.getCurvesCount()];
    for (int i = 0; i < curves.length; i++)
    {
      curves[i] = copy(plot.getCurveStyle(i));
      String name = plot.getCurve(i).getName();
      // A curve without a name is listed by its 1-based number, e.g. the third curve as "3".
      curveBox.addItem(name == null ? Integer.toString(i + 1) : name);
    }

    GridBagConstraints constr = new GridBagConstraints();
    constr.insets = new Insets(2, 2, 2, 2);
    constr.anchor = GridBagConstraints.WEST;
    add(new JLabel(bundle.getString("Curve selection label")), constr);
    constr.fill = GridBagConstraints.HORIZONTAL;
    add(curveBox, constr);
    constr.gridx = 0;
    constr.gridy = 1;
    // REMAINDER gives the style panel a whole row of its own under the selection row.
    constr.gridwidth = GridBagConstraints.REMAINDER;
    constr.weightx = 1;
    constr.fill = GridBagConstraints.BOTH;
    add(curveStylePanel, constr);
    constr.gridwidth = 1;
    constr.weightx = 0;
    constr.fill = GridBagConstraints.HORIZONTAL;
    constr.gridy = 2;
    add(new JLabel(bundle.getString("Point count label")), constr);
    constr.gridx = 1;
    add(pointCountTF, constr);
    constr.gridx = 0;
    constr.gridy = 3;
    add(new JLabel(bundle.getString("Skip count label")), constr);
    constr.gridx = 1;
    add(skipCountTF, constr);
    constr.gridx = 0;
    constr.gridy = 4;
    constr.fill = GridBagConstraints.NONE;
    add(applyToAllButton, constr);
    constr.gridy = 5;
    // An empty panel on the last row takes all extra height, so the controls stay packed at the
    // top.
    constr.weighty = 1;
    add(new JPanel(), constr);

    curveBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The commit must come before selected changes, or the shown edits would be stored into
        // the newly chosen curve.
        commit();
        selected = curveBox.getSelectedIndex();
        showSelected();
      }
    });
    applyToAllButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Committing first makes the copies include what the controls show; each curve, the
        // selected one too, gets its own copy.
        commit();
        for (int i = 0; i < curves.length; i++)
          curves[i] = copy(curves[selected]);
      }
    });
    // With no curves every control is disabled, and commit and showSelected return early so that
    // curves[0] is never read.
    if (curves.length == 0)
    {
      curveBox.setEnabled(false);
      curveStylePanel.setEnabled(false);
      pointCountTF.setEnabled(false);
      skipCountTF.setEnabled(false);
      applyToAllButton.setEnabled(false);
    }
    else
      showSelected();
  }

  /**
   * A copy with its own dot and line style; the line style is black when there is none.
   */
  private static CurveStyle copy(CurveStyle style)
  {
    // A curve without a style still gets an entry, built from the default CurveStyle.
    if (style == null)
      style = new CurveStyle();
    // A DotPrototype dot gets a new instance from create; any other dot is shared with the source
    // style.
    return new CurveStyle(
        style.dot instanceof DotPrototype ? ((DotPrototype)style.dot).create((DotPrototype)style.dot) : style.dot,
        style.lineStyle == null ? new LineStyle(Color.black) : style.lineStyle.copy(),
        style.skipDotCount, style.pointCount);
  }

  /**
   * Takes what the controls show into the style of the selected curve.
   */
  private void commit()
  {
    if (curves.length == 0)
      return;
    // The style read from the panel replaces the array entry instead of changing the old object.
    CurveStyle cs = curveStylePanel.getCurveStyle();
    cs.pointCount = pointCountTF.getIntegerValue();
    cs.skipDotCount = skipCountTF.getIntegerValue();
    curves[selected] = cs;
  }

  private void showSelected()
  {
    if (curves.length == 0)
      return;
    curveStylePanel.setCurveStyle(curves[selected]);
    pointCountTF.setIntegerValue(curves[selected].pointCount);
    skipCountTF.setIntegerValue(curves[selected].skipDotCount);
  }

  /**
   * The styles as edited, one for each curve of the plot.
   */
  public CurveStyle[] getCurves()
  {
    // Committing first means the caller gets the controls' current values even if the user never
    // switched curves.
    commit();
    return curves;
  }

  public void setCurves(CurveStyle[] curves)
  {
    // The combo box keeps its items and selected is not reset, so the new array must still have an
    // entry at selected; edits not yet committed are dropped.
    this.curves = curves;
    showSelected();
  }

  public CurveStyle getCurveStyle(int number)
  {
    commit();
    return curves[number];
  }
}
