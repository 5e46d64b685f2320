package mipt.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
Checking text field holding an integer value.

The text is valid if it is empty or contains an integer
within the current limits (see parseInt).
Empty text corresponds to the pseudo-value Integer.MIN_VALUE,
meaning "no value".

The up and down arrow keys change the value by delta,
or multiply / divide it by delta (see setDeltaIsFactor).

Limits are given by IntegerWrapper objects;
IntegerConstant is the standard constant implementation.
**/
public class IntegerTextField extends CheckingTextField
{
/**
 * Integer.MIN_VALUE stands for "no value" and is shown as empty text, so it can never be a real
 * value.
 */
protected int value = Integer.MIN_VALUE;
protected boolean deltaIsFactor = false;

/**
Source of a limit value, which may change over time.
**/
public interface IntegerWrapper
{
	int getIntegerValue();
}

protected class ValueDelta implements ActionListener
{
	private int delta;

	public ValueDelta(int delta)
	{
		this.delta = delta;
	}

	public void actionPerformed(ActionEvent e)
	{
		int newValue = getIntegerValue();
		// In factor mode up multiplies by delta and down divides, e.g. delta 2: 10 -> 20 or 5. A
		// zero value falls back to adding, so it can leave zero. Overflow is not checked before
		// clamping.
		if(deltaIsFactor && newValue != 0)
			newValue = (delta < 0) ? (-newValue / delta) : (newValue * delta);
		else
			newValue += delta;
		setIntegerValue(newValue);
	}
}

protected IntegerWrapper minimum = null;
protected IntegerWrapper maximum = null;

/**
Wrapper returning a constant,
which can be changed only through this object.
**/
public static class IntegerConstant implements IntegerWrapper
{
	private int intValue;

	public IntegerConstant(int intValue)
	{	setIntegerValue(intValue);
	}

	public void setIntegerValue(int intValue)
	{	this.intValue = intValue;
	}

	public int getIntegerValue()
	{	return intValue;
	}
}

public IntegerTextField(String text)
{
	super(text);
}

public IntegerTextField(String text, int columns)
{
	super(text, columns);
}

public IntegerTextField(String text, boolean checkEach)
{
	super(text, checkEach);
}

public IntegerTextField(String text, int columns, boolean checkEach)
{
	super(text, columns, checkEach);
}
	
/**
Creates empty field without limits and with default delta.
**/
public IntegerTextField()
{
	// Integer.MIN_VALUE as delta means "use getDefaultDelta"; the same sentinel is passed for an
	// empty initial value.
	this(Integer.MIN_VALUE);
}

/**
Creates empty field without limits and with given delta.
**/
public IntegerTextField(int delta)
{
	// Full int range given as limits; setMin and setMax turn these extremes into null wrappers,
	// i.e. no limit.
	this(Integer.MIN_VALUE, Integer.MAX_VALUE, delta);
}

/**
Creates empty field with given limits and default delta.
**/
public IntegerTextField(int min, int max)
{
	this(min, max, Integer.MIN_VALUE);
}

/**
Creates empty field with given limits and delta.
**/
public IntegerTextField(int min, int max, int delta)
{
	this(min, max, delta, Integer.MIN_VALUE);
}

public IntegerTextField(int min, int max,
                        int delta, int initialValue)
{
	this(null, min, max, delta, initialValue);
}

public IntegerTextField(CheckingDocument doc,
						int min, int max,
                        int delta, int initialValue)
{
	this(doc, min, max, delta, initialValue, false);
}

/**
Creates empty field without limits and with default delta.
**/
public IntegerTextField(boolean checkEachInput)
{
	this(Integer.MIN_VALUE, checkEachInput);
}

/**
Creates empty field with given limits.
**/
public IntegerTextField(int min, int max, boolean checkEachInput)
{
	this(min, max, Integer.MIN_VALUE, checkEachInput);
}

/**
Creates empty field without limits and with given delta.
**/
public IntegerTextField(int delta, boolean checkEachInput)
{
	this(Integer.MIN_VALUE, Integer.MAX_VALUE, delta, checkEachInput);
}

/**
Creates empty field with given limits and delta.
**/
public IntegerTextField(int min, int max,
                        int delta, boolean checkEachInput)
{
	this(null, min, max, delta, Integer.MIN_VALUE, checkEachInput);
}

/**
Creates field with given initial value and
limits.
**/
public IntegerTextField(int min, int max,
                        int delta, int initialValue, boolean checkEachInput)
{
	this(null, min, max, delta, initialValue, checkEachInput);
}

public IntegerTextField(CheckingDocument doc,
                        int min, int max, int delta,
                        int initialValue, boolean checkEachInput)
{
	super(doc, checkEachInput);
	// Range must be set before the initial value, since setIntegerValue clamps to it; min greater
	// than max leaves no limits.
	setValueRange(min, max);
	setIntegerValue(initialValue);
	installKeyboardActions(delta);
}

/**
Creates empty field with default delta.
External wrappers are set for maximum and minimum.
**/
public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum)
{
	this(minimum, maximum, Integer.MIN_VALUE);
}

/**
Creates empty field with given delta.
External wrappers are set for maximum and minimum.
**/
public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum, int delta)
{
	this(minimum, maximum, delta, Integer.MIN_VALUE);
}

public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum,
                        int delta, int initialValue)
{
	this(null, minimum, maximum, delta, initialValue);
}

public IntegerTextField(CheckingDocument doc,
						IntegerWrapper minimum, IntegerWrapper maximum,
                        int delta, int initialValue)
{
	this(doc, minimum, maximum, delta, initialValue, false);
}

/**
Creates empty field with given limits and default delta.
**/
public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum, boolean checkEachInput)
{
	this(minimum, maximum, Integer.MIN_VALUE, checkEachInput);
}

public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum,
                        int delta, boolean checkEachInput)
{
	this(minimum, maximum, delta, Integer.MIN_VALUE, checkEachInput);
}

public IntegerTextField(IntegerWrapper minimum, IntegerWrapper maximum,
                        int delta, int initialValue, boolean checkEachInput)
{
	this(null, minimum, maximum, delta, initialValue, checkEachInput);
}

public IntegerTextField(CheckingDocument doc,
                        IntegerWrapper minimum, IntegerWrapper maximum,
                        int delta, int initialValue, boolean checkEachInput)
{
	super(doc, checkEachInput);
	// Wrappers are stored as given without checking min against max; a null wrapper means that
	// side is unlimited.
	setValueRange(minimum, maximum);
	setIntegerValue(initialValue);
	installKeyboardActions(delta);
}

/**
Delta used when none is given.
**/
protected int getDefaultDelta()
{
	return 1;
}

public int getIntegerValue()
{
	// Text may have been typed since the last parse, so the value is brought up to date before
	// returning it.
	updateValueIfNeeded();
	return value;
}

public final int getMax()
{
	if(maximum == null)
		return Integer.MAX_VALUE;
	else
		return maximum.getIntegerValue();
}

public final int getMin()
{
	if(minimum == null)
		return Integer.MIN_VALUE;
	else
		return minimum.getIntegerValue();
}

protected void installKeyboardActions(int delta)
{
	// A delta of zero installs no arrow-key actions at all.
	if(delta == Integer.MIN_VALUE)
		delta = getDefaultDelta();
	if(delta == 0)
		return;
	ActionListener up = new ValueDelta(delta);
	ActionListener down = new ValueDelta(-delta);
	registerKeyboardAction(up,
	KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
	WHEN_FOCUSED
	);
	registerKeyboardAction(down,
	KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
	WHEN_FOCUSED
	);
	// Numeric keypad arrows step the value the same way as the main arrow keys.
	registerKeyboardAction(up,
	KeyStroke.getKeyStroke("KP_UP"),
	WHEN_FOCUSED
	);
	registerKeyboardAction(down,
	KeyStroke.getKeyStroke("KP_DOWN"),
	WHEN_FOCUSED
	);
}

protected String int2string(int value)
{
	return (value == Integer.MIN_VALUE) ? "" : Integer.toString(value);
}

/**
Read field contents, attempting to convert it to integer.
@param proposedResult String represented an integer number to be parsed.
	It is usually text from the field, but may be any another string.
@return parsed value, or Integer.MIN_VALUE for empty string.
@exception NumberFormatException, if result does not represent an integer number,
or the number lies outside the limits.
**/
public int parseInt(String proposedResult) throws NumberFormatException
{
	int value = Integer.MIN_VALUE;
	if(proposedResult.length() != 0)
	{
		// A lone "-" is a partial negative number, so typing can start with the sign.
		if(proposedResult.equals("-"))
			value = -1;
		else
			value = Integer.parseInt(proposedResult);
	}

	// textChanged is cleared for valid input and set again only when the value is out of range.
	textChanged = false;

	// Empty text (MIN_VALUE) passes the range check even when a minimum is set.
	if((value != Integer.MIN_VALUE) &&
	    ((value < getMin()) || (value > getMax())))
	{
		textChanged = true; // in this case the field should be unconditionally checked
		throw new NumberFormatException();
	}

	return value;
}

public void setDelta(int delta)
{
	resetKeyboardActions();
	installKeyboardActions(delta);
}

public void setIntegerValue(int newValue)
{
	int min = getMin();
	int max = getMax();

	// Clamping also turns MIN_VALUE ("empty") into the minimum when one is set, so the field then
	// cannot be emptied this way.
	if(newValue < min)
		newValue = min;
	if(newValue > max)
		newValue = max;
	value = newValue;
	super.setText(int2string(newValue));
}

public void setMax(int max)
{
	if(max == Integer.MAX_VALUE)
		setMaximum(null);
	else
		setMaximum(new IntegerConstant(max));
}

/**
Sets the maximum as a wrapper, which is asked for its value
each time the limit is needed.
@param maximum IntegerWrapper, or null for no upper limit.
**/
public void setMaximum(IntegerWrapper maximum)
{
	this.maximum = maximum;
}

public void setMin(int min)
{
	if(min == Integer.MIN_VALUE)
		setMinimum(null);
	else
		setMinimum(new IntegerConstant(min));
}

/**
@see #setMaximum
@param minimum IntegerWrapper, or null for no lower limit.
**/
public void setMinimum(IntegerWrapper minimum)
{
	this.minimum = minimum;
}

/**
Always re-write field prior to other actions.
If text is not valid,
leave last actual text.
*/
public void setText(String s)
{
	try
	{
		value = parseInt(s);
	}
	catch(Exception e)
	{
		// Invalid text is replaced with the last valid value; if that is MIN_VALUE the field is
		// emptied below.
		s = Integer.toString(value);
	}
	super.setText(
		(value == Integer.MIN_VALUE) ? "" : s
		);
}

public void setValueRange(int min, int max)
{
	// An inverted range is ignored and the old limits stay.
	if(min > max)
		return;

	setMin(min);
	setMax(max);
}

public void setValueRange(IntegerWrapper minimum, IntegerWrapper maximum)
{
	this.minimum = minimum;
	this.maximum = maximum;
}

/**
Obtain new text value,
and check it's matching.
If input is wrong,
beep and restore the last valid value.
*/
protected boolean updateValue(String proposedResult)
{
	try
	{
		value = parseInt(proposedResult);
		textChanged = false; // text correctly changed, here is no need to change it again
		return true;
	}
	catch(NumberFormatException e)
	{
		beep();
		// Restores the text from the last valid value, clamped to the current limits, since
		// wrapper limits may have changed.
		setIntegerValue(value);
		return false;
	}
}

public boolean isDeltaFactor()
{
	return deltaIsFactor;
}

/**
If set to true, delta is used as multiplier (or, simply factor) instead of term.
**/
public void setDeltaIsFactor(boolean deltaIsFactor)
{
	this.deltaIsFactor = deltaIsFactor;
}
}
