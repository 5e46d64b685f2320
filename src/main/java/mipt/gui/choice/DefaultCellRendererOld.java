/*
 * Cell renderer that formats dates and doubles by hand instead of through format objects.
 * convertName picks text by value type, using toString(double) for numbers and date2string for
 * dates. showValue writes that text into any JLabel and then sets or clears the icon from Viewable
 * values. double2string truncates to a number of fractional characters and is not used by
 * convertName.
 */
package mipt.gui.choice;

import java.awt.Component;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;

import mipt.common.Named;
import mipt.gui.Viewable;

public class DefaultCellRendererOld extends JLabel
{

	//Field(s)
	protected boolean showIcon = false;


	//Constructors
	public DefaultCellRendererOld()
	{
		this(LEFT);
	}

	public DefaultCellRendererOld(int horizontalAlignment)
	{
		super();
		setOpaque(true);
		setHorizontalAlignment(horizontalAlignment);
	}


	//Static text converter
	public static final String convertName(Object value)
	{
		// A Double is shown through toString(value), the 7-character form, not through
		// double2string.
		if (value == null) return "";
		else if(value instanceof Named) return ((Named) value).getName();
		else if(value instanceof Double) return toString(((Double) value).doubleValue());
		else if(value instanceof Date) return date2string((Date) value);
		else return value.toString();
	}


	public static String date2string(Date date)
	{
		// Builds dd.MM.yyyy HH:mm in the default Calendar time zone and pads one-digit fields with
		// a zero: day 5, month index 2 and hour 9 give 05, 03 and 09. MONTH is 0-based, hence the
		// +1.
		if(date == null) return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		StringBuffer result = new StringBuffer(20);
		String t = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
		if(t.length()==1) t = new StringBuffer(String.valueOf('0')).append(t).toString();
		result.append(t);
		result.append('.');
		t = Integer.toString(calendar.get(Calendar.MONTH)+1);
		if(t.length()==1) t = new StringBuffer(String.valueOf('0')).append(t).toString();
		result.append(t);
		result.append('.');
		result.append(calendar.get(Calendar.YEAR));
		result.append(' ');
		t = Integer.toString(calendar.get(Calendar.HOUR_OF_DAY));
		if(t.length()==1) t = new StringBuffer(String.valueOf('0')).append(t).toString();
		result.append(t);
		result.append(':');
		t = Integer.toString(calendar.get(Calendar.MINUTE));
		if(t.length()==1) t = new StringBuffer(String.valueOf('0')).append(t).toString();
		result.append(t);
		return result.toString();
	}

	public static String double2string(double value)
	{
		return double2string(value, 2);
	}
	
	public static String double2string(double value, int decimalDigits)
	{
		// Digits are cut, never rounded: 3.14159 with 2 gives 3.14, keeping the dot plus 2
		// characters.
		if(Double.isNaN(value)) return "";
		String str = Double.toString(value);
		int dot = str.indexOf('.');
		int i = str.lastIndexOf("E");
		// Double.toString puts a dot in every finite value, so dot < 0 only for strings like
		// Infinity. There the one-character placeholder fails the length test and the string is
		// returned unchanged.
		String decimal = dot < 0 ? "." : null;
		if(i < 0)
		{
			if(dot >= 0) decimal = str.substring(dot);
			if(decimal.length()>decimalDigits+1)
			{
				if(dot >= 0)
					str = new StringBuffer(String.valueOf(str.substring(0,dot)))
						.append(decimal.substring(0,decimalDigits+1)).toString();
				else
					str = decimal.substring(0,decimalDigits+1);
			}
			return str;
		}
		// In scientific form the limit counts the dot, so 1.23456E10 with 2 keeps ".2" and becomes
		// 1.2E10.
		if(dot >= 0) decimal = str.substring(dot,i);
		if(decimal.length()>=decimalDigits)
		{
			if(dot >= 0)
				str = new StringBuffer(String.valueOf(str.substring(0,dot)))
					.append(decimal.substring(0,decimalDigits)).append(str.substring(i)).toString();
			else
				str = new StringBuffer(String.valueOf(decimal.substring(0,decimalDigits)))
					.append(str.substring(i)).toString();
		}
		return str;
	}

	public final void setShowIcon(boolean showIconIfPossible)
	{
		this.showIcon = showIconIfPossible;
	}

	protected Component showValue(Object value, int whatIcon)
	{
		showValue(this, showIcon, value, whatIcon);
		return this;
	}

	public static final void showValue(JLabel label, boolean showIconIfPossible, Object value, int whatIcon)
	{
		label.setText(convertName(value));
		// Without icons or a Viewable value, the else branch clears the icon so a reused label
		// does not keep an earlier value's icon.
		if(showIconIfPossible && (value instanceof Viewable))
		{
			Viewable v = (Viewable) value;
			label.setIcon(v.getIcon(whatIcon));
			int style = v.getFontStyle();
			if(style >= 0) label.setFont(label.getFont().deriveFont(style));
		}
		else
			label.setIcon(null);
	}

	public static String toString(double value)
	{
		return toString(value, 7);
	}
	
	public static String toString(double value, int length)
	{
		if(Double.isNaN(value)) return "";
		String str = Double.toString(value);
		int i = str.lastIndexOf("E");
		if(i < 0)
		{
			// The plain form is cut to length characters: 12345.6789 with 7 gives 12345.6.
			if(str.length()>length) str = str.substring(0,length);
			return str;
		}
		String exponent = str.substring(i);
		// n is how much of the mantissa fits beside the exponent: 1.234567891E20 with 7 has
		// exponent E20 and n = 4, giving 1.23E20. A shorter mantissa, as in 1.0E20, is kept whole.
		int n = length-exponent.length();
		if(i<n)
		{
			return new StringBuffer(String.valueOf(str.substring(0,i))).append(exponent).toString();
		}
		else
			return new StringBuffer(String.valueOf(str.substring(0,n)))
				.append(exponent).toString();
	}


	private static final long serialVersionUID = -1523521070894545992L;
}
