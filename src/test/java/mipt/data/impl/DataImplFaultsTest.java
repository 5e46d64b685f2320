/*
 * Checks several data implementations: depth-limited tree building, repeated searches, deep copies
 * of array fields, named lookup through a wrapper, two data factories, a DataSet nested in a map,
 * and an agent that writes to a whole list. The helpers build MapData trees whose fields keep
 * insertion order, so a datum's name comes before its children. They also list the names of a
 * tree's nodes in iteration order.
 */
package mipt.data.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

import mipt.common.ObjectTree;
import mipt.data.Data;
import mipt.data.DefaultDataFactory;

public class DataImplFaultsTest
{
	/**
	 * Point is public and static so that the factories can build it by the binary name
	 * "DataImplFaultsTest$Point". Its public x and y are filled in order from the fields array.
	 */
	public static class Point extends ReflectingData
	{
		public Object x, y;
		public Point() {}
		public Point(Object[] fields) { super(fields); }
	}

	static MapData data(String name, Data... children)
	{
		// A LinkedHashMap keeps name before child0, child1 and so on, which the tree orders and
		// the fields hierarchy below depend on.
		MapData data = new MapData(new LinkedHashMap());
		data.set(name, "name");
		for (int i = 0; i < children.length; i++)
			data.set(children[i], "child" + i);
		return data;
	}

	static List<String> names(ObjectTree tree)
	{
		List<String> names = new ArrayList<String>();
		// The root itself does not appear in the lists the tests expect, which start at its first
		// child.
		for (Iterator it = tree.getAllNodesIterator(false); it.hasNext(); )
			names.add((String)((Data)it.next()).get("name"));
		return names;
	}

	@Test
	public void aLimitedTreeKeepsTheSiblingsAfterADeepBranch()
	{
		// Tree: root has a1 and a2, a1 has b1 and b2, and b1 leads down through c1 to d1.
		Data root = data("root", data("a1", data("b1", data("c1", data("d1"))), data("b2")), data("a2"));
		// With limit 1 only a1 and a2 remain. With limit 2, b1 and b2 are added under a1, and a2
		// must still follow after a1's deeper branch instead of being lost.
		assertEquals(List.of("a1", "a2"), names(new LimitedDataTreeBuilder(root, 1).buildTree()));
		assertEquals(List.of("a1", "b1", "b2", "a2"), names(new LimitedDataTreeBuilder(root, 2).buildTree()));
	}

	@Test
	public void eachSearchFindsOnlyItsOwnResults()
	{
		// "b" appears twice, at depths 1 and 2.
		Data root = data("root", data("a", data("b")), data("b"));
		TreeDataFinder finder = new TreeDataFinder(new DataTreeBuilder(root).buildTree());
		assertEquals(2, finder.findArrayWith("name", "b").length);
		// The second search must find one match; a count that included the two "b" results would
		// show that results from the first search were kept.
		assertEquals(1, finder.findArrayWith("name", "a").length);
	}

	@Test
	public void aCopyHasItsOwnArrays()
	{
		MapData data = new MapData();
		double[] values = {1, 2};
		data.set(values, "values");
		// copy followed by copyComplexFields must give the copy an array of its own that still has
		// the same values.
		Data copy = data.copyComplexFields(data.copy());
		assertNotSame(values, copy.get("values"));
		assertArrayEquals(values, (double[])copy.get("values"), 0);
	}

	@Test
	public void aWrapperLooksUpTheFieldByItsName()
	{
		MapData data = data("x", data("inner"));
		data.set(new double[] {1}, "arr");
		DefaultDataWrapper wrapper = new DefaultDataWrapper(data, "T", 1);
		assertArrayEquals(new double[] {1}, (double[])wrapper.get("arr", "T"), 0);
		assertEquals("inner", wrapper.getData("child0", "Data").get("name"));
	}

	@Test
	public void bothFactoriesCreateTheirData()
	{
		// Both factories build the same class from "mipt.data.impl" and a fields array. The
		// reflecting one is checked through y, which should be 2, and the default one through its
		// class and x, which should be 3.
		Data reflected = new ReflectDataFactory("mipt.data.impl").createData("DataImplFaultsTest$Point", new Object[] {1, 2});
		assertEquals(2, reflected.get("y"));
		Data created = new DefaultDataFactory("mipt.data.impl").createData("DataImplFaultsTest$Point", new Object[] {3, 4});
		assertEquals(Point.class, created.getClass());
		assertEquals(3, created.get("x"));
	}

	@Test
	public void factoriesUsedFromTwoThreadsGiveEachCallItsOwnFields() throws Exception
	{
		final DefaultDataFactory factory = new DefaultDataFactory("mipt.data.impl");
		// mixed[t] counts the calls in thread t whose created Point did not carry t in x. Any
		// nonzero count means one thread's fields reached another's datum.
		final int[] mixed = new int[2];
		Thread[] threads = new Thread[2];
		for (int t = 0; t < 2; t++) {
			// own is both the value written into each Point and, unboxed, the index of the
			// thread's counter.
			final Integer own = t;
			threads[t] = new Thread(new Runnable() {
				public void run()
				{
					// 200000 calls per thread make an overlap between the two threads likely if
					// the factory shares state between calls.
					for (int i = 0; i < 200000; i++)
						if (!own.equals(factory.createData("DataImplFaultsTest$Point", new Object[] {own, own}).get("x")))
							mixed[own]++;
				}
			});
			threads[t].start();
		}
		for (Thread thread : threads)
			thread.join();
		assertArrayEquals(new int[2], mixed);
	}

	@Test
	public void aDataSetGivesItsElementsAndTheirHierarchies()
	{
		MapData inner = data("inner");
		// A mutable ArrayList is passed because List.of would give an unmodifiable list.
		DataSet set = new DataSet(new ArrayList<Data>(List.of(inner)));
		assertArrayEquals(new Data[] {inner}, set.toArray(new Data[0]));
		MapData outer = new MapData(new LinkedHashMap());
		outer.set(set, "set");
		// The three levels are outer's fields, the set's elements, and inner's fields, the last
		// holding only "inner".
		assertArrayEquals(new Object[] {new Object[] {new Object[] {"inner"}}}, outer.getFieldsHierarchy());
	}

	@Test
	public void anAgentOfASetWritesUnlessEveryElementHoldsTheValue()
	{
		MapData a = data("a"), b = data("b");
		// The agent speaks for a and b together.
		ComparableDataAgent agent = new ComparableDataAgent(new ComparableDataList(new Data[] {a, b}));
		// a and b hold different names, so setting null writes to both and returns true. Once both
		// hold null, the same call writes nothing and returns false.
		assertTrue(agent.set(null, "name"));
		assertNull(b.get("name"));
		assertFalse(agent.set(null, "name"));

		a.setBoolean(true, "on");
		b.setBoolean(false, "on");
		// a holds true and b holds false, so writing false is not a no-op. It returns true and a
		// becomes false.
		assertTrue(agent.setBoolean(false, "on"));
		assertFalse(a.getBoolean("on"));
	}
}
