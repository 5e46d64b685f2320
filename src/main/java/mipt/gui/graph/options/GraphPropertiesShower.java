/*
 * Opens a plot properties window when the action fires. On first use, getWindow creates a JFrame
 * with the given title, installs a GraphPropertiesPanel for the current plot, legend and colors
 * legend, and positions it relative to the plot's frame. Later calls reuse that window. The plot
 * must therefore be set through setGraph or setPlot before the first call, and changing it
 * afterwards does not rebuild the panel.
 */
package mipt.gui.graph.options;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.GrayFilter;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;

import mipt.gui.UIUtils;
import mipt.gui.graph.Graph;
import mipt.gui.graph.actions.GraphAction;
import mipt.gui.graph.impl.ColorsLegend;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.plot.legend.Legend;

public class GraphPropertiesShower implements GraphAction
{
  
  private Plot plot;

  private Window window;
  
  private Legend legend;
  
  private ColorsLegend colorsLegend;
  
  protected String title;
  
  public GraphPropertiesShower(String title)
  {
    this.title = title;
  }
  
  public GraphPropertiesShower(String title, Legend legend, 
      ColorsLegend colorsLegend)
  {
    this.title = title;
    setLegend(legend);
    setColorsLegend(colorsLegend);
  }

  public final ColorsLegend getColorsLegend()
  {
    return colorsLegend;
  }

  public void setColorsLegend(ColorsLegend colorsLegend)
  {
    this.colorsLegend = colorsLegend;
  }

  public final Legend getLegend()
  {
    return legend;
  }

  public void setLegend(Legend legend)
  {
    this.legend = legend;
  }
  
  /**
   * Throws ClassCastException if the graph is not a Plot.
   */
  public void setGraph(Graph graph)
  {
    plot = (Plot)graph;
  }
  
  public void setPlot(Plot plot)
  {
    this.plot = plot;
  }
  
  public final Plot getPlot()
  {
    return plot;
  }
  
  /**
   * Built once and cached. A null frame yields a window with no copied icon that is left
   * unpositioned.
   */
  public Window getWindow()
  {
    if (window == null)
    {
      Frame f = UIUtils.getInstance().getFrameForComponent(plot);
      window = initWindow(f);
      // Swing windows get the panel as their content pane; plain AWT windows get it as a child,
      // which getPanel relies on as component 0.
      if (window instanceof RootPaneContainer)
      {
        ((RootPaneContainer)window).setContentPane(initPropertiesPanel(window));
      }
      else
      {
        window.add(initPropertiesPanel(window));
      }
      if (f != null)
        window.setLocationRelativeTo(f);
    }
    return window;
  }
  
  public void actionPerformed(ActionEvent e)
  {
    getWindow().setVisible(true);
  }
  
  /**
   * Forces the window to be built, then reads the panel back from wherever getWindow placed it.
   */
  public final GraphPropertiesPanel getPanel()
  {
    if (getWindow() instanceof RootPaneContainer)
      return (GraphPropertiesPanel)((RootPaneContainer)window).getContentPane();
    else
      return (GraphPropertiesPanel)window.getComponent(0);
  }
  
  protected GraphPropertiesPanel initPropertiesPanel(Window window)
  {
    // The panel updates the legend and colors legend given to this action, and uses the XML
    // codec.
    return new GraphPropertiesPanel(getPlot(), getLegend(),
        getColorsLegend(), window, new XMLGraphModelCodec());
  }
  
  /**
   * Also stores the new window in the field. The icon is a greyed copy of the parent's icon when
   * the parent has one.
   */
  protected Window initWindow(Frame parent)
  {
    window = new JFrame(title);
    // grayed copy of the parent frame's icon
    if (parent != null && window instanceof Frame)
    {
      Image icon = parent.getIconImage();
      if (icon != null)
      ((Frame)window).setIconImage(
          GrayFilter.createDisabledImage(icon));
    }
    window.setSize(700,480);
    
    return window;
  }
  
  public boolean hasStatus()
  {
    return false;
  }
  
  public boolean getDefaultStatus()
  {
    return false;
  }  
}
