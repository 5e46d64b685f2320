package mipt.gui;

/**
String constants for GUI components in current
internationalization.
**/
public interface UIConst
{
	// Local definitions
	String NO="No";
	String YES="Yes";
	String CANCEL="Cancel";
	String OK="OK";
	String APPLY="Apply";
	String NOALL="NoToAll";
	String YESALL="YesToAll";
	String CLOSE="Close";
	String EDIT="Edit";
	String CREATE="Create";
	String DELETE="Delete";
	String RENAME="Rename";
	String ADD="Add";
	String REMOVE="Remove";
}
