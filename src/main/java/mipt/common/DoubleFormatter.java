package mipt.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

//--------------- formatters of doubles
public class DoubleFormatter implements DoubleFormat
{
	protected DoubleFormat format; // DoubleFormatter

	// ------------------- default formatter ---------------

	/** Value of NaN */
	public static String NaN = "";
	/**
	 * Limit for truncation or rounding last zeros in the string representation
	 * of double value
	 */
	public static double ROUND_LIMIT;
	/** Is the always dot presented in the string representation of double */
	public static boolean IS_DOT_ALWAYS = true;
	/** Maximal number of digits in fraction part for floating point format */
	public static int FRAC_DIGITS = 4;
	/**
	 * Minimal length of the sequences of 9 in fraction part converted to
	 * rounding format
	 */
	public static int FRAC9_DIGITS = 2;
	/** Maximal total number of digits for fixed-length format */
	public static int TOTAL_DIGITS = 7;
	/**
	 * Is the exponential part counted in the maximal length
	 */
	public static boolean IS_EXP_IN_LENGTH = true;

	/** Default formatter as DoubleFormatter with some format */
	protected static DoubleFormatter defaultFormatter = initDefaultFormatter();

	// ------------------ DoubleFormat --------------------

	/** Format for Java Double.toString */
	public static class JavaFormat implements DoubleFormat
	{
		public String format(double value)
		{
			if (Double.isNaN(value))
			{
				return NaN;
			}
			return Double.toString(value);
		}

		public void setSize(int size)
		{
		}

		public final int getSize()
		{
			return 15;
		}

		public void setDotAlways(boolean dotAlways)
		{
		}

		public final boolean isDotAlways()
		{
			return true;
		}

		/** The format is immutable, so it is its own copy */
		public DoubleFormat copy()
		{
			return this;
		}

		public String toString()
		{
			return "JavaDouble";
		}
	}

	public static class JavaTextFormat implements DoubleFormat
	{
		/** Java formatter what is got from NumberFormat */
		protected DecimalFormat textFormat;

		public JavaTextFormat()
		{
		}

		public JavaTextFormat(DecimalFormat textFormat)
		{
			setTextFormat(textFormat);
		}

		public String format(double value)
		{
			String res = getTextFormat().format(value);
			// Guards against a DecimalFormat whose whole-number output ends with the separator, so
			// 5 shows as "5.0".
			if (isDotAlways() && res.endsWith("."))
			{
				res += "0";
			}
			return res;
		}

		protected void initTextFormat()
		{
			try
			{
				// getInstance may return a NumberFormat that is not a DecimalFormat, so a plain
				// DecimalFormat is used then.
				textFormat = (DecimalFormat)NumberFormat.getInstance();
			}
			catch (ClassCastException e)
			{
				textFormat = new DecimalFormat();
			}
			updateTextFormat(textFormat);
		}

		public void setTextFormat(DecimalFormat textFormat)
		{
			this.textFormat = textFormat;
		}

		public final DecimalFormat getTextFormat()
		{
			if (textFormat == null)
			{
				initTextFormat();
			}
			return textFormat;
		}

		public void setSize(int size)
		{
			getTextFormat().setMaximumFractionDigits(size);
		}

		public int getSize()
		{
			return getTextFormat().getMaximumFractionDigits();
		}

		public void setDotAlways(boolean dotAlways)
		{
			getTextFormat().setDecimalSeparatorAlwaysShown(dotAlways);
		}

		public boolean isDotAlways()
		{
			return getTextFormat().isDecimalSeparatorAlwaysShown();
		}

		public DoubleFormat copy()
		{
			// A format not yet created stays null in the copy and is built lazily there.
			return new JavaTextFormat(textFormat == null ? null
				: (DecimalFormat)textFormat.clone());
		}

		public String toString()
		{
			return "JavaTextDouble";
		}
	}

	public static class IntRoundFractionalFormat implements DoubleFormat
	{
		/**
		 * Maximal number of digits in fraction part for floating point format
		 */
		public int fracDigits;
		/**
		 * Limit for truncation or rounding last zeros in the string
		 * representation of double value
		 */
		public double roundLimit;

		public IntRoundFractionalFormat()
		{
			this.fracDigits = FRAC_DIGITS;
			this.roundLimit = ROUND_LIMIT;
		}

		public IntRoundFractionalFormat(int _fracDigits, double _roundLimit)
		{
			this.fracDigits = _fracDigits;
			this.roundLimit = _roundLimit;
		}

		public String format(double value)
		{
			return formatIntRoundFrac(value, fracDigits, roundLimit);
		}

		public void setSize(int size)
		{
			fracDigits = size;
		}

		public final int getSize()
		{
			return fracDigits;
		}

		public DoubleFormat copy()
		{
			return new IntRoundFractionalFormat(fracDigits, roundLimit);
		}

		public void setDotAlways(boolean dotAlways)
		{
		}

		public final boolean isDotAlways()
		{
			// not used
			return false;
		}

		public String toString()
		{
			return "IntRoundFractional";
		}
	}

	// ------------- format conversions --------------

	public abstract static class AbstractDoubleFormat implements DoubleFormat
	{
		/** Is last dot with 0 is added */
		public boolean withDot0;

		public AbstractDoubleFormat()
		{
			withDot0 = IS_DOT_ALWAYS;
		}

		protected AbstractDoubleFormat(boolean _withDot0)
		{
			withDot0 = _withDot0;
		}

		public void setDotAlways(boolean dotAlways)
		{
			withDot0 = dotAlways;
		}

		public final boolean isDotAlways()
		{
			return withDot0;
		}
	}

	public static class FractionalFormat extends AbstractDoubleFormat
	{
		/**
		 * Maximal number of digits in fraction part for floating point format
		 */
		public int fracDigits;

		public FractionalFormat()
		{
			fracDigits = FRAC_DIGITS;
		}

		public FractionalFormat(int _fracDigits, boolean _withDot0)
		{
			super(_withDot0);
			this.fracDigits = _fracDigits;
		}

		public String format(double value)
		{
			return formatFrac(value, fracDigits, withDot0);
		}

		public void setSize(int size)
		{
			fracDigits = size;
		}

		public final int getSize()
		{
			return fracDigits;
		}

		public DoubleFormat copy()
		{
			return new FractionalFormat(fracDigits, withDot0);
		}

		public String toString()
		{
			return "Fractional";
		}
	}

	public static class RoundFractionalFormat extends FractionalFormat
	{
		public RoundFractionalFormat()
		{
		}

		public RoundFractionalFormat(int _fracDigits, boolean _withDot0)
		{
			super(_fracDigits, _withDot0);
		}

		public String format(double value)
		{
			return formatRoundFrac(value, fracDigits, withDot0);
		}

		public DoubleFormat copy()
		{
			return new RoundFractionalFormat(fracDigits, withDot0);
		}

		public String toString()
		{
			return "RoundFractional";
		}
	}

	public static class FractionalFixedFormat extends FractionalFormat
	{
		/** Fixed number of digits in fraction part for floating point format */
		public boolean fixedFrac;

		public FractionalFixedFormat()
		{
		}

		public FractionalFixedFormat(int _fracDigits, boolean _fixedFrac,
			boolean _withDot0)
		{
			super(_fracDigits, _withDot0);
			this.fixedFrac = _fixedFrac;
		}

		public String format(double value)
		{
			return formatFracFixed(value, fracDigits, fixedFrac, withDot0);
		}

		public DoubleFormat copy()
		{
			return new FractionalFixedFormat(fracDigits, fixedFrac, withDot0);
		}

		public String toString()
		{
			return "FractionalFixed";
		}
	}

	public static class FractionalSignificantFormat extends
		FractionalFixedFormat
	{
		public FractionalSignificantFormat()
		{
		}

		public FractionalSignificantFormat(int _fracDigits, boolean _fixedFrac,
			boolean _withDot0)
		{
			super(_fracDigits, _fixedFrac, _withDot0);
		}

		public String format(double value)
		{
			// fracDigits is ignored; the digit count comes from the value itself.
			return formatFracSignificant(value, fixedFrac, withDot0);
		}

		public DoubleFormat copy()
		{
			return new FractionalSignificantFormat(fracDigits, fixedFrac,
				withDot0);
		}

		public String toString()
		{
			return "FractionalSignificant";
		}
	}

	public static class Fractional9Format extends FractionalFormat
	{
		/**
		 * Minimal length of the sequences of 9 in fraction part converted to
		 * rounding format
		 */
		public int minDigits9;

		public Fractional9Format()
		{
			minDigits9 = FRAC9_DIGITS;
		}

		public Fractional9Format(int _fracDigits, int _minDigits9,
			boolean _withDot0)
		{
			super(_fracDigits, _withDot0);
			this.minDigits9 = _minDigits9;
		}

		public String format(double value)
		{
			return formatFrac9(value, fracDigits, minDigits9, withDot0);
		}

		public DoubleFormat copy()
		{
			return new Fractional9Format(fracDigits, minDigits9, withDot0);
		}

		public String toString()
		{
			return "Fractional9";
		}
	}

	public static class LengthFormat extends AbstractDoubleFormat
	{
		/** Maximal length of fixed-length format */
		public int length;
		/**
		 * Is the exponential part counted in the maximal length
		 */
		public boolean expInLength;

		public LengthFormat()
		{
			length = TOTAL_DIGITS;
			expInLength = IS_EXP_IN_LENGTH;
		}

		public LengthFormat(int _length, boolean _withDot0, boolean _expInLength)
		{
			super(_withDot0);
			this.length = _length;
			this.expInLength = _expInLength;
		}

		public String format(double value)
		{
			return formatLength(value, length, withDot0, expInLength);
		}

		public void setSize(int size)
		{
			length = size;
		}

		public final int getSize()
		{
			return length;
		}

		public DoubleFormat copy()
		{
			return new LengthFormat(length, withDot0, expInLength);
		}

		public String toString()
		{
			return "Length";
		}
	}

	public static class RoundLengthFormat extends LengthFormat
	{
		public RoundLengthFormat()
		{
		}

		public RoundLengthFormat(int _length, boolean _withDot0,
			boolean _expInLength)
		{
			super(_length, _withDot0, _expInLength);
		}

		public String format(double value)
		{
			return formatRoundLength(value, length, withDot0, expInLength);
		}

		public DoubleFormat copy()
		{
			return new RoundLengthFormat(length, withDot0, expInLength);
		}

		public String toString()
		{
			return "RoundLength";
		}
	}

	public static class MaxLengthFormat extends LengthFormat
	{
		public MaxLengthFormat()
		{
		}

		public MaxLengthFormat(int _length, boolean _withDot0,
			boolean _expInLength)
		{
			super(_length, _withDot0, _expInLength);
		}

		public String format(double value)
		{
			return formatMaxLength(value, length, withDot0, expInLength);
		}

		public DoubleFormat copy()
		{
			return new MaxLengthFormat(length, withDot0, expInLength);
		}

		public String toString()
		{
			return "MaxLength";
		}
	}

	public static class RoundMaxLengthFormat extends LengthFormat
	{
		public RoundMaxLengthFormat()
		{
		}

		public RoundMaxLengthFormat(int _length, boolean _withDot0,
			boolean _expInLength)
		{
			super(_length, _withDot0, _expInLength);
		}

		public String format(double value)
		{
			return formatRoundMaxLength(value, length, withDot0, expInLength);
		}

		public DoubleFormat copy()
		{
			return new RoundMaxLengthFormat(length, withDot0, expInLength);
		}

		public String toString()
		{
			return "RoundMaxLength";
		}
	}

	public static class ExponentialFormat extends AbstractDoubleFormat
	{
		/** Number of mantissa digits */
		public int digits;
		/** Is '.' in format */
		public boolean withDot;

		public ExponentialFormat()
		{
			digits = 5;
			withDot = true;
		}

		public ExponentialFormat(int _digits, boolean _withDot0,
			boolean _withDot)
		{
			super(_withDot0);
			this.digits = _digits;
			this.withDot = _withDot;
		}

		/**
		 * @param mantissaFormat
		 *            1 for standard exp (1 integer mantissa digit, trailing
		 *            zeros removed),
		 *            0 the same but keeping ".0",
		 *            -1 for integer mantissa without dot
		 */
		public ExponentialFormat(int _digits, int _mantissaFormat)
		{
			// mantissaFormat 0 or -1 sets withDot0, but format() uses it only while withDot is
			// true.
			super(_mantissaFormat <= 0);
			this.digits = _digits;
			this.withDot = _mantissaFormat >= 0;
		}

		public String format(double value)
		{
			// Maps the two flags back to mantissaFormat: 1, 0 with ".0" kept, or -1 without dot.
			return formatExp(value, digits, withDot ? (withDot0 ? 0 : 1) : -1);
		}

		public void setSize(int size)
		{
			// With a dot the size counts the dot as one character, so digits is one less.
			digits = withDot ? size - 1 : size;
		}

		public final int getSize()
		{
			return withDot ? digits + 1 : digits;
		}

		public DoubleFormat copy()
		{
			return new ExponentialFormat(digits, withDot0, withDot);
		}

		public String toString()
		{
			return "Exponential";
		}
	}

	// ------------- constructors --------------

	public DoubleFormatter()
	{
		// The default format is JavaTextFormat, whose DecimalFormat is built on first use.
		format = initFormat();
	}

	public DoubleFormatter(DoubleFormat format)
	{
		setFormat(format);
	}

	protected DoubleFormat initFormat()
	{
		return new JavaTextFormat();
	}

	public void setFormat(DoubleFormat format)
	{
		this.format = format;
	}

	public final DoubleFormat getFormat()
	{
		return format;
	}

	public final String format(double value)
	{
		return format.format(value);
	}

	public final void setSize(int size)
	{
		format.setSize(size);
	}

	public final int getSize()
	{
		return format.getSize();
	}

	public final void setDotAlways(boolean dotAlways)
	{
		format.setDotAlways(dotAlways);
	}

	public final boolean isDotAlways()
	{
		return format.isDotAlways();
	}

	/** Copy of the current format */
	public DoubleFormat copy()
	{
		return format.copy();
	}

	public String toString()
	{
		return format.toString();
	}

	/**
	 * Returns null when the current format is not a JavaTextFormat.
	 */
	public DecimalFormat getTextFormat()
	{
		if (format instanceof JavaTextFormat)
		{
			return ((JavaTextFormat)format).getTextFormat();
		}
		return null;
	}

	public void setTextFormat(DecimalFormat textFormat)
	{
		// The given format is changed in place before it is stored.
		updateTextFormat(textFormat);
		if (format instanceof JavaTextFormat)
		{
			((JavaTextFormat)format).setTextFormat(textFormat);
		}
		else
		{
			setFormat(new JavaTextFormat(textFormat));
		}
	}

	public static DecimalFormat updateTextFormat(DecimalFormat textFormat)
	{
		DecimalFormatSymbols symb = textFormat.getDecimalFormatSymbols();
		// Symbols are written back only when changed, because getDecimalFormatSymbols returns a
		// copy.
		if (symb.getDecimalSeparator() != '.' || !symb.getNaN().equals(NaN))
		{
			symb.setDecimalSeparator('.');
			symb.setNaN(NaN);
			textFormat.setDecimalFormatSymbols(symb);
		}
		textFormat.setGroupingUsed(false);
		// Resets fraction digits and dot setting to the static defaults, replacing those already
		// set on the given format.
		textFormat.setMaximumFractionDigits(FRAC_DIGITS);
		textFormat.setDecimalSeparatorAlwaysShown(IS_DOT_ALWAYS);

		return textFormat;
	}

	// ---------------- DoubleFormatter -------------

	public static DoubleFormatter initDefaultFormatter()
	{
		return new DoubleFormatter();
	}

	public static final DoubleFormatter getDefaultFormatter()
	{
		return defaultFormatter;
	}

	public static String formatDefault(double value)
	{
		return defaultFormatter.format(value);
	}

	public static final DoubleFormat getDefaultFormat()
	{
		return defaultFormatter.getFormat();
	}

	public static void setDefaultFormatter(DoubleFormatter formatter)
	{
		defaultFormatter = formatter;
	}

	/**
	 * Changes the format of the shared default formatter, which every formatDefault call then
	 * uses.
	 */
	public static void setDefaultFormat(DoubleFormat format)
	{
		defaultFormatter.setFormat(format);
	}

	/**
	 * Create list of all available formats initialized by default properties
	 */
	public static DoubleFormat[] getAvailableFormats()
	{
		return new DoubleFormat[] { new JavaTextFormat(),
			new Fractional9Format(), new FractionalFormat(),
			new RoundFractionalFormat(), new LengthFormat(),
			new RoundLengthFormat(), new ExponentialFormat(), new JavaFormat() };
	}

	// ------------ static double string conversion functions -----------------

	// ------------- string representation of double value --------------------

	public static String formatJavaText(double value)
	{
		return formatJavaText(value, FRAC_DIGITS, IS_DOT_ALWAYS);
	}

	public static String formatJavaText(double value, int fracDigits)
	{
		return formatJavaText(value, fracDigits, IS_DOT_ALWAYS);
	}

	/** Standard java conversion by NumberFormatter */
	public static String formatJavaText(double value, final int fracDigits,
		boolean withDot0)
	{
		// getInstance gives a new format object each call in the standard library, so the settings
		// restored below affect only this object.
		NumberFormat format = NumberFormat.getInstance();
		int oldDigits = format.getMaximumFractionDigits();
		if (oldDigits != fracDigits)
		{
			format.setMaximumFractionDigits(fracDigits);
		}
		String dSeparator = ".";
		DecimalFormat dFormat = null;
		// Overwritten before use whenever dFormat is set; the restore below only runs then.
		boolean oldWithDot = IS_DOT_ALWAYS; // initial value is not used
		if (format instanceof DecimalFormat)
		{
			dFormat = updateTextFormat((DecimalFormat)format);
			// updateTextFormat resets the fraction digits to the default
			dFormat.setMaximumFractionDigits(fracDigits);
			oldWithDot = dFormat.isDecimalSeparatorAlwaysShown();
			if (oldWithDot != withDot0)
			{
				dFormat.setDecimalSeparatorAlwaysShown(withDot0);
			}
			if (withDot0)
			{
				dSeparator = new String(new char[] { dFormat
					.getDecimalFormatSymbols().getDecimalSeparator() });
			}
		}
		else
		{
			// A format that is not a DecimalFormat cannot show the separator, so no ".0" is
			// appended later.
			withDot0 = false;
		}

		String res = format.format(value);

		if (oldDigits != fracDigits)
		{
			format.setMaximumFractionDigits(oldDigits);
		}
		if (dFormat != null && oldWithDot != withDot0)
		{
			dFormat.setDecimalSeparatorAlwaysShown(oldWithDot);
		}
		// DecimalFormat shows "12." for whole numbers with the separator always shown; a 0 is
		// added to give "12.0".
		if (withDot0 && res.endsWith(dSeparator))
		{
			res += "0";
		}
		return res;
	}

	/** Rounded with fractDigits fraction digits */
	public static String formatFracFixed(double value)
	{
		return formatFracFixed(value, FRAC_DIGITS, true, IS_DOT_ALWAYS);
	}

	/** Rounded with fractDigits fraction digits */
	public static String formatFracFixed(double value, boolean fixedFrac)
	{
		return formatFracFixed(value, FRAC_DIGITS, fixedFrac, IS_DOT_ALWAYS);
	}

	/** Rounded with fractDigits fraction digits */
	public static String formatFracFixed(double value, int fracDigits,
		boolean fixedFrac)
	{
		return formatFracFixed(value, fracDigits, fixedFrac, IS_DOT_ALWAYS);
	}

	/** Rounded with fractDigits fraction digits */
	public static String formatFracFixed(double value, int fracDigits,
		boolean fixedFrac, boolean withDot0)
	{
		// The value is rounded half up to fracDigits places before splitting it into integer and
		// fraction parts.
		double pow = Math.pow(10., fracDigits);
		value = Math.round(value * pow) / pow;
		int i = (int)value;
		// The fraction is shifted behind "1." so Double.toString keeps leading zeros; the tiny
		// extra term pushes values like x.4999999 back to x.5. Example for 0.05 and 2 digits:
		// 1.0501 gives fraction "05".
		double a = 1. + Math.abs(value - i) + Math.pow(10., -fracDigits - 1);
		String str = Integer.toString(Math.abs(i));
		// The sign is added by hand since the integer part of -0.5 is 0 and would lose it.
		if (value < 0)
		{
			str = "-" + str;
		}
		if (fracDigits > 0)
		{
			// Taking characters from index 2 skips "1." of a; for very small or large a
			// Double.toString would use E form.
			str += '.' + Double.toString(a).substring(2, 2 + fracDigits);
		}
		if (fixedFrac)
		{
			if (withDot0 && str.indexOf(".") < 0)
			{
				str += ".0";
			}
			if (!withDot0 && str.endsWith(".0"))
			{
				str = str.substring(0, str.length() - 2);
			}
		}
		else
		{
			str = removeTrailing0(str, withDot0);
		}
		return str;
	}

	/** Fixed-frac with same significant fraction digits as value */
	public static String formatFracSignificant(double value)
	{
		return formatFracFixed(value, getSignificantFracDigits(value), true,
			IS_DOT_ALWAYS);
	}

	/** Fixed-frac with same significant fraction digits as value */
	public static String formatFracSignificant(double value, boolean fixedFrac)
	{
		return formatFracFixed(value, getSignificantFracDigits(value),
			fixedFrac, IS_DOT_ALWAYS);
	}

	/** Fixed-frac with same significant fraction digits as value */
	public static String formatFracSignificant(double value,
		boolean fixedFrac, boolean withDot0)
	{
		return formatFracFixed(value, getSignificantFracDigits(value),
			fixedFrac, withDot0);
	}

	/**
	 * Number of significant fraction digits (enough for exact conversion of
	 * value into string)
	 */
	public static int getSignificantFracDigits(double value)
	{
		double tmp;
		int n = 0;
		// Multiplies by 10 until the value is whole, capped at 10 digits: 1.25 gives 2.
		for (tmp = value; tmp != Math.round(tmp) && n < 10; tmp *= 10, n++)
			;
		// For a whole value, the loop divides by 10 instead and n ends at or below zero, so 1200.0
		// gives a negative digit count.
		if (n == 0)
		{
			for (tmp = value; tmp != Math.round(tmp) && n < 10; tmp *= 0.1, n--)
				;
			n++;
		}
		return n;
	}

	public static String formatFrac9(double value)
	{
		return formatFrac9(value, FRAC_DIGITS, FRAC9_DIGITS, IS_DOT_ALWAYS);
	}

	public static String formatFrac9(double value, int fracDigits)
	{
		return formatFrac9(value, fracDigits, FRAC9_DIGITS, IS_DOT_ALWAYS);
	}

	public static String formatFrac9(double value, int fracDigits,
		int minDigits9, boolean withDot0)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}

		String str = Double.toString(value);
		int dot = str.indexOf('.');
		if (dot < 0)
		{
			return str;
		}
		int i = str.lastIndexOf("E");
		String decimal = (i < 0) ? str.substring(dot) : str.substring(dot, i);
		String newDecimal;
		StringBuffer intStr = new StringBuffer(str.length());

		boolean plus1 = false;
		// fracDigits is raised by one to count the dot in decimal, which starts with '.'; a total
		// of 2 or less, or a fraction already short enough, is kept unchanged.
		if (++fracDigits <= 2 || decimal.length() <= fracDigits)
		{
			newDecimal = decimal;
			plus1 = false;
		}
		else
		{
			// keep more digits while the kept fraction is all zeros
			int j = fracDigits - 1;
			// If the kept digits after the dot are all zeros, the kept part grows one digit at a
			// time until a nonzero digit is kept or the fraction ends.
			while (true)
			{
				if (j < 1)
				{
					fracDigits++;
					if (decimal.length() <= fracDigits)
					{
						break;
					}
					j = fracDigits - 1;
				}
				else if (decimal.charAt(j) == '0')
				{
					j--;
				}
				else
				{
					break;
				}
			}
			newDecimal = decimal.substring(0, fracDigits);
			// the digit after the kept fraction decides rounding up
			plus1 = decimal.length() > fracDigits && decimal.charAt(fracDigits) >= '5';
		}
		newDecimal = removeTrailing09(newDecimal, plus1, intStr, str, dot,
			minDigits9, withDot0);

		// Reference comparison: the same String object means removeTrailing09 changed nothing, so
		// Double.toString output is returned as is.
		if (decimal == newDecimal)
		{
			return str;
		}

		int iminus = -1;
		int n = intStr.length() - 1;
		if (n < 0)
		{
			intStr.append(str.substring(0, dot));
		}
		else
		{
			// When carrying into the integer part of an exponential form gave a trailing zero
			// (9.99E5 to 10.0E5), the zero is dropped and the exponent raised by one.
			if (i >= 0 && intStr.charAt(n) == '0')
			{
				// 10.0E5 -> 1.0E6: drop the zero, the exponent is increased below
				intStr.replace(n, n + 1, "");
				iminus = n;
			}
			else
			{
				iminus = -1;
			}
		}

		intStr.append(newDecimal);

		// exponent
		if (i >= 0)
		{
			str = str.substring(i);
			if (iminus >= 0)
			{
				i = 1 + Integer.parseInt(str.substring(1));
				str = str.substring(0, 1) + i;
			}
			intStr.append(str);
		}

		return intStr.toString();
	}

	private static String removeTrailing09(String decimal, boolean plus1,
		StringBuffer intStr, String str, int dot, int minDigits9,
		boolean withDot0)
	{
		int n = decimal.length() - 1;
		// remove 0 in tail and add 1 if plus1
		boolean plusIntPart = false;
		// Scans decimal from the last digit back to the first fraction digit; index 0 is the dot.
		for (int i = n; i >= 1; i--)
		{
			if (decimal.charAt(i) == '0')
			{
				// A lone ".0" is dropped only when withDot0 is false and nothing is to be added.
				if (i == 1 && !plus1)
				{
					if (!withDot0)
					{
						decimal = ""; // removes ".0"
					}
					break;
				}
				decimal = decimal.substring(0, i);
				// After cutting a zero, a pending carry puts a 1 in its place and ends the scan.
				if (plus1)
				{
					decimal += '1';
					break;
				}
			}
			else if (shouldRemove9(decimal, i, str, dot, minDigits9))
			{
				// A removed 9 turns into a carry for the digit before it; removing the first
				// fraction digit carries into the integer part.
				plus1 = true;
				if (i <= 1)
				{
					// transfer 1 in integer part
					plusIntPart = true;
					decimal = ".0";
					break;
				}
				decimal = decimal.substring(0, i);
				continue;
			}
			else
			{
				if (plus1)
				{
					int digit = Integer.parseInt(new String(new char[] { decimal
						.charAt(i) }));
					// A digit below 9 takes the carry; a 9 here keeps its value.
					if (digit < 9)
					{
						decimal = decimal.substring(0, i)
							+ Integer.toString(digit + 1);
					}
				}
				// The scan goes on past a nonzero digit only from index 14 on when the digit
				// before is '0', which matches the long zero runs of Double.toString.
				if (i < 14 || decimal.charAt(i - 1) != '0')
				{
					break;
				}
			}
		}
		// change int part
		if (plusIntPart)
		{
			intStr.append(str.substring(0, dot));
			plus1 = false;
			n = intStr.length() - 1;
			int first = 0;
			// Carry from right to left through the integer digits; 9s become 0s, and a leading '-'
			// stops the scan so a new 1 is put after the sign.
			for (int i = n; i >= 0; i--)
			{
				char ch = intStr.charAt(i);
				if (ch == '-')
				{
					first = 1;
					break;
				}
				int digit = Integer.parseInt(new String(new char[] { ch }));
				if (digit < 9)
				{
					plus1 = false;
					intStr.setCharAt(i, Integer.toString(digit + 1).charAt(0));
					break;
				}
				plus1 = true;
				intStr.setCharAt(i, '0');
			}
			// All integer digits were 9, so a leading 1 is inserted: 99.99 becomes 100.0.
			if (plus1)
			{
				intStr.insert(first, '1');
			}
		}
		return decimal;
	}

	private static boolean shouldRemove9(String decimal, int i, String str,
		int dot, int minDigits9)
	{
		if (decimal.charAt(i) != '9')
		{
			return false;
		}
		// index of the next digit in str
		int I = i + dot + 1;
		if (str.length() > I && str.charAt(I) == '9')
		{
			return true; // next is 9 => remove my
		}
		// next is not 9: remove if enough
		if (i > 0 && decimal.charAt(i - 1) == '.')
		{
			return false; // first fraction digit alone
		}
		// At least minDigits9 9s must come before position i, never looking back below index
		// minDigits9.
		int J = Math.max(minDigits9, i - minDigits9);
		for (int j = i - 1; j >= J; j--)
		{
			char c = decimal.charAt(j);
			if (c != '9' || j > 0 && decimal.charAt(j - 1) == '.')
			{
				return false; // not all 9
			}
		}
		return true;
	}

	public static String formatFrac(double value)
	{
		return formatFrac(value, FRAC_DIGITS, IS_DOT_ALWAYS);
	}

	public static String formatFrac(double value, int fracDigits)
	{
		return formatFrac(value, fracDigits, IS_DOT_ALWAYS);
	}

	public static String formatFrac(double value, int fracDigits,
		boolean withDot0)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}

		String str = Double.toString(value);
		int dot = str.indexOf('.');
		if (dot < 0)
		{
			return str;
		}
		int i = str.lastIndexOf("E");
		String decimal = (i < 0) ? str.substring(dot) : str.substring(dot, i);
		String newDecimal = decimal;
		if (fracDigits > 0)
		{
			// Counts the dot in decimal; with fracDigits 0 only the dot is kept.
			fracDigits++;
		}
		if (newDecimal.length() > fracDigits)
		{
			newDecimal = newDecimal.substring(0, fracDigits);
			newDecimal = removeTrailing0(newDecimal, withDot0);
		}
		else if (!withDot0)
		{
			newDecimal = removeTrailing0(newDecimal, withDot0);
		}

		// Same object reference means the fraction was kept unchanged and str is returned.
		if (decimal == newDecimal)
		{
			return str;
		}
		if (i < 0)
		{
			str = str.substring(0, dot) + newDecimal;
		}
		else
		{
			str = str.substring(0, dot) + newDecimal + str.substring(i);
		}

		return str;
	}

	private static String removeTrailing0(String decimal, boolean withDot0)
	{
		// Stops at index 1, so at least one digit after the dot stays unless ".0" is dropped.
		for (int n = decimal.length(), i = n - 1; i >= 1; i--)
		{
			if (decimal.charAt(i) != '0')
			{
				break; // no more trailing zeros
			}
			if (decimal.charAt(i - 1) != '.')
			{
				decimal = decimal.substring(0, i); // cut 0-trail of mantissa
			}
			else if (!withDot0)
			{
				// cut ".0"
				decimal = decimal.substring(0, i - 1);
				break;
			}
			else
			{
				break; // leave ".0"
			}
		}
		return decimal;
	}

	// --------------- string rounded representation --------------------

	public static String formatRoundFrac(double value)
	{
		return formatRoundFrac(value, FRAC_DIGITS, IS_DOT_ALWAYS);
	}

	public static String formatRoundFrac(double value, int fracDigits)
	{
		return formatRoundFrac(value, fracDigits, IS_DOT_ALWAYS);
	}

	/**
	 * Rounds the value and keeps fewer fraction digits the more times it
	 * exceeds the limit; from limit*10^fracDigits on returns the rounded
	 * integer.
	 */
	public static String formatIntRoundFrac(double value, int fracDigits,
		double limit)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}
		// Rounding by fracDigits+1 significant digits, not fraction digits.
		double rd = round(value, fracDigits + 1, null);
		// Each tenfold step above the limit drops one fraction digit; with limit 0.5 and 4 digits,
		// 12.34567 gives two digits and from 5000 on an integer.
		if (rd < limit)
		{
			// Negative values are always below a positive limit and keep all fracDigits.
			return formatFrac(rd, fracDigits, false);
		}
		double lim = limit;
		for (int i = 0; i < fracDigits; i++)
		{
			lim *= 10;
			if (rd < lim)
			{
				return formatFrac(rd, fracDigits - i, false);
			}
		}
		return Long.toString(Math.round(rd));
	}

	public static String formatRoundFrac(double value, int fracDigits,
		boolean withDot0)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}
		double rd = round(value, fracDigits + 1, null);
		return formatFrac(rd, fracDigits, withDot0);
	}

	public static String formatMaxLength(double value)
	{
		return formatMaxLength(value, TOTAL_DIGITS, IS_DOT_ALWAYS,
			IS_EXP_IN_LENGTH);
	}

	public static String formatMaxLength(double value, int length)
	{
		return formatMaxLength(value, length, IS_DOT_ALWAYS, IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits
	 * 
	 * @param length
	 *            Total length of string other than sign
	 * @param withDot0
	 *            Is the last dot with 0?
	 * @param expInLength
	 *            Is exp in length or added to length?
	 */
	public static String formatMaxLength(double value, int length,
		boolean withDot0, boolean expInLength)
	{
		throw new UnsupportedOperationException(
			"Forming fixed-length strings from double are not implemented yet");
	}

	public static String formatRoundMaxLength(double value)
	{
		return formatRoundMaxLength(value, TOTAL_DIGITS, IS_DOT_ALWAYS,
			IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits
	 * 
	 * @param digits
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 */
	public static String formatRoundMaxLength(double value, int digits)
	{
		return formatRoundMaxLength(value, digits, IS_DOT_ALWAYS,
			IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits
	 * 
	 * @param digits
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 * @param withDot0
	 *            Is the last dot with 0?
	 * @param expInLength
	 *            Is exp in length or added to length?
	 */
	public static String formatRoundMaxLength(double value, int digits,
		boolean withDot0, boolean expInLength)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}
		// round() here takes significant digits, not fraction digits.
		double rd = round(value, digits, null);
		return formatMaxLength(rd, digits, withDot0, expInLength);
	}

	// ---------------- length ------------------------------

	public static String formatLength(double value)
	{
		return formatLength(value, TOTAL_DIGITS, IS_DOT_ALWAYS, IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits or at least that length
	 * 
	 * @param length
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 * @return String simply truncated from the right (without rounding!)
	 */
	public static String formatLength(double value, int length)
	{
		return formatLength(value, length, IS_DOT_ALWAYS, IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits or at least that length
	 * 
	 * @param length
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 * @param withDot0
	 *            Is the last dot with 0?
	 * @param expInLength
	 *            Is exp in length or added to length?
	 * @return String simply truncated from the right (without rounding!)
	 */
	public static String formatLength(double value, int length,
		boolean withDot0, boolean expInLength)
	{
		return formatLength(value, length, withDot0, expInLength, false);
	}

	/**
	 * @param round
	 *            Is the value rounded at the last digit kept?
	 */
	private static String formatLength(double value, int length,
		boolean withDot0, boolean expInLength, boolean round)
	{
		// simply cut right
		if (Double.isNaN(value))
		{
			return NaN;
		}
		if (Double.isInfinite(value))
		{
			return Double.toString(value);
		}
		String str = Double.toString(value);
		String exponent = "";
		int i = str.lastIndexOf("E");
		int n = length;
		if (i >= 0)
		{
			exponent = str.substring(i);
			// only the mantissa is measured and cut
			str = str.substring(0, i);
			if (expInLength)
			{
				n -= exponent.length();
			}
		}
		if (withDot0)
		{
			// With the dot kept at least "d.0" must fit, so 3 characters are the minimum.
			if (n < 3)
			{
				n = 3;
			}
		}
		else if (n < 1)
		{
			n = 1;
		}
		// The sign is not counted in the length.
		if (str.startsWith("-"))
		{
			n++;
		}
		if (str.length() > n)
		{
			int dot = str.lastIndexOf('.');
			if (withDot0)
			{
				// The integer part is never cut: if the dot falls past n or would be left last,
				// the cut moves to the dot (or past ".0").
				if (dot >= n - 1)
				{
					// withDot0 is known true here, so only the digit after the dot decides.
					if (withDot0 && str.charAt(dot + 1) == '0')
					{
						n = dot + 2;
					}
					else
					{
						n = dot;
					}
				}

			}
			else
			{
				if (dot >= n - 1)
				{
					n = dot;
				}
			}
			if (round && n < str.length())
			{
				// The rounding may carry into a longer string, so it is cut again.
				BigDecimal kept = new BigDecimal(str).setScale(Math.max(0, n - dot - 1),
					RoundingMode.HALF_UP);
				return formatLength(Double.parseDouble(kept + exponent), length,
					withDot0, expInLength);
			}
			str = str.substring(0, n);
			// An integer part alone has no trailing zeros to drop.
			if (n > dot)
			{
				str = removeTrailing0(str, withDot0);
			}
		}
		else if (!withDot0 && str.endsWith(".0"))
		{
			str = str.substring(0, str.length() - 2);
		}
		return str + exponent;
	}

	public static String formatRoundLength(double value)
	{
		return formatRoundLength(value, TOTAL_DIGITS, IS_DOT_ALWAYS,
			IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits or at least that length
	 * 
	 * @param digits
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 */
	public static String formatRoundLength(double value, int digits)
	{
		return formatRoundLength(value, digits, IS_DOT_ALWAYS, IS_EXP_IN_LENGTH);
	}

	/**
	 * Format with fixed maximal length of digits or at least that length
	 * 
	 * @param digits
	 *            Total length of string other than sign that is maximal length
	 *            in the matrix
	 * @param withDot0
	 *            Is the last dot with 0?
	 * @param expInLength
	 *            Is exp in length or added to length?
	 */
	public static String formatRoundLength(double value, int digits,
		boolean withDot0, boolean expInLength)
	{
		return formatLength(value, digits, withDot0, expInLength, true);
	}

	// ----------- exponential (scientific) ---------------

	public static String formatExp(double value)
	{
		return formatExp(value, FRAC_DIGITS + 1, 1);
	}

	public static String formatExp(double value, int digits)
	{
		return formatExp(value, digits, 1);
	}

	/**
	 * Scientific E format.
	 * 
	 * @param digits
	 *            Number of digits of mantissa (precision)
	 * @param mantissaFormat
	 *            1 for standard exp (1 integer mantissa digit, trailing
	 *            zeros removed),
	 *            0 the same but keeping ".0",
	 *            -1 for integer mantissa without dot
	 */
	public static String formatExp(double value, int digits, int mantissaFormat)
	{
		if (Double.isNaN(value))
		{
			return NaN;
		}
		if (Double.isInfinite(value))
		{
			return Double.toString(value);
		}
		int[] power = new int[1];
		// round with a shift array returns the integer mantissa of the given digits and the power
		// of ten: 1234.567 with 3 digits gives 123 and power 1.
		int n = (int)round(Math.abs(value), digits, power);
		String res = Integer.toString(n);
		int length = res.length();
		if (mantissaFormat < 0)
		{
			n = power[0];
		}
		else
		{
			// For the dotted mantissa the exponent grows by the digits moved behind the dot: 123
			// with power 1 becomes 1.23E3.
			n = length - 1 + power[0];
			if (length > 1)
			{
				res = res.charAt(0) + "." + res.substring(1);
				res = removeTrailing0(res, mantissaFormat == 0);
			}
			else if (mantissaFormat == 0 && length == 1)
			{
				res = res.charAt(0) + ".0";
			}
		}
		// A zero exponent is left out, so 5.0 with mantissaFormat 1 prints "5".
		if (n != 0)
		{
			res += "E" + Integer.toString(n);
		}
		return value < 0 ? "-" + res : res;
	}

	// ------------------ rounding -------------------

	/**
	 * Round double by digits in exact exponential representation with power
	 * 
	 * @param v
	 *            value rounded base
	 * @param digits
	 *            digits rounded in exact exponential
	 * @param shift
	 *            shift in power of start double (and result too)
	 */
	public static double round(double v, int digits, int[] shift)
	{
		// Zero and infinite values are returned as is because the scaling loops below would never
		// bring them into [prec, max) and would not end.
		if (v == 0. || Double.isInfinite(v))
		{
			return v;
		}
		double div = 1.;
		boolean negative = v < 0.;
		if (negative)
		{
			v = -v;
		}

		// find the range [prec, max) of the rounded mantissa
		int n = 0;
		double prec = 1.;
		// With digits >= 1, prec is 10^(digits-1), so the rounded mantissa has exactly digits
		// digits: digits 3 gives the range [100, 1000).
		if (digits >= 0)
		{
			for (int i = 1; ++i <= digits; prec *= 10.)
				;
		}
		else
		{
			// negative digits give the lower bound itself
			prec = -digits;
		}
		double max = prec * 10.;
		if (v >= prec)
		{
			// v is scaled into [prec, max); with shift the power of ten is counted in n, otherwise
			// div is kept to scale the result back.
			while (v >= max)
			{
				v *= 0.1;
				if (shift != null)
				{
					n++;
				}
				else
				{
					div *= 10.;
				}
			}
		}
		else
		{
			while (v < prec)
			{
				v *= 10.;
				if (shift != null)
				{
					n--;
				}
				else
				{
					div *= 0.1;
				}
			}
		}
		// cut digits
		v = Math.round(v);

		// Without shift the value is scaled back to its original size (1234.567, digits 3 gives
		// about 1230.0); with shift the mantissa stays as an integer and its power is stored in
		// shift[0].
		if (shift == null)
		{
			v *= div;
		}
		else
		{
			shift[0] = n;
		}

		return negative ? -v : v;
	}

	// ----------------- main --------------------

	public static void main(String[] args)
	{
		double[] a = { 1234.567, 12.34567, 1.2999997, 90.99909099 };

		// Test
		for (int i = 0; i < a.length; i++)
		{
			System.out.println("-------------  " + a[i]);
			System.out.println(formatJavaText(a[i], 4, true)
				+ " -javaText(4,withLast0)");
			System.out.println(formatJavaText(a[i], 4, false) + " -javaText(4)");
			System.out.println(formatFracFixed(a[i], 4, true, true)
				+ " -fracFixed(4,withLast0)");
			System.out.println(formatFracFixed(a[i], 4, true, false)
				+ " -fracFixed(4)");
			System.out.println(formatFracFixed(a[i], 4, false, true)
				+ " -fracUnfixed(4,withLast0)");
			System.out.println(formatFracFixed(a[i], 4, false, false)
				+ " -fracUnfixed(4)");
			System.out.println(formatFracSignificant(a[i], true, false)
				+ " -fracSignificantFixed(4)");
			System.out.println(formatFracSignificant(a[i], false, false)
				+ " -fracSignificantUnfixed(4)");
			System.out.println(formatFrac(a[i], 4, true) + " -frac(4,withLast0)");
			System.out.println(formatFrac(a[i], 4, false) + " -frac(4)");
			System.out.println(formatFrac9(a[i], 4, 2, true)
				+ " -frac9(4,2,withLast0)");
			System.out.println(formatFrac9(a[i], 4, 2, false) + " -frac9(4,2)");
			System.out.println(formatRoundFrac(a[i], 4, true)
				+ " -roundFrac(4,withLast0)");
			System.out.println(formatRoundFrac(a[i], 4, false)
				+ " -roundFrac(4)");
			System.out.println(formatIntRoundFrac(a[i], 4, 0.5)
				+ " -intRoundFrac(4,0.5)");
			System.out.println(formatIntRoundFrac(a[i], 4, 0.12)
				+ " -intRoundFrac(4,0.12)");
			System.out.println(formatLength(a[i], 6, true, true)
				+ " -length(6,withLast0,expInLength)");
			System.out.println(formatLength(a[i], 6, false, true)
				+ " -length(6,expInLength)");
			System.out.println(formatLength(a[i], 6, true, false)
				+ " -length(6,withLast0)");
			System.out.println(formatLength(a[i], 6, false, false)
				+ " -length(6)");
			System.out.println(formatRoundLength(a[i], 6, true, true)
				+ " -roundLength(6,withLast0,expInLength)");
			System.out.println(formatRoundLength(a[i], 6, false, true)
				+ " -roundLength(6,expInLength)");
			System.out.println(formatRoundLength(a[i], 6, true, false)
				+ " -roundLength(6,withLast0)");
			System.out.println(formatRoundLength(a[i], 6, false, false)
				+ " -roundLength(6)");
			System.out.println(formatExp(a[i], 6, 0) + " -exp(6,withLast0)");
			System.out.println(formatExp(a[i], 6, 1) + " -exp(6)");
			System.out.println();
		}
	}
}
