/*
 * Turns values into label text and optional icons for list, combo and tree cells. Each instance
 * keeps its own number and date formats, which nameToString uses. The static convertName path uses
 * the shared default formatters, so other classes can render without an instance. showValue sets
 * the text first, then showIcon takes the icon and font style from Viewable values when icons are
 * enabled.
 */
package mipt.gui.choice;

import java.awt.Component;
import java.util.Date;

import javax.swing.JLabel;

import mipt.common.DatetimeFormat;
import mipt.common.DatetimeFormatter;
import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;
import mipt.common.Named;
import mipt.gui.Viewable;

public class DefaultCellRenderer extends JLabel
{

	/**
	 * Off by default, so icons appear only after setShowIcon(true).
	 */
	protected boolean showIcon = false;
	/**
	 * Instance formats are mutable; setters below change them in place, so each renderer starts
	 * with its own copy of the default number format.
	 */
	protected DoubleFormat doubleFormat = DoubleFormatter.getDefaultFormat().copy();
	protected DatetimeFormat dateFormat = DatetimeFormatter.getDefaultFormat();

	
	//Constructors
	public DefaultCellRenderer()
	{
		this(LEFT);
	}

	public DefaultCellRenderer(int horizontalAlignment)
	{
		super();
		// Opaque so that a background colour set for selection is painted; a JLabel is transparent
		// by default.
		setOpaque(true);
		setHorizontalAlignment(horizontalAlignment);
	}


	//Show icons
	public final void setShowIcon(boolean showIconIfPossible)
	{
		this.showIcon = showIconIfPossible;
	}

	protected Component showValue(Object value, int whatIcon)
	{
		setText(nameToString(value));
		showIcon(this, showIcon, value, whatIcon);
		return this;
	}

	public static void showValue(JLabel label, boolean showIconIfPossible, Object value, int whatIcon)
	{
		label.setText(convertName(value));
		showIcon(label, showIconIfPossible, value, whatIcon);
	}

	public static void showIcon(JLabel label, boolean showIconIfPossible, Object value, int whatIcon)
	{
		// When icons are off or the value is not Viewable, the label's current icon and font are
		// left unchanged.
		if(showIconIfPossible && (value instanceof Viewable))
		{
			Viewable v = (Viewable) value;
			label.setIcon(v.getIcon(whatIcon));
			int style = v.getFontStyle();
			// A negative style keeps the current font; otherwise, e.g. style 1 (Font.BOLD), a bold
			// copy of the label's font is derived.
			if(style >= 0) label.setFont(label.getFont().deriveFont(style));
		}
	}


	//String conversion
	public String nameToString(Object value)
	{
		// Checks run in order: Date, null to an empty string, Named by its name, Double through
		// this renderer's doubleFormat, anything else by toString.
		if(value instanceof Date) return dateToString((Date) value);
		if(value == null) return "";
		if(value instanceof Named) return ((Named) value).getName();
		if(value instanceof Double) return doubleToString(((Double) value).doubleValue());
		return value.toString();
	}

	public static String convertName(Object value)
	{
		// Same order as nameToString but with the shared default formats, so per-instance format
		// changes never reach it.
		if(value instanceof Date) return date2string((Date) value);
		if(value == null) return "";
		if(value instanceof Named) return ((Named) value).getName();
		if(value instanceof Double) return double2string(((Double) value).doubleValue());
		return value.toString();
	}


	//Datetime
	public String dateToString(Date date)
	{
		return dateFormat.format(date);
	}

	public static String date2string(Date date)
	{
		return DatetimeFormatter.formatDefault(date);
	}

	public final DatetimeFormat getDatetimeFormat()
	{
		return dateFormat;
	}

	public void setDatetimeFormat(DatetimeFormat dateFormat)
	{
		this.dateFormat = dateFormat;
	}

	public void setDatetimeSubject(int subject)
	{
		// Changes dateFormat in place, so the change applies to every later dateToString call of
		// this renderer.
		dateFormat.setSubject(subject);
	}

	public final void setDatetimeStyle(int style)
	{
		dateFormat.setStyle(style);
	}

	//Double numbers
	public String doubleToString(double value)
	{
		return doubleFormat.format(value);
	}

	public static String double2string(double value)
	{
		return DoubleFormatter.formatDefault(value);
	}

	public static String double2string(double value, int fracDigits)
	{
		return DoubleFormatter.formatJavaText(value, fracDigits);
	}

	public final DoubleFormat getDoubleFormat()
	{
		return doubleFormat;
	}
	
	public void setDoubleFormat(DoubleFormat doubleFormat)
	{
		this.doubleFormat = doubleFormat;
	}
	
	public void setPreferredTextSize(int size)
	{
		// Mutates whichever DoubleFormat this renderer currently holds; while it still holds the
		// initial copy, the shared default is untouched.
		doubleFormat.setSize(size);
	}

	public void setDotAlways(boolean withDot0)
	{
		doubleFormat.setDotAlways(withDot0);
	}
	

	private static final long serialVersionUID = 8785023719160133804L;
}
