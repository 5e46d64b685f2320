package mipt.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckedInputTest
{
	@Test
	public void doubleFieldKeepsTheLastGoodValue()
	{
		DoubleTextField field = new DoubleTextField(0, 10, true);
		field.setText("2.5");
		assertEquals(2.5, field.getDoubleValue(), 0);

		field.setText("abc");
		field.setText("12");
		assertEquals(2.5, field.getDoubleValue(), 0);
		assertEquals("2.5", field.getText());
	}

	@Test
	public void integerFieldKeepsTheLastGoodValue()
	{
		IntegerTextField field = new IntegerTextField(-5, 5, true);
		field.setText("-3");
		assertEquals(-3, field.getIntegerValue());

		field.setText("x");
		field.setText("7");
		assertEquals(-3, field.getIntegerValue());
		assertEquals("-3", field.getText());
	}
}
