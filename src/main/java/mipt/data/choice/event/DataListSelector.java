package mipt.data.choice.event;

import mipt.data.Data;

/**
 * Selector that can also choose several data at once, or all of them.
 */
public abstract interface DataListSelector extends DataSelector {

// select all available data
public abstract void selectAll();

// select only elements from given list
public abstract void selectList(Data[] list);
}
