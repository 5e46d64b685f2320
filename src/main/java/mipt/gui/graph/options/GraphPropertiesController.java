package mipt.gui.graph.options;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.table.TableModel;

import mipt.common.Utils;
import mipt.gui.FileChooser;
import mipt.gui.UIUtils;
import mipt.gui.graph.impl.ColorsLegend;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.plot.legend.Legend;
import mipt.gui.graph.primitives.dots.DotPrototype;

/**
 * Carries out the commands of the properties window: OK and Apply take the panel's settings
 * to the plot (and legends), Cancel takes the plot's back to the panel, Open, Save and Save As
 * load and save the panel's settings as a file.
 */
public class GraphPropertiesController implements ActionListener
{
  private Plot plot;
  private Legend legend;
  private ColorsLegend colorsLegend;
  private GraphPropertiesPanel panel;
  private Window parent;
  private GraphModelCodec codec;
  private JFileChooser chooser;
  /**
   * Null until a load or save succeeds; until then Save acts as Save As.
   */
  private File currentFile = null;
  /**
   * The name of the settings the panel shows: the one loaded or saved last.
   */
  private String name = null;

  /**
   * Only keeps the references: the panel is still being built.
   */
  public GraphPropertiesController(Plot plot, Legend legend, ColorsLegend colorsLegend,
      GraphPropertiesPanel panel, Window parent, GraphModelCodec codec, JFileChooser chooser)
  {
    this.plot = plot;
    this.legend = legend;
    this.colorsLegend = colorsLegend;
    this.panel = panel;
    this.parent = parent;
    this.codec = codec;
    this.chooser = chooser;
  }

  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();
    if (command.equals(GraphPropertiesPanel.OK_COMMAND))
    {
      // The window stays open when a setting can't be read, so the user can correct it.
      if (apply())
        hide();
    }
    else if (command.equals(GraphPropertiesPanel.APPLY_COMMAND))
      apply();
    else if (command.equals(GraphPropertiesPanel.CANCEL_COMMAND))
    {
      // Only the panel's unapplied edits are dropped; anything already applied stays on the plot.
      panel.setModel(getPlotModel());
      hide();
    }
    else if (command.equals(GraphPropertiesPanel.LOAD_COMMAND))
      load();
    else if (command.equals(GraphPropertiesPanel.SAVE_COMMAND))
    {
      if (currentFile == null)
        saveAs();
      else
      {
        // Nothing is saved when the panel can't be read; the error has already been shown.
        GraphModel model = getPanelModel();
        if (model != null)
          save(currentFile, model);
      }
    }
    else if (command.equals(GraphPropertiesPanel.SAVE_AS_COMMAND))
      saveAs();
  }

  private void hide()
  {
    if (parent != null)
      parent.setVisible(false);
  }

  /**
   * Returns false when a setting can't be read, which is shown.
   */
  protected boolean apply()
  {
    try
    {
      plot.setBackground(panel.getBackgroundColor());
      plot.setXAxisFormat(panel.getHorizontalAxisFormat());
      plot.setYAxisFormat(panel.getVerticalAxisFormat());
      plot.setAxes(panel.getAxesFormat());
      for (int i = 0; i < plot.getCurvesCount(); i++)
      {
        CurveStyle edited = panel.getCurveStyle(i), style = plot.getCurveStyle(i);
        // the style object stays: renderers may depend on its class
        if (style == null)
          plot.getCurve(i).setStyle(style = new CurveStyle());
        style.dot = edited.dot;
        style.lineStyle = edited.lineStyle;
        style.skipDotCount = edited.skipDotCount;
        style.pointCount = edited.pointCount;
        // Runs after all the fields are set, so the renderer gets the complete style.
        Plot.setStyleToRenderer(plot.getCurve(i));
        // The legend may have fewer rows than the plot has curves. Columns 1, 2 and 3 take the
        // dot, the dot colour and the line colour.
        if (legend != null && i < legend.getRowCount())
        {
          TableModel model = legend.getTable().getModel();
          model.setValueAt(style.dot, i, 1);
          if (style.dot instanceof DotPrototype)
            model.setValueAt(((DotPrototype)style.dot).color, i, 2);
          if (style.lineStyle != null)
            model.setValueAt(style.lineStyle.color, i, 3);
        }
      }
      if (colorsLegend != null)
        colorsLegend.repaint();
      plot.repaint();
      return true;
    }
    catch (RuntimeException ex)
    {
      showError(ex);
      return false;
    }
  }

  /**
   * The panel's settings, or null when a setting can't be read, which is shown.
   */
  private GraphModel getPanelModel()
  {
    try
    {
      return panel.getModel();
    }
    catch (RuntimeException ex)
    {
      showError(ex);
      return null;
    }
  }

  private void showError(RuntimeException ex)
  {
    // Exceptions without a message are shown through toString.
    UIUtils.showError(panel, ex.getMessage() == null ? ex.toString() : ex.getMessage());
  }

  /**
   * The plot's settings as they are.
   */
  protected GraphModel getPlotModel()
  {
    GraphModel model = new GraphModel(plot.getXAxisFormat(), plot.getYAxisFormat(), null, plot.getBackground());
    model.setAxes(plot.getAxes());
    CurveStyle[] styles = new CurveStyle[plot.getCurvesCount()];
    for (int i = 0; i < styles.length; i++)
      styles[i] = plot.getCurveStyle(i);
    model.setCurveStyles(styles);
    // The name of the last loaded or saved settings.
    model.setName(name);
    return model;
  }

  private void load()
  {
    File file = new FileChooser(chooser).chooseFileToOpen(parent);
    if (file == null)
      return;
    try
    {
      GraphModel model = codec.load(file);
      panel.setModel(model);
      // The name and the file change only after the panel has taken the model.
      name = model.getName();
      currentFile = file;
    }
    catch (IOException ex)
    {
      UIUtils.showError(parent, Utils.getErrorInFileString(file.getPath()));
    }
  }

  private void saveAs()
  {
    FileChooser fileChooser = new FileChooser(chooser);
    File file = fileChooser.chooseFileToSave(parent);
    if (file == null)
      return;
    // The extension is settled first, so the name derived below drops it: "plot.xml" gives "plot".
    file = fileChooser.getFileWithExtension(file, chooser);
    GraphModel model = getPanelModel();
    if (model == null)
      return;
    if (model.getName() == null)
    {
      String name = file.getName();
      // The index must be above 0, so a name such as ".cfg" is kept whole.
      model.setName(name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
    }
    if (save(file, model))
    {
      // The name and the file change only when the save succeeds.
      name = model.getName();
      currentFile = file;
    }
  }

  private boolean save(File file, GraphModel model)
  {
    try
    {
      codec.save(file, model);
      return true;
    }
    catch (IOException ex)
    {
      UIUtils.showError(parent, Utils.getCantCreateString(file.getPath()));
      return false;
    }
  }
}
