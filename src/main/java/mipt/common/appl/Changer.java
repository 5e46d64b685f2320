package mipt.common.appl;

/**
 * It is interface for managing flag "changed or not" 
 * and for catching listener of this changing
 **/

public interface Changer 
{
/**
 * Reports whether there are unsaved changes.
 */
boolean isChanged();
void setUnchanged(boolean unChanged);
void setChangedStateListener(ChangedStateListener lstr);
}
