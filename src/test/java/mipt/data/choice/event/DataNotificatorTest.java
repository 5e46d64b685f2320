/*
 * Checks that one DefaultDataListNotificator, handed out by a manager as selector, actor and list
 * selector, keeps select and act notifications apart. ListManager is its own chooser and holds the
 * chosen list in a plain array. The test registers one listener of each kind, selects a datum,
 * then removes the select listeners and fires both kinds of event. It counts which listeners heard
 * what.
 */
package mipt.data.choice.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import mipt.data.Data;
import mipt.data.choice.DataChooser;
import mipt.data.choice.DataListChooser;
import mipt.data.choice.DataListManager;
import mipt.data.choice.MultiDataModel;
import mipt.data.event.DataEvent;
import mipt.data.event.DataListEvent;
import mipt.data.impl.MapData;

public class DataNotificatorTest
{
	/** A caller's manager: it chooses a list and hands out one notificator as selector and actor. */
	static class ListManager implements DataListManager, DataListChooser
	{
		/**
		 * An empty array rather than null lets getChosenCount and getChosenList work before
		 * anything is chosen.
		 */
		Data[] chosen = new Data[0];
		/**
		 * The notificator is given the manager while the manager is still being built; chosen is
		 * declared above it and so is already set.
		 */
		DefaultDataListNotificator notificator = new DefaultDataListNotificator(this);
		public MultiDataModel getDataModel() { return null; }
		public DataChooser getDataChooser() { return this; }
		public DataListChooser getDataListChooser() { return this; }
		public DataSelector getSelector() { return notificator; }
		public DataActor getActor() { return notificator; }
		public DataListSelector getListSelector() { return notificator; }
		public boolean isSingleChoiceMode() { return false; }
		public void setSingleChoiceMode(boolean value) {}
		public int getChosenCount() { return chosen.length; }
		public Data[] getChosenList() { return chosen; }
		public void setChosenList(Data[] list) { chosen = list; }
		public void chooseAll() {}
		/**
		 * One datum is returned only when exactly one is chosen; no choice or several give null.
		 */
		public Data getChosenData() { return chosen.length == 1 ? chosen[0] : null; }
		public void setChosenData(Data data) { chosen = new Data[] {data}; }
	}

	@Test
	public void selectingNotifiesTheSelectListenersOnlyAndActNotifiesTheActListeners()
	{
		ListManager manager = new ListManager();
		final List<DataEvent> selected = new ArrayList<DataEvent>(), acted = new ArrayList<DataEvent>();
		manager.getSelector().addSelectListener(new DataSelectListener() {
			public void selected(DataEvent ev) { selected.add(ev); }
		});
		manager.getActor().addActListener(new DataActListener() {
			public void actRequired(DataEvent ev) { acted.add(ev); }
		});
		Data data = new MapData();

		// selectData must produce one event whose source is the manager itself and which, as a
		// DataListEvent, carries the one selected datum as a list. Act listeners must not hear it.
		manager.getSelector().selectData(data);
		assertEquals(1, selected.size());
		assertSame(manager, selected.get(0).getSource());
		assertArrayEquals(new Data[] {data}, ((DataListEvent)selected.get(0)).getDataList());
		assertEquals(0, acted.size());

		// After the select listeners are removed, fireSelected reaches no one, so the select count
		// stays at 1. fireActRequired still reaches the act listener, which brings the act count
		// to 1.
		manager.getSelector().removeSelectListeners();
		manager.getActor().fireActRequired();
		manager.getSelector().fireSelected();
		assertEquals(1, selected.size());
		assertEquals(1, acted.size());
	}
}
