package mipt.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import mipt.common.DoubleFormat;
import mipt.common.DoubleFormatter;

/**
 * This editor field is intended to edit some double value.
 * 
 * 
 */
public class DoubleTextField extends CheckingTextField {

	/**
	 * The value of this field is kept in order not to update it every time
	 * when it needs.
	 * Moreover, it allows to correctly show NaN Double value, while it's not
	 * possible to show this value putting the field's text equal to "NaN". <br>
	 * This value is correct only if textChanged field is false;
	 * otherwise its value needs to be updated.
	 */
	protected double value = Double.NaN;

	/**
	 * This flag shows if the value of the field needs to be multiplied 
	 * by the step to perform incrementation.
	 */
	protected boolean deltaIsFactor = true;

	/** This is to determine respectively the minimum and maximum value for 
	 * this editor field. */
	protected DoubleWrapper minimum = null,
	maximum = null;

	/**
	 * This helper class provides keyboard action to perform item increment
	 * 
	 *
	 */
	protected class ValueDelta implements ActionListener {

		private double delta;

		public ValueDelta(double delta) {
			this.delta = delta;
		}

		/**
		 * Up and down arrows share this action with opposite signs of delta.
		 */
		public void actionPerformed(ActionEvent e) {
			double newValue = getDoubleValue();

			// With a factor step a negative delta divides instead: for delta 2, up turns 5 into 10
			// and down turns 10 into 5. Zero cannot be scaled, so it is shifted by delta instead.
			if (deltaIsFactor && newValue != 0) {
				newValue = (delta < 0) ? (-newValue / delta) : (newValue * delta);
			} else {
				newValue += delta;
			}
			// The result is clamped to the current range by setDoubleValue.
			setDoubleValue(newValue);
		}
	}

	/**
	 * This is necessary to have flexible range of some field,
	 * e.g. such that the value of one field is updated depending on other field's one.
	 */
	public static interface DoubleWrapper {
		public double getDoubleValue();
	}

	public static class DoubleConstant implements DoubleWrapper {
		private double doubleValue;

		public DoubleConstant(double doubleValue) {

			setDoubleValue(doubleValue);
		}

		public void setDoubleValue(double doubleValue) {

			this.doubleValue = doubleValue;
		}

		public double getDoubleValue() {

			return doubleValue;
		}
	}

	/**
	 * Links two fields so one field's value bounds the other's.
	 */
	class MinMax implements DoubleWrapper {

		private DoubleTextField m;

		private boolean isMax;

		public MinMax(DoubleTextField m, boolean isMax) {

			this.m = m;
			this.isMax = isMax;
		}

		/**
		 * The bound is moved to the next double off the partner value to keep the two fields from
		 * holding equal values; a NaN partner imposes no bound.
		 */
		public double getDoubleValue() {
			double value = m.getDoubleValue();
			if (isMax)
				return Double.isNaN(value) ? Double.MAX_VALUE : Math.nextDown(value);
			else
				return Double.isNaN(value) ? -Double.MAX_VALUE : Math.nextUp(value);
		}
	}

	public DoubleTextField(String text) {
		super(text);
	}

	public DoubleTextField(String text, int columns) {
		super(text, columns);
	}

	public DoubleTextField(String text, boolean checkEach) {
		super(text, checkEach);
	}

	public DoubleTextField(String text, int columns, boolean checkEach) {
		super(text, columns, checkEach);
	}

	/**
	 * Creates the DoubleTextField with the default text size and the value set NaN.
	 */
	public DoubleTextField() {
		this(Double.NaN);
	}

	/**
	 * Creates the DoubleTextField with the default text size, the value set NaN and given delta.
	 */
	public DoubleTextField(double delta) {
		this(-Double.MAX_VALUE, Double.MAX_VALUE, delta);
	}

	public DoubleTextField(double min, double max) {
		this(min, max, Double.NaN);
	}

	public DoubleTextField(double min, double max, double delta) {
		this(min, max, delta, Double.NaN);
	}

	public DoubleTextField(double min, double max, double delta, double initialValue) {
		this(null, min, max, delta, initialValue);
	}

	public DoubleTextField(
		CheckingDocument doc,
		double min,
		double max,
		double delta,
		double initialValue) {
		this(doc, min, max, delta, initialValue, false);
	}

	public DoubleTextField(boolean checkEachInput) {
		this(Double.NaN, checkEachInput);
	}

	public DoubleTextField(double delta, boolean checkEachInput) {
		this(-Double.MAX_VALUE, Double.MAX_VALUE, delta, checkEachInput);
	}

	public DoubleTextField(double min, double max, boolean checkEachInput) {
		this(min, max, Double.NaN, checkEachInput);
	}

	public DoubleTextField(double min, double max, double delta, boolean checkEachInput) {
		this(min, max, delta, Double.NaN, checkEachInput);
	}

	public DoubleTextField(
		double min,
		double max,
		double delta,
		double initialValue,
		boolean checkEachInput) {
		this(null, min, max, delta, initialValue, checkEachInput);
	}

	public DoubleTextField(
		CheckingDocument doc,
		double min,
		double max,
		double delta,
		double initialValue,
		boolean checkEachInput) {
		super(doc, checkEachInput);
		setValueRange(min, max);
		// The range must be set first so the initial value is clamped to it.
		setDoubleValue(initialValue);
		installKeyboardActions(delta);
	}

	/**
	 * Creates the DoubleTextField with the default text size and the value set NaN.
	 */
	public DoubleTextField(DoubleWrapper minimum, DoubleWrapper maximum) {
		this(minimum, maximum, Double.NaN);
	}

	/**
	 * Creates the DoubleTextField with the default text size, the value set NaN and given delta.
	 */
	public DoubleTextField(DoubleWrapper minimum, DoubleWrapper maximum, double delta) {
		this(minimum, maximum, delta, Double.NaN);
	}

	public DoubleTextField(
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		double delta,
		double initialValue) {
		this(null, minimum, maximum, delta, initialValue);
	}

	public DoubleTextField(
		CheckingDocument doc,
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		double delta,
		double initialValue) {
		this(doc, minimum, maximum, delta, initialValue, false);
	}

	public DoubleTextField(
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		boolean checkEachInput) {
		this(minimum, maximum, Double.NaN, checkEachInput);
	}

	public DoubleTextField(
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		double delta,
		boolean checkEachInput) {
		this(minimum, maximum, delta, Double.NaN, checkEachInput);
	}

	public DoubleTextField(
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		double delta,
		double initialValue,
		boolean checkEachInput) {
		this(null, minimum, maximum, delta, initialValue, checkEachInput);
	}

	public DoubleTextField(
		CheckingDocument doc,
		DoubleWrapper minimum,
		DoubleWrapper maximum,
		double delta,
		double initialValue,
		boolean checkEachInput) {
		super(doc, checkEachInput);
		setValueRange(minimum, maximum);
		setDoubleValue(initialValue);
		installKeyboardActions(delta);
	}

	public String doubleToString(double value) {

		return doubleFormat.format(value);
	}

	public static String double2string(double value, int fracDigits) {

		return DoubleFormatter.formatJavaText(value, fracDigits);
	}

	protected DoubleFormat doubleFormat = DoubleFormatter.getDefaultFormat().copy();

	public final DoubleFormat getDoubleFormat() {

		return doubleFormat;
	}

	/**
	 * Sets double format.
	 * @param doubleFormat The double format being set to this field is never null.
	 */
	public void setDoubleFormat(DoubleFormat doubleFormat) {

		this.doubleFormat = doubleFormat;
	}

	/**
	 * Sets preferred text size.
	 */
	public void setPreferredTextSize(int size) {

		doubleFormat.setSize(size);
	}

	/**
	 * Sets if the trailing zero should be displayed always.
	 */
	public void setDotAlways(boolean withDot0) {

		doubleFormat.setDotAlways(withDot0);
	}

	/**
	 * Returns default step for the field while it's value is being iterated.
	 */
	protected double getDefaultDelta() {

		return 2.;
	}

	/**
	 * Returns the value of this field.
	 */
	public double getDoubleValue() {
		updateValueIfNeeded();

		return value;
	}

	public final double getMax() {

		if (maximum == null)
			return Double.MAX_VALUE;
		else
			return maximum.getDoubleValue();
	}

	public final double getMin() {

		if (minimum == null)
			return -Double.MAX_VALUE;
		else
			return minimum.getDoubleValue();
	}

	/**
	 * Sets stepping for the value of the field and also updates the keyboard actions.
	 */
	protected void installKeyboardActions(double delta) {

		// NaN selects the default step; zero installs no arrow-key actions at all.
		if (Double.isNaN(delta))
			delta = getDefaultDelta();
		if (delta == 0)
			return;

		KeyStroke strokeUp = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
			strokeDown = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
		ValueDelta up = new ValueDelta(delta), down = new ValueDelta(-delta);
		registerKeyboardAction(up, strokeUp, JComponent.WHEN_FOCUSED);
		registerKeyboardAction(down, strokeDown, JComponent.WHEN_FOCUSED);
		// Keypad arrows get the same actions as the main arrow keys.
		registerKeyboardAction(up, KeyStroke.getKeyStroke("KP_UP"), JComponent.WHEN_FOCUSED);
		registerKeyboardAction(
			down,
			KeyStroke.getKeyStroke("KP_DOWN"),
			JComponent.WHEN_FOCUSED);
	}

	/**
	* Transforms the text of this field to double as it is implemented by 
	* Double.parseDouble() method.
	* The procedure also checks if the value is inside the range.
	* An empty text gives NaN value; a value out of range causes NumberFormatException.
	* The textChanged flag is reset unless the value is out of range.
	*/
	public double parseDouble(String proposedResult) throws NumberFormatException {

		double value = Double.NaN;
		if (proposedResult.length() != 0) {
			// A lone minus sign parses as the smallest negative double so typing can start with a
			// sign.
			if (proposedResult.equals("-")) {
				// This is to allow beginning with minus sign.
				value = - Double.MIN_VALUE;
			} else {
				value = Double.parseDouble(proposedResult);
			}
		}
		// Cleared before the range check and set again only if the value is rejected.
		textChanged = false;

		double min = getMin();
		double max = getMax();

		// If min or max is not a number, then any range makes sense,
		// otherwise if value is inside [min, max] then it's OK.
		if (!Double.isNaN(value) &&
			!Double.isNaN(min) &&
			!Double.isNaN(max) &&
			!((value >= min) && (value <= max))) {
			textChanged = true;
			throw new NumberFormatException();
		}

		return value;
	}

	public void setDelta(double delta) {

		resetKeyboardActions();
		installKeyboardActions(delta);
	}

	/**
	 * Sets the value of this field. The value is shown using proper format.
	 */
	public void setDoubleValue(double newValue) {

		double min = getMin();
		double max = getMax();

		// NaN fails both comparisons, so a NaN value passes unclamped.
		if (newValue < min)
			newValue = min;
		if (newValue > max)
			newValue = max;

		value = newValue;
		super.setText(doubleToString(value));
		// In check-in-get mode the text is marked changed so the next get reparses it.
		if (isCheckInGet())
			textChanged = true;
	}

	/**
	 * This field becomes the minimum of the given field and that field the maximum of this one.
	 */
	public void setMaxAndMin(DoubleTextField maximum) {

		setMaximum(new MinMax(maximum, true));
		maximum.setMinimum(new MinMax(this, false));
	}

	public void setMinAndMax(double min, double max) throws IllegalStateException {
		DoubleWrapper minimum = null, maximum = null;
		DoubleTextField ma, mi;

		if (this.maximum instanceof MinMax) {
			maximum = this.maximum;
			ma = ((MinMax) maximum).m;
			mi = this;
		} else if (this.minimum instanceof MinMax) {
			minimum = this.minimum;
			mi = ((MinMax) minimum).m;
			ma = this;
		} else {
			throw new IllegalStateException(
				"The field ("
					+ getText()
					+ ") is neither mininmum nor maximum of a pared fields");
		}

		// Both links are kept to be put back: the one of this field and the one of its partner.
		maximum = mi.maximum;
		minimum = ma.minimum;
		// Both links are removed while the new values are set, otherwise each would be clamped
		// against the other's old value.
		mi.setMaximum(null);
		ma.setMinimum(null);
		mi.setDoubleValue(min);
		ma.setDoubleValue(max);
		mi.setMaximum(maximum);
		ma.setMinimum(minimum);
	}

	/**
	 * Sets the maximum for this field.
	 */
	public void setMax(double max) {

		// The extreme values map to a null bound, which getMax treats the same way.
		if (max == Double.MAX_VALUE) {
			setMaximum(null);
		} else {
			setMaximum(new DoubleConstant(max));
		}
	}

	/**
	 * Sets the maximum for this field.
	 */
	public void setMaximum(DoubleWrapper maximum) {

		this.maximum = maximum;
	}

	/**
	 * Sets the minimum for this field.
	 */
	public void setMin(double min) {

		if (min == -Double.MAX_VALUE) {
			setMinimum(null);
		} else {
			setMinimum(new DoubleConstant(min));
		}
	}

	/**
	 * Sets the minimum for this field.
	 */
	public void setMinimum(DoubleWrapper minimum) {

		this.minimum = minimum;
	}

	/**
	 * Assigns the value for this field as it is converted from the specified text.
	 */
	public void setText(String s) {

		try {
			value = parseDouble(s);
			if (Double.isNaN(value))
				s = "";
		} catch (Exception e) {
			s = doubleToString(value);
		}

		super.setText(s);
		if (isCheckInGet())
			textChanged = true;
	}

	/**
	 * Sets the data range for this field.
	 */
	public void setValueRange(double min, double max) {

		// An inverted range is ignored and the previous bounds stay.
		if (min > max)
			return;

		setMin(min);
		setMax(max);
	}

	/**
	 * Sets the data range for this field.
	 */
	public void setValueRange(DoubleWrapper minimum, DoubleWrapper maximum) {

		this.minimum = minimum;
		this.maximum = maximum;
	}

	/**
	 * This method explicitly updates the value of this editor field.
	 * If the current field input is incorrect then this method beeps
	 * and resets switch to previous value.
	 */
	protected boolean updateValue(String proposedResult) {

		try {
			value = parseDouble(proposedResult);
		} catch (NumberFormatException e) {
			beep();
			// Rewrites the text from the last accepted value after a rejected input.
			setDoubleValue(value);
			return false;
		}
		textChanged = false;
		return true;
	}

	/**
	 * Returns true if the step is used as a factor to increment and decrement the field.
	 */
	public boolean isDeltaFactor() {

		return deltaIsFactor;
	}

	/**
	 * Sets the 'deltaIsFactor' field
	 */
	public void setDeltaIsFactor(boolean deltaIsFactor) {

		this.deltaIsFactor = deltaIsFactor;
	}

}
