package mipt.data.choice.event;

import mipt.data.Data;

/**
 * Source of selection notifications; selectData changes the selection.
 */
public abstract interface DataSelector {

// add DataSelectListener
public abstract void addSelectListener(DataSelectListener l);

// notify all listeners of selection changed
public abstract void fireSelected();

// removeDataSelectListeners
public abstract void removeSelectListeners();

// do selection
public abstract void selectData(Data data);

}
