/*
 * Checks that two LinearDataModels, each wrapped in a DataModelEventTranslator and both feeding
 * one Synchronizer, mirror each other. Adds, changes, removals and whole-list replacements made on
 * either model show up in the other. The view hooks are no-ops except dataChanged, which records
 * what a model was told to redraw.
 */
package mipt.data.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import mipt.data.Data;
import mipt.data.choice.LinearDataModel;
import mipt.data.impl.MapData;
import mipt.io.sync.Synchronizer;

public class DataModelSyncTest
{
	/** A model as a view holds it: it records what it was told to show. */
	static class ListModel extends LinearDataModel
	{
		List<Data> changed = new ArrayList<Data>();
		protected void addDataToChoice(Data data, int idx) {}
		protected void dataChanged(Data data, int idx) { changed.add(data); }
		protected void removeAllFromChoice() {}
		protected void removeDataFromChoice(int idx) {}
		protected Object getEventSource() { return this; }
	}

	@Test
	public void twoModelsJoinedThroughASynchronizerStayInStep()
	{
		ListModel a = new ListModel(), b = new ListModel();
		Synchronizer synchronizer = new Synchronizer();
		// The two translators use the two-argument and the three-argument (null) constructors, so
		// both forms are checked against the same synchronizer.
		new DataModelEventTranslator(a.getUpdater(), a).addObjectEventListener(synchronizer);
		new DataModelEventTranslator(b.getUpdater(), b, null).addObjectEventListener(synchronizer);
		Data first = new MapData(), second = new MapData();

		a.addData(first, null);
		b.addData(second, null);
		// Both models end up with the same order, first then second, whichever model each datum
		// was added to.
		assertArrayEquals(new Data[] {first, second}, a.getAllList());
		assertArrayEquals(new Data[] {first, second}, b.getAllList());

		// The change is made on a, so b's hook must receive it and a's own hook must not be called
		// again by the echo.
		a.fireModelChanged(1, second, null);
		assertEquals(List.of(second), b.changed);
		assertEquals(List.of(), a.changed);

		// The removal goes the other way, from b to a, leaving only second.
		b.removeData(first);
		assertArrayEquals(new Data[] {second}, a.getAllList());

		Data third = new MapData();
		b.setAllList(new Data[] {third});
		assertArrayEquals(new Data[] {third}, a.getAllList());
	}
}
