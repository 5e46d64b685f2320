package mipt.gui.graph.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;

import org.junit.Test;

public class ColorsCollectionTest
{
	@Test
	public void theMapRunsFromBlueToRedAndIsResampledByTheCount()
	{
		ColorsCollection map = new ColorsCollection(0, 30);
		assertEquals(256, map.getColorCount());
		assertEquals(Color.blue, map.doubleToColor(-1));
		assertEquals(Color.green, map.doubleToColor(0.5));
		assertEquals(Color.red, map.doubleToColor(2));
		assertEquals(new Color(0, 128, 255), map.doubleToColor(0.125));
		assertEquals(Color.gray, map.doubleToColor(Double.NaN));

		map.setColorCount(5);
		assertEquals(Color.cyan, map.getColor(1));
		assertEquals(Color.red, map.getColor(4));
		assertEquals(Color.blue, map.getColor(5));
	}

	@Test
	public void thePaletteGivesDistinctColoursAndWrapsRound()
	{
		ColorsCollection palette = new ColorsCollection();
		for (int i = 1; i < palette.getColorCount(); i++)
			assertNotEquals(palette.getColor(i - 1), palette.getColor(i));
		assertEquals(palette.getColor(1), palette.getColor(palette.getColorCount() + 1));
	}
}
