package mipt.data.choice;

import mipt.data.Data;

/**
	Interface supporting a choice of the given data .
	The choice is presumably made by views.
*/
public interface DataChooser
{
	/**
		Returns the chosen data, null otherwise.
	*/
	public Data getChosenData();

	/**
		Choose the given data as the current one.
	*/
	public void setChosenData(Data toSelect);

}
