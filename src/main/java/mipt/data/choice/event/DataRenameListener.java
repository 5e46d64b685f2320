/*
 * Callback interface whose renamed method receives a DataEvent from a renamer.
 */
package mipt.data.choice.event;

import java.util.EventListener;

import mipt.data.event.DataEvent;

public abstract interface DataRenameListener extends EventListener {

public abstract void renamed(DataEvent ev);

}
