/*
 * Contract for UI components that let the user pick and return one object.
 */
package mipt.gui.choice;

public interface SingleObjectChooser
{


	//To get Object
	public Object chooseObject();

	public Object chooseObject(Object initialChoice);
	
	
	//Behaviour
	public void setForbidInitialChoice(boolean forbid);
}
