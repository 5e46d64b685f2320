package mipt.data.choice.event;

/**
 * Source of rename notifications; editing is started on request.
 */
public abstract interface DataRenamer {

// add DataRenameListener
public abstract void addRenameListener(DataRenameListener l);

// remove DataRenameListener
public abstract void removeRenameListener(DataRenameListener l);

// notify all listeners startEditing is required
// return true if editing started
public abstract boolean startEditing();

}
