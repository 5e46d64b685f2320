/*
 * Builds a plot properties editor: a vertical toolbar of icon buttons on the left chooses which
 * page is shown in the editor area. The pages are curves, horizontal axis, vertical axis, and a
 * general page with background and axes. OK, Cancel and Apply sit below, and a File menu is
 * installed on the parent window. Every button and menu item reports to one
 * GraphPropertiesController, built in the constructor with a static file chooser that is created
 * on first construction and reused while it stays non-null. getModel collects the pages' values
 * into a GraphModel, setModel pushes one back, and applyPlot fills the non-curve pages from a
 * Plot.
 */
package mipt.gui.graph.options;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

import mipt.common.Const;
import mipt.common.ExtensionFileFilter;
import mipt.common.Utils;
import mipt.gui.BundleLocale;
import mipt.gui.graph.impl.ColorsLegend;
import mipt.gui.graph.plot.CurveStyle;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.plot.legend.Legend;
import mipt.gui.graph.primitives.Axes;
import mipt.gui.graph.primitives.AxisFormat;

public class GraphPropertiesPanel extends JPanel
{

  /**
   * Package-visible so LineStylePanel and TickStylePanel read their labels from the same bundle;
   * it is declared before the command strings because static initializers run in order and those
   * strings read it.
   */
  static ResourceBundle bundle = BundleLocale.getBundle(
      "mipt.gui.graph.options.GraphPropertiesBundle");

  /**
   * Classpath-relative prefix; getIcon appends the image name and ".gif".
   */
  static String iconPath = "mipt/gui/graph/options/images/";

  /**
   * A button or menu item without an explicit action command reports its text, so these localized
   * labels are also the command strings carried by the events the controller receives.
   */
  public static final String OK_COMMAND = bundle.getString("Ok command");
  public static final String CANCEL_COMMAND
      = bundle.getString("Cancel command");
  public static final String APPLY_COMMAND
      = bundle.getString("Apply command");
  public static final String LOAD_COMMAND
      = bundle.getString("Load command");
  public static final String SAVE_COMMAND
      = bundle.getString("Save command");
  public static final String SAVE_AS_COMMAND
      = bundle.getString("Save as command");

  public JButton okButton = new JButton(OK_COMMAND);
  public JButton applyButton = new JButton(APPLY_COMMAND);
  public JButton cancelButton = new JButton(CANCEL_COMMAND);

  /**
   * Created lazily by the first constructor call; later instances reuse it while it stays
   * non-null.
   */
  public static JFileChooser chooser = null;
  

  /**
   * Container on the right that setEditor clears and refills with a title, a separator and the
   * selected page.
   */
  protected JPanel editor = new JPanel(new GridBagLayout());
  private BackgroundOptionsPanel bgPanel = new BackgroundOptionsPanel();
  /**
   * Holds the background and axes style panels; filled by constructMainPanel and shown by the
   * fourth toolbar button.
   */
  private JPanel generalPanel = new JPanel(new GridBagLayout());
  private AxesStylePanel axesPanel = new AxesStylePanel();
  private AxisFormatPanel horizontalAxisPanel = new AxisFormatPanel();
  private AxisFormatPanel verticalAxisPanel = new AxisFormatPanel();
  private CurvesEditor curvesPanel;

  private JButton saveButton = new JButton(SAVE_COMMAND);
  private JButton loadButton = new JButton(LOAD_COMMAND);
  private JButton saveAsButton = new JButton(SAVE_AS_COMMAND);
  /**
   * Taken from the last model passed to setModel and copied unchanged into every getModel result;
   * null until then.
   */
  private String name = null;

  protected GraphPropertiesController controller;

  /**
   * Vertical toolbar with the buttons switching the editor pages
   */
  private JToolBar tabsToolBar;

  /**
   * Order matters here: the controller must exist before addMenuBar registers it, and curvesPanel
   * must exist before constructTabsToolbar captures it in a button listener.
   */
  public GraphPropertiesPanel(Plot plot, Legend legend,
      ColorsLegend colorsLegend, Window parent,
      GraphModelCodec codec)
  {
    super(new GridBagLayout());

    // The chooser starts in an Options folder under Const.userDir, which is created if it is
    // missing.
    if (chooser == null)
    {
      File dir = new File(Const.userDir + Const.fileSep + "Options");

      if (!dir.exists())
      {
        dir.mkdir();
      }

      chooser = new JFileChooser(dir);
      // Only files with the gpr extension are offered in the chooser.
      chooser.setFileFilter(new ExtensionFileFilter("gpr",
          bundle.getString("Plot properties files")));
    }

    controller = new GraphPropertiesController(plot, legend,
        colorsLegend, this, parent, codec, chooser);

    curvesPanel = new CurvesEditor(plot);

    // curvesPanel is assigned first because the toolbar's curves button captures the reference
    // when it is built.
    constructTabsToolbar();
    constructMainPanel();

    // Needs the controller because the menu items register it as their listener.
    addMenuBar(parent);

    JPanel tabsPanel = new JPanel();
    tabsPanel.setBackground(Color.white);
    tabsPanel.setForeground(Color.white);
    tabsPanel.setLayout(new BorderLayout());
    tabsPanel.setAlignmentY(Component.TOP_ALIGNMENT);

    tabsPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    tabsPanel.add(tabsToolBar);

    // Row 0 holds the toolbar in column 0, which stretches only vertically, and the editor from
    // column 1 to the end, which takes all spare space. Row 1 holds a filler in columns 0–1 and
    // then OK, Cancel and Apply in columns 2–4.
    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 0;
    constr.weightx = 0.0;
    constr.weighty = 1.0;
    constr.fill = GridBagConstraints.VERTICAL;
    constr.anchor = GridBagConstraints.NORTH;
    add(tabsPanel, constr);

    constr.gridx = 1;
    constr.gridy = 0;
    constr.weightx = 1.0;
    constr.weighty = 1.0;
    constr.gridwidth = GridBagConstraints.REMAINDER;
    constr.fill = GridBagConstraints.BOTH;
    add(editor,
        constr);

    // weightx 1.0 and fill BOTH carry over from the editor's constraints, so the empty panel
    // absorbs the row's spare width and pushes the three buttons to the right edge.
    constr.gridx = 0;
    constr.gridy = 1;
    constr.gridwidth = 2;
    constr.weighty = 0.0;
    add(new JPanel(), constr);

    constr.gridx = 2;
    // Zero weight and no fill keep each button at its preferred size.
    constr.weightx = 0.0;
    constr.gridwidth = 1;
    constr.fill = GridBagConstraints.NONE;
    constr.anchor = GridBagConstraints.EAST;
    add(okButton, constr);

    constr.gridx = 3;
    add(cancelButton, constr);

    constr.gridx = 4;
    add(applyButton, constr);

    // Opens on the curves page, matching the curves toolbar button that constructTabsToolbar
    // leaves disabled.
    setEditor(curvesPanel, bundle.getString("Curves panel title"));

    // add listeners
    okButton.addActionListener(controller);
    applyButton.addActionListener(controller);
    cancelButton.addActionListener(controller);

    loadButton.addActionListener(controller);
    saveButton.addActionListener(controller);
    saveAsButton.addActionListener(controller);

    // initialize panels to show plot's properties
    applyPlot(plot);
  }

  /**
   * Background panel in row 0 and axes panel in row 2; row 1 stays empty. The filler in row 3 has
   * weighty 1, so it takes all spare height and keeps both panels at the top-left.
   */
  private void constructMainPanel()
  {
    GridBagConstraints constr = new GridBagConstraints();
    constr.gridx = 0;
    constr.gridy = 0;
    constr.weightx = 1.0;
    constr.weighty = 0.0;
    constr.anchor = GridBagConstraints.NORTHWEST;
    constr.fill = GridBagConstraints.NONE;
    generalPanel.add(bgPanel,
        constr);

    constr.fill = GridBagConstraints.NONE;
    constr.gridy = 2;
    constr.weighty = 0.0;
    constr.anchor = GridBagConstraints.NORTHWEST;
    generalPanel.add(axesPanel,
        constr);

    constr.fill = GridBagConstraints.HORIZONTAL;
    constr.weighty = 1.0;
    constr.gridy = 3;
    generalPanel.add(new JPanel(),
        constr);
  }

  /**
   * The one disabled button marks the page on show. Each listener re-enables all the others when
   * its own page is opened.
   */
  private void constructTabsToolbar()
  {
    tabsToolBar = new JToolBar(JToolBar.VERTICAL);
    tabsToolBar.setBackground(Color.white);
    tabsToolBar.setForeground(Color.white);
    tabsToolBar.setFloatable(false);

    // Disabled from the start because the constructor opens the curves page.
    addButtonToToolbar("curves", curvesPanel, "Curves panel title").
        setEnabled(false);
    addButtonToToolbar("x-arrow", horizontalAxisPanel,
        "Horizontal panel title");
    addButtonToToolbar("y-arrow", verticalAxisPanel,
        "Vertical panel title");
    addButtonToToolbar("arrows-background", generalPanel,
        "General panel title");
  }

  /**
   * Only swaps the field; later setEditor calls fill the given panel instead of the current one.
   */
  public void addEditor(JPanel panel)
  {
    editor = panel;
  }

  /**
   * Rebuilds the editor from scratch as three rows: title, separator, and the page. Only the page
   * gets vertical weight, so it fills the remaining height.
   */
  public void setEditor(JPanel panel, String title)
  {
    editor.removeAll();

    JLabel titleLabel = new JLabel(title);
    // Title font is 1.5 times the default size, so a 12-point label becomes 18 points.
    titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().
        getSize2D() * 1.5f));
    GridBagConstraints constr = new GridBagConstraints();
    constr.fill = GridBagConstraints.HORIZONTAL;
    constr.weightx = 1;
    constr.weighty = 0;
    constr.gridx = 0;
    constr.gridy = 0;
    editor.add(titleLabel, constr);

    constr.gridy++;
    editor.add(new JSeparator(), constr);

    constr.fill = GridBagConstraints.BOTH;
    constr.weighty = 1;
    constr.gridy++;
    editor.add(panel, constr);

    // updateUI reinstalls the look-and-feel delegate, which also revalidates the editor, so the
    // replaced children are laid out even after the window is visible.
    editor.repaint();
    editor.updateUI();
  }

  /**
   * Installs a File menu with Ctrl+O to load, Ctrl+S to save, Shift+S to save as, and Escape to
   * cancel. Only JFrame and JDialog parents get it.
   */
  private void addMenuBar(Window parent)
  {
    JMenuBar bar = new JMenuBar();

    if (parent instanceof JFrame)
    {
      ( (JFrame) parent).setJMenuBar(bar);
    }
    else if (parent instanceof JDialog)
    {
      ( (JDialog) parent).setJMenuBar(bar);
    }
    else
    {
      // Any other Window, or null, gets no menu and so none of the keyboard shortcuts.
      return;
    }

    JMenu file = new JMenu(bundle.getString("File menu title"));
    JMenuItem load = new JMenuItem(LOAD_COMMAND);
    load.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
        ActionEvent.CTRL_MASK));
    JMenuItem save = new JMenuItem(SAVE_COMMAND);
    save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
        ActionEvent.CTRL_MASK));
    JMenuItem saveAs = new JMenuItem(SAVE_AS_COMMAND);
    saveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
        ActionEvent.SHIFT_MASK));
    // Labelled with CANCEL_COMMAND so the controller handles this item exactly like the Cancel
    // button.
    JMenuItem exit = new JMenuItem(CANCEL_COMMAND);
    exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    // add listeners
    load.addActionListener(controller);
    save.addActionListener(controller);
    saveAs.addActionListener(controller);
    exit.addActionListener(controller);
    file.add(load);
    file.add(save);
    file.add(saveAs);
    file.add(new JSeparator());
    file.add(exit);
    

    bar.add(file);
  }

  /**
   * Builds a new GraphModel on each call from whatever the pages currently show.
   */
  public GraphModel getModel()
  {
    GraphModel model = new GraphModel();
    model.setAxes(axesPanel.getAxes());
    model.setBgColor(bgPanel.getBackgroundColor());
    model.setHorizontalAxis(horizontalAxisPanel.getAxisFormat());
    model.setVerticalAxis(verticalAxisPanel.getAxisFormat());
    model.setCurveStyles(curvesPanel.getCurves());
    model.setName(name);
    return model;
  }

  /**
   * The model must be non-null, since its name is read first. The editor's curve count never
   * changes. For example, with 3 curves in the editor and 5 in the model, curves 0–2 take the
   * model's styles and model entries 3–4 are dropped. With 5 in the editor and 2 in the model,
   * only entries 0–1 are replaced.
   */
  public void setModel(GraphModel model)
  {
    name = model.getName();
    bgPanel.setBackgroundColor(model.getBgColor());
    verticalAxisPanel.setAxisFormat(model.getVerticalAxis());
    horizontalAxisPanel.setAxisFormat(model.getHorizontalAxis());

    axesPanel.setAxes(model.getAxes());

    CurveStyle[] oldCurves = model.getCurveStyles();
    CurveStyle[] newCurves = new CurveStyle[oldCurves.length];
    System.arraycopy(oldCurves, 0, newCurves, 0, oldCurves.length);

    // only the curves present both in the model and in the editor
    // take the model's styles
    oldCurves = curvesPanel.getCurves();

    for (int i = 0; i < Math.min(oldCurves.length, newCurves.length); i++)
    {
      oldCurves[i] = newCurves[i];
    }

    curvesPanel.setCurves(oldCurves);
  }

  /**
   * Fills background, both axis formats and axes from the live plot. Curve styles are left as they
   * are, since CurvesEditor is built from the same plot in the constructor.
   */
  public void applyPlot(Plot plot)
  {
    bgPanel.setBackgroundColor(plot.getBackground());
    verticalAxisPanel.setAxisFormat(plot.getYAxisFormat());
    horizontalAxisPanel.setAxisFormat(plot.getXAxisFormat());

    axesPanel.setAxes(plot.getAxes());
  }

  /**
   * The title is a bundle key looked up on each click. Clicking shows the page and enables every
   * toolbar component except this button. The button is returned so the caller can disable it
   * initially.
   */
  private JButton addButtonToToolbar(String image, final JPanel panel,
      final String title)
  {
    JButton button = new JButton(getIcon(image));
    tabsToolBar.add(button);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setEditor(panel, bundle.getString(title));

        Component[] c = tabsToolBar.getComponents();

        for (int i = 0; i < c.length; i++)
        {
          c[i].setEnabled(c[i] != button);
        }
      }
    });

    return button;
  }

  /**
   * For example, "curves" resolves to mipt/gui/graph/options/images/curves.gif. Returns null when
   * the resource is not found, and the button then has no icon.
   */
  protected ImageIcon getIcon(String image)
  {
    image = iconPath + image + ".gif";
    URL url = Utils.getResource(image, getClass());

    return(url == null) ? null : new ImageIcon(url);
  }

  /**
   * This and the following accessors read the current values straight from the pages without
   * building a GraphModel.
   */
  public Color getBackgroundColor()
  {
    return bgPanel.getBackgroundColor();
  }

  public AxisFormat getHorizontalAxisFormat()
  {
    return horizontalAxisPanel.getAxisFormat();
  }

  public AxisFormat getVerticalAxisFormat()
  {
    return verticalAxisPanel.getAxisFormat();
  }

  public Axes getAxesFormat()
  {
    return axesPanel.getAxes();
  }

  public CurveStyle getCurveStyle(int number)
  {
    return curvesPanel.getCurveStyle(number);
  }
}
