/*
 * Receives the new changed-or-not state whenever it is reported.
 */
package mipt.common.appl;

public interface ChangedStateListener  
{
void setChanged(boolean isChanged);
}
