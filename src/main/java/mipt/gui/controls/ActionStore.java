/*
 * Keeps Swing Actions in a map keyed by their ACTION_COMMAND_KEY value. For actions that implement
 * ButtonActionOwner it reaches the ButtonAction behind them and performs it by command.
 */
package mipt.gui.controls;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;

public class ActionStore
{
	/**
	 * Created on first use by getActionsMap with capacity 20, unless the capacity constructor made
	 * it.
	 */
	private Map actions;
	
	public ActionStore() {}
	public ActionStore(int capacity) {actions = new HashMap(capacity);}

	protected final Map getActionsMap()
	{
		if (actions == null)
			actions = new HashMap(20);
		
		return actions;
	}
	
	public final Action 	getAction(String command) {return (Action) getActionsMap().get(command);}
	public        ButtonAction getButtonAction(String command)
	{
		Action action = getAction(command);
	    if (action instanceof ButtonActionOwner)
	    	return ((ButtonActionOwner) action).getAction();
	    
	    return null;
	}
	
	public final int      getCommandCount() {return getActionsMap().size();}
	public final Iterator getActionsIterator() {return getActionsMap().values().iterator();}
	public       Action[] getActions() {Action[] result = new Action[getActionsMap().size()]; getActionsMap().values().toArray(result); return result;}
	
	/**
	 * An action with the same command replaces the earlier one; an action without a command is
	 * stored under a null key.
	 */
	public	 void putAction(Action action) {getActionsMap().put(action.getValue(Action.ACTION_COMMAND_KEY), action);}
	/**
	 * Entries from the other store overwrite entries here that share their command.
	 */
	public  void putActionStore(ActionStore store) {getActionsMap().putAll(store.getActionsMap());}
	
	public  void putActions(Action[] list)
	{
		if (list == null) return;
		
		for (int i=0; i<list.length; i++) putAction(list[i]);	
	}
	
	public Action  removeAction(String command) {return (Action) getActionsMap().remove(command);}
	
	public Action[] removeActions(String[] commands)
	{
		int n = commands.length;
		// The result lines up with commands, holding null where nothing was stored.
		Action[] list = new Action[n];
		
		for (int i=0; i<n; i++)
			list[i] = removeAction(commands[i]);
		
		return list;		
	}

	public boolean 	performButtonAction(String actionCommand)
	{
		// Returns false both for unknown commands and for actions that are not ButtonActionOwners.
		ButtonAction action = getButtonAction(actionCommand);
		if (action != null)
		{
		    action.performAction();
		    
		    return true;
		}
		return false;
	}
}
