/*
 * Checks that a DataChoiceController handles a rename once per rename event, however many times
 * isActionSupported is asked about action 2 with a manager that also renames. The manager only
 * records the rename listeners the controller gives it. The test then fires one event to every
 * recorded listener and counts the renameData calls.
 */
package mipt.data.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import mipt.data.Data;
import mipt.data.choice.event.DataActor;
import mipt.data.choice.event.DataRenameListener;
import mipt.data.choice.event.DataRenamer;
import mipt.data.choice.event.DataSelector;
import mipt.data.event.DataEvent;
import mipt.data.impl.MapData;

public class DataChoiceControllerTest
{
	/** A caller's manager that renames in place. */
	static class Renamer implements DataManager, DataRenamer
	{
		List<DataRenameListener> listeners = new ArrayList<DataRenameListener>();
		public MultiDataModel getDataModel() { return null; }
		public DataChooser getDataChooser() { return null; }
		public DataSelector getSelector() { return null; }
		public DataActor getActor() { return null; }
		public void addRenameListener(DataRenameListener l) { listeners.add(l); }
		public void removeRenameListener(DataRenameListener l) { listeners.remove(l); }
		public boolean startEditing() { return true; }
	}

	@Test
	public void oneRenameIsHandledOnceHoweverOftenRenameIsAskedFor()
	{
		List<Data> renamed = new ArrayList<Data>();
		DataChoiceController controller = new DataChoiceController() {
			public void fillDataChoice(DataManager choice) {}
			public Data[] newData(Object[] params) { return null; }
			public boolean deleteData(Data toDelete) { return true; }
			public void renameData(Data data) { renamed.add(data); }
		};
		Renamer manager = new Renamer();
		// Asking three times gives the controller three chances to register a listener with the
		// same manager.
		for (int i = 0; i < 3; i++)
			assertTrue(controller.isActionSupported(2, manager));

		Data data = new MapData();
		// The event is sent to every listener held, which mimics the manager firing one rename;
		// duplicate registrations would each call renameData.
		for (DataRenameListener l : manager.listeners)
			l.renamed(new DataEvent(manager, data));
		// A single entry shows that the repeated questions did not lead to repeated handling of
		// one rename.
		assertEquals(List.of(data), renamed);
	}
}
