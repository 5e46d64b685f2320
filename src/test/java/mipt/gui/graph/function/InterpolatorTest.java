package mipt.gui.graph.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class InterpolatorTest
{
	static final double[][] DATA = {{0, 0}, {1, 2}, {3, 0}, {4, 5}};

	@Test
	public void valuesBetweenTheNodes()
	{
		LinearInterpolator linear = new LinearInterpolator(DATA);
		// 0.5 lies midway between (0,0) and (1,2), giving 1. x = 2 lies midway between (1,2) and
		// (3,0), also giving 1. 0.25 gives 0.5.
		assertEquals(1, linear.getValue(0.5), 1e-12);
		assertEquals(1, linear.getValue(2), 1e-12);
		assertEquals(5, linear.getValue(4), 0);
		assertEquals(0.5, linear.getValue(0.25), 1e-12);

		StepInterpolator step = new StepInterpolator(DATA);
		// A step holds the left node's value: 2.9 lies in [1,3), giving 2, and 3.5 gives 0.
		assertEquals(2, step.getValue(2.9), 0);
		assertEquals(0, step.getValue(3.5), 0);

		// the interval (3,0)-(4,5) with its left neighbour (1,2): the parabola through the three
		ParabInterpolator parab = new ParabInterpolator(DATA);
		// Through (1,2), (3,0) and (4,5): at 3.5 the value is -1/12 + 25/12 = 2. Just past 3 it
		// stays near 0.
		assertEquals(0.0, parab.getValue(3), 0);
		assertEquals(0.0, parab.getValue(3 + 1e-9), 1e-6);
		assertEquals(2.0, parab.getValue(3.5), 1e-12);
	}

	@Test
	public void theYRangeSkipsPoints()
	{
		LinearInterpolator li = new LinearInterpolator();
		for (int i = 0; i < 9; i++)
			li.addPoint(new double[] {i, i % 3 == 1 ? -i : i});
		// with a skip count of 2 the y range comes from points 0, 3, 6 and the last
		li.setSkipCountForMinMaxY(2);
		// Points 1, 4 and 7 hold -1, -4 and -7, so a full scan would give a minimum of -7.
		assertEquals(0, li.getMinY(), 0);
		assertEquals(8, li.getMaxY(), 0);
	}

	@Test
	public void badTablesAndPointsOutsideAreRefused()
	{
		try
		{
			// Two nodes with the same x.
			new LinearInterpolator(new double[][] {{0, 0}, {0, 1}});
			fail();
		}
		catch (InterpolatorException e) {}
		try
		{
			// A row with no y.
			new LinearInterpolator(new double[][] {{0}});
			fail();
		}
		catch (InterpolatorException e) {}
		try
		{
			// 4.5 lies past the last node, 4.
			new LinearInterpolator(DATA).getValue(4.5);
			fail();
		}
		catch (FunctionException e) {}
	}

	@Test
	public void anEditableCurveSpansItsOwnPointsAndRefusesATwinX()
	{
		EditableLinearCurveRenderer curve = new EditableLinearCurveRenderer();
		curve.addPoint(10, 1000);
		// A second point at x = 10 is refused with false.
		assertFalse(curve.addPoint(10, 2000));
		curve.addPoint(20, 3000);
		curve.addPoint(50, 800);
		// Added out of x order. The span is x from 10 to 50 and y from 800 to 3000.
		curve.addPoint(35, 2000);
		assertArrayEquals(new double[] {10, 50, 800, 3000}, curve.getMinMaxXY(), 0);
	}

	@Test
	public void aSinglePointMovesAnywhere()
	{
		EditableLinearCurveRenderer curve = new EditableLinearCurveRenderer();
		curve.addPoint(10, 1000);
		// A lone point has no neighbours to bound its x.
		assertTrue(curve.movePoint(0, 20, 500));
		assertArrayEquals(new double[] {20, 20, 500, 500}, curve.getMinMaxXY(), 0);
	}
}
