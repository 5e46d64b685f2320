/*
 * Builds the popup menu for graph components. The static block loads localized command labels and
 * uses the security manager to decide whether file-saving and properties items may appear. Every
 * constructor leads to the four-argument one, which registers the default actions, adds text
 * saving, properties and limit actions when the graph is a Plot, and then attaches the graph. The
 * localized labels serve both as keys in the inherited action map and as menu item titles, so
 * getActionCommand and createItem look them up by the same strings.
 */
package mipt.gui.graph.options;

import java.awt.Container;
import java.security.AllPermission;
import java.util.Comparator;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import mipt.gui.BundleLocale;
import mipt.gui.graph.Graph;
import mipt.gui.graph.actions.GraphImageSaver;
import mipt.gui.graph.actions.GraphPopupListener;
import mipt.gui.graph.actions.PlotDataSaver;
import mipt.gui.graph.actions.PlotLimitsFixer;
import mipt.gui.graph.actions.PlotMixedLimitsSwitcher;
import mipt.gui.graph.actions.TraceSwitcher;
import mipt.gui.graph.actions.ZoomSwitcher;
import mipt.gui.graph.function.InterpCurveRenderer;
import mipt.gui.graph.impl.ColorsLegend;
import mipt.gui.graph.plot.Plot;
import mipt.gui.graph.plot.legend.Legend;

/**
 * Popup mouse listener for<br> 
 * {@link mipt.gui.graph.plot} and<br> 
 * {@link mipt.gui.graph.function}<br>  
 * It provides default popup menu: <br>
 * Set zoom<br>
 * {@link mipt.gui.graph.actions.TraceSwitcher} if  enabled<br>
 * {@link mipt.gui.graph.options.GraphPropertiesShower}: Show properties<br>
 * {@link mipt.gui.graph.actions.GraphImageSaver}: Save into image file<br>
 * {@link mipt.gui.graph.actions.PlotDataSaver}: Save into text file<br>
 * {@link mipt.gui.graph.actions.PlotLimitsFixer}: Fix current limits<br>
 * {@link mipt.gui.graph.actions.PlotMixedLimitsSwitcher}: Both limits are auto<br>
 * <BR>
 * Requires permission<br>
 * java.security.AllPermission "all classes", "all actions"; 
 * Otherwise, saving and properties items are disabled.
 *
 */
public class GraphMouseListener extends GraphPopupListener
{
	/**
	 * The labels come from a locale-dependent bundle; getString in the static block throws
	 * MissingResourceException if a key is absent, so every key read there must exist in each
	 * bundle.
	 */
	private static ResourceBundle bundle = BundleLocale.getBundle("mipt.gui.graph.options.GraphMenuBundle");
	public static final String SHOW_PROPERTIES_COMMAND;
	public static final String PROPERTIES_TITLE;
	public static final String SAVE_TEXT_COMMAND;
	public static final String SAVE_IMAGE_COMMAND;
	public static final String FIX_CURRENT_LIMITS_COMMAND;
	public static final String BOTH_AUTOLIMITS_COMMAND;
	/**
	 * The static block clears this when AllPermission is refused, and it stays true when no
	 * security manager is installed. The constructors and getActionCommand both read it, so it
	 * selects which actions are registered and also the menu layout.
	 */
	public static boolean ARE_FILES_ALLOWED = true;
	static
	{
		SHOW_PROPERTIES_COMMAND = bundle.getString("Show properties command");
		PROPERTIES_TITLE = bundle.getString("Properties window title");
		SAVE_TEXT_COMMAND = bundle.getString("Save into text file command");
		SAVE_IMAGE_COMMAND = bundle.getString("Save into image file command");
		FIX_CURRENT_LIMITS_COMMAND = bundle.getString("Fix current limits command");
		BOTH_AUTOLIMITS_COMMAND = bundle.getString("Boths limits are auto command");
		SecurityManager manager;
		try
		{
			manager = System.getSecurityManager();
			if (manager != null)
				manager.checkPermission(new AllPermission());
		}
		catch (SecurityException e)
		{
			ARE_FILES_ALLOWED = false;//sandbox
		}
	}
	
	public GraphMouseListener()
	{
		this((Graph)null);
	}
	
	public GraphMouseListener(Graph plot)
	{
		this(plot, (Legend)null, (ColorsLegend)null);
	}
	
	public GraphMouseListener(Graph plot, Legend legend)
	{
		this(plot, legend, null);
	}
		
	public GraphMouseListener(Graph plot, Legend legend, ColorsLegend colorsLegend)
	{
		this(plot, legend, colorsLegend, null);
	}
	
	
	/**
	 * @param plot
	 * @param savedFileHeader for saving PlotData. If null, default values will be used
	 */
	public GraphMouseListener(Graph plot, Legend legend, ColorsLegend colorsLegend, String savedFileHeader)
	{
		super();
		// Default actions are registered before the Plot-specific ones; the overridden
		// addDefaultActions adds the image saver at this point.
		addDefaultActions();
		if (plot instanceof Plot)
		{
			if (ARE_FILES_ALLOWED)
			{
				getActions().put(SAVE_TEXT_COMMAND, new PlotDataSaver(savedFileHeader));
				getActions().put(SHOW_PROPERTIES_COMMAND, new GraphPropertiesShower(PROPERTIES_TITLE, legend, colorsLegend));
			}
			// The four flags are treated as two pairs, indices 0 and 1 and indices 2 and 3. Fixing
			// is offered if any flag is auto, and the mixed switcher only when a pair disagrees.
			// For example, {true, true, false, false} adds only the fixer, while {true, false,
			// false, false} adds both.
			boolean[] autoLimits = ((Plot)plot).getAutoLimits();
			if (autoLimits[0] || autoLimits[1] || autoLimits[2] || autoLimits[3])
				getActions().put(FIX_CURRENT_LIMITS_COMMAND, new PlotLimitsFixer());
			if (autoLimits[0] != autoLimits[1] || autoLimits[2] != autoLimits[3])
				getActions().put(BOTH_AUTOLIMITS_COMMAND, new PlotMixedLimitsSwitcher());		
		}
		// A null graph leaves the listener unattached, which is what the no-argument constructor
		// produces.
		if (plot != null)
			setGraph(plot);
	}
	
	
	
	/**
	 * Points the trace action at the interpolator of the given curve, and does nothing if no trace
	 * action is registered. The graph must be a Plot whose curve renderer is an
	 * InterpCurveRenderer, otherwise the casts throw ClassCastException.
	 */
	public void setCurveToTrace(int curveIndex)
	{
		TraceSwitcher traceSwitcher = (TraceSwitcher)getActions().get(TraceSwitcher.ACTION);
		if (traceSwitcher == null)
			return;
		InterpCurveRenderer renderer = (InterpCurveRenderer)((Plot)getGraph()).getCurve(curveIndex).getRenderer();
		traceSwitcher.setFunction(renderer.getInterpolator());
	}
	
	
	@Override
	public void addDefaultActions()
	{
		super.addDefaultActions();
		if (ARE_FILES_ALLOWED)
			getActions().put(SAVE_IMAGE_COMMAND, new GraphImageSaver());
	}
	
	
	
	public GraphMouseListener(Container parent, Graph plot)
	{
		this(parent, plot, null, null);
	}
	
	public GraphMouseListener(Container parent, Graph plot, Legend legend)
	{
		this(parent, plot, legend, null);
	}
	
	public GraphMouseListener(Container parent, Graph plot, Legend legend, ColorsLegend colorsLegend)
	{
		this(plot, legend, colorsLegend);
	}
	
	@Override
	protected Comparator<String> initActionComparator()
	{
		return initActionComparatorImpl();
	}
	
	
	
	/**
	 * Maps a menu position to its action key. Without file access the saving and properties
	 * actions are never registered, so the later items move up: index 2 is the image saver when
	 * files are allowed but the limit fixer otherwise. Positions beyond the list yield null.
	 */
	@Override
	protected String getActionCommand(int itemIndex)
	{
		if (ARE_FILES_ALLOWED)
			switch (itemIndex)
			{
				case 0: 	return ZoomSwitcher.ACTION;
				case 1: 	return TraceSwitcher.ACTION;
				case 2: 	return SAVE_IMAGE_COMMAND;
				case 3: 	return SAVE_TEXT_COMMAND;
				case 4: 	return SHOW_PROPERTIES_COMMAND;
				case 5:	return FIX_CURRENT_LIMITS_COMMAND;
				case 6:	return BOTH_AUTOLIMITS_COMMAND;		
				default:	return null;
			}
		else switch (itemIndex)
		{
			case 0: 	return ZoomSwitcher.ACTION;
			case 1: 	return TraceSwitcher.ACTION;
			case 2:	return FIX_CURRENT_LIMITS_COMMAND;
			case 3:	return BOTH_AUTOLIMITS_COMMAND;	
			default:	return null;	
		}
	}
	
	
	@Override
	protected JMenuItem createItem(String title)
	{
		if (title.equals(FIX_CURRENT_LIMITS_COMMAND) || title.equals(BOTH_AUTOLIMITS_COMMAND))
			return new JCheckBoxMenuItem(title, false);//limit toggles are shown as unchecked check boxes
		return super.createItem(title);
	}
	
	
	
}
