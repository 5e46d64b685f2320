package mipt.data.choice;

import mipt.data.Data;

/**
	A multiple version of {@link DataChooser}.
*/
public interface DataListChooser extends DataChooser
{
	/**
	 * Number of currently chosen items, matching the length of getChosenList.
	 */
	public int getChosenCount();
/**
	Returns the chosen data, null otherwise.
*/
	public Data[] getChosenList();

/**
	Choose the given data as the current one.
	If the given array is null then nothing should happen since here
	explicitly setting to null doesn't work. Use {@link #setChosenData(mipt.data.Data) } then.
*/
	public void setChosenList(Data[] chosen);

	/**
	 * Chooses every item the chooser holds.
	 */
	public void chooseAll();
}
