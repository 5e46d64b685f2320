package mipt.data.choice;

import mipt.data.Data;

/**
	Interface for selection of the given data type in a multiple context.
	Supports several ways to select data: firstly, giving data explicitly and
	choosing by yourself as well.
	In liking to the user interface ready to accept different ways of items input,
	this is an agreement on ways providing with these items.
	as well.
	Therefore any or all ways should work properly,
	though the "yourself way" must be more preferred in liking "Multiple Interfaces".
*/
public interface SingleDataChooser
{
/**
 * Opens the choice, allows to choose manually.
 * Realization can get the value of selection from the method <code>
 * getChoice().getChosenData()
 * </code>.
 */
        public Data chooseData();

/**
 * Just sets the chosen data in that case when the dataToChoose is actually chosen.
 */
        public Data chooseData(Data dataToChoose);
/**
 * Returns the internal controller of available choices for data. If this model is being
 * used in some context then the data chosen by this controller is directly enclosed
 * and displayed in the context (e.g. in a GUI). So this controller is used internally
 * for surving the event of choising. Also one can add listeners or some other stuff
 * on that chooser.
 */
	public SingleDataChoice getChoice();

/**
 * Rebuilds the current controller's choice (menu form, etc.) to use with a new data.
 */

	public void setDataManager(DataManager manager);

/**
 * Returns the main data to which this chooser is applied, i.e. from which data the
 * selection is taken.
 */
	public DataManager getDataManager();
/**
	Allows to undone initial selection method (usually by mouse click), so further user should
	only choose data manually.
	Used only in contexts with preinitialied (by user data) model and thus available chooser.
*/
	public void setForbidInitialChoice(boolean value);
}
