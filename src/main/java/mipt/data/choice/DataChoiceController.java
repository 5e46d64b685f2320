package mipt.data.choice;

import mipt.data.Data;
import mipt.data.choice.event.DataRenameListener;
import mipt.data.choice.event.DataRenamer;
import mipt.data.event.DataEvent;

/**
	Controller of {@link DataManager}'s choice.
	Any choice must define a controller.
	Default add/open/rename/delete operations can be performed according to <code> isXXXAllowed() </code> results,
	or rejected and intercepted by a client with the <code>actionPerformed()</code>.
*/
public abstract class DataChoiceController
{
        /**
                Delegate of this controller.
                Defines behaviour specific to given view.
        */
        public interface ViewDelegate
        {
                /**
                        Processes any addition of a new data to this controller.
                */
                public void addData(Data newData);
                /**
                        If true, the given data can be deleted, otherwise any deletion is ignored.
                */
                public boolean isDeleteConfirmed(Data chosenData);
                /**
                        Processes the renaming of the given data.
                */
                public void dataRenamed(Data renamedData);

                /**
                        Performs any default processing of a new data in a view.
                */
                public void prepareDataView(Data newData);
        }

	/**
	 * May be null; additions are then unsupported and deletion and renaming skip the view steps.
	 */
	protected ViewDelegate delegate;
	/**
	 * The managers whose renames this controller already listens to.
	 */
	protected java.util.Set renamers = new java.util.HashSet();

	public DataChoiceController()
	{}

/**
	Returns the associated view delegate which isn't null almost all the time.
*/
	final public ViewDelegate getViewDelegate()
	{
		return delegate;
	}

/**
	Sets the associated view delegate.
*/
	public void setViewDelegate(ViewDelegate viewDelegate1)
	{
		delegate = viewDelegate1;
	}

/**
	Fills the given choice with initial data.
*/
	public abstract void fillDataChoice(DataManager choice);

/**
	Add the given data parameter to the choice and view if it is not null;
	the user has the present view.
	@param choice the choice
	@param newData new data to add
	@param parent data's owner (can be null)
*/
	public void addDataToChoice(DataManager choice, Data newData, Data parent, boolean safeAddition)
	{
		// The view is prepared before the model addition fires dataAdded, so listeners see
		// prepared data.
		if (delegate != null)
			delegate.prepareDataView(newData);
		choice.getDataModel().addData(newData, parent, safeAddition);
	}

/**
	Names of actions and supported operations are the same:
	e.g. <code>[ "New", "Open", "Rename", "Delete" ]</code>
*/
        public String[] getActionNames()
        {
		// The array index of each name matches the idAction used by isActionSupported,
		// isActionEnabled and actionPerformed: 0 New, 1 Open, 2 Rename, 3 Delete.
		return new String[] { "New", "Open", "Rename", "Delete" };
        }

/**
	Returns if the given idAction is supported or not.
	I.e. if so the a user is able to perform this action although it can be enabled or disabled
	in different situations.
	@see #isActionEnabled()
	@param idAction either a number or constant identifying action
	@param choice manager to which this controller is attached
*/
	public boolean isActionSupported(int idAction, DataManager choice)
	{
		switch (idAction) {
			case 0:
				// Adding goes through delegate.addData, so it is only supported when a delegate is
				// set.
				return delegate != null;	// addition/registration requires special additional actions
			case 1:
				return true;
			case 3:	// 3 - delete
				return true;
			case 2:	// 2 - rename
				// If not then rename is never supported
				if (choice instanceof DataRenamer) {
					if (renamers.add(choice))
					((DataRenamer)choice).addRenameListener(
						new DataRenameListener() {
							public void renamed(DataEvent evt)
							{
								renameData(evt.getData());
							}
                                                });
					return true;
				}
				return false;
			default:
				return false;
		}
	}

/**
	Returns if the given idAction of the chosen data is enabled.
	Should be used only in those case when it is supposed that given action is "generally" permitted.
	@see #isActionSupported()
	@param idAction either a number or constant identifying action
	@param chosenData chosen data
*/
	public boolean isActionEnabled(int idAction, Data chosenData)
	{
		switch (idAction) {
			case 0:
				return true;
			case 1:
				return true;
			case 2:
				// Rename and delete need a chosen item; without one they are disabled whatever
				// isChangeable says.
				return chosenData != null && isRenameAllowed(chosenData);
			case 3:
				return chosenData != null && isDeleteAllowed(chosenData);
			default:
				return false;
		}
	}

/**
	Returns true, if the system allows renaming the given data.
*/
	public boolean isRenameAllowed(Data chosenData)
	{
		return isChangeable(chosenData);
	}

/**
	Returns true, if the system allows deleting the given data.
*/
	public boolean isDeleteAllowed(Data chosenData)
	{
		return isChangeable(chosenData);
	}

/**
	Returns true if the given data can be modified (renamed, deleted etc.).
	Here it is default implementation considering that any data can be modified by a user.
*/
	public boolean isChangeable(Data chosenData)
	{
		return true;
	}

/**
	Processes actions ( idAction) with the <code>choice's</code> current
	item as an operand.
	Default implementation for 0 (adding a new data), 2 (renaming) and 3 (deleting).
	Can be externally called on the appropriate actions given by <code> getActionNames() </code>,
	in this case the additional check of <code> isActionEnabled() </code> is performed.
*/
	public void actionPerformed(int idAction, DataManager choice)
	{
		switch (idAction) {
			case 0:
				// Reached only when isActionSupported(0) held, since the delegate is used without
				// a null check.
				delegate.addData(choice.getDataChooser().getChosenData());
				break;
			case 2:
				renameData(choice);
				break;
			case 3:
				deleteData(choice);
				break;
		}
	}

/**
	Starts renaming the chosen item; updates the item in the model if it is registered.
*/
	public void renameData(DataManager choice)
	{
		// Managers that are not DataRenamer cannot edit inline, so nothing happens.
		if (choice instanceof DataRenamer)
			((DataRenamer)choice).startEditing();
	}

/**
	Must be called from a view or inside of rename() to keep state of this system properly.
*/
	public void dataRenamed(Data renamedData)
	{
		if (delegate == null)
			return;
		delegate.dataRenamed(renamedData);
	}

/**
	Removes the current data from a view and this system if not yet.
*/
	public void deleteData(DataManager choice)
	{
		Data chosenData = choice.getDataChooser().getChosenData();
		// Checked here as well as in isActionEnabled, because actionPerformed can be called
		// directly.
		if (chosenData == null || !isDeleteAllowed(chosenData))
			return;

		// Without a delegate there is no confirmation step and deletion goes ahead.
		if (delegate != null && !delegate.isDeleteConfirmed(chosenData))
			return;
		deleteRemoveData(choice, chosenData);
	}

/**
	Default implementation deletes the data using {@link #deleteData(mipt.data.Data) deleteData()}
	and if this passes removes the data from the data model for a choice passed.
*/
	protected void deleteRemoveData(DataManager choice, Data chosenData)
	{
		// The data is removed from the model only when deleteData succeeds, so the model never
		// drops an item that still exists.
		if (deleteData(chosenData))
			choice.getDataModel().removeData(chosenData);
	}

/**
	Must define creating a new data by views.
	@param params parameters of constructing certain data.
	@return new data if any, null otherwise
*/
	public abstract Data[] newData(Object[] params);

/**
	Must define deleting the given data.
*/
	public abstract boolean deleteData(Data toDelete);

/**
	Override this method or call super() if you want to rename only externally.
*/
	public void renameData(Data renamed)
	{
		// Default rename just forwards to the delegate through dataRenamed.
		dataRenamed(renamed);
	}
}
