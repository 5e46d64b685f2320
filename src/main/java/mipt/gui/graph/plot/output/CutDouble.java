package mipt.gui.graph.plot.output;

public class CutDouble
{
	/**
	 * At most length characters of the text of a double: the mantissa is shortened and its
	 * "E..." part is kept.
	 */
	static public String cutTo(String value, int length)
	{
		int e = value.indexOf('E');
		String exponent = e < 0 ? "" : value.substring(e);
		String mantissa = value.substring(0, value.length() - exponent.length());
		return mantissa.substring(0, Math.min(length - exponent.length(), mantissa.length())) + exponent;
	}

	/**
	 * Rounds value to digit-1 significant digits and returns at most 9 characters of the result.
	 * For example, value 12345 with digit 4 gives min 100, rd 123.45, div 100, and so "12300.0".
	 */
	static public String getCutUpTo(double value,int digit)
	{
		if (value == 0) return Double.toString(value);
		if (value < 0) return "-" + getCutUpTo(-value, digit);
		double div = 1;
		double rd = value;
		int power = 0;
		double min = 1;
		// min is 10^(digit-2). For digit 2 or less the loop does not run and min stays 1.
		for (int i=2;i<digit;i++) min *= 10;
		double max = min*10;
		// Scales rd into [min, 10*min). div records the factor needed to restore the original
		// magnitude.
		if (rd>=min)
		{
			while (rd>=max)
			{
				div *= 10;
				rd /= 10;
				power++;
			}
		}
		else
		{
			while (rd<min)
			{
				div /= 10;
				rd *= 10;
				power--;
			}
		}
		// Rounding happens at the scaled size, so only the kept digits survive.
		rd = Math.round(rd);
		rd *= div;
		return cutTo(Double.toString(rd), 9);
	}
}
