package mipt.common.appl;

import mipt.common.Utils;

/**
 * Shows help topics; the most recently created manager is the one getInstance returns.
 */
public abstract class HelpManager
{
	protected static HelpManager instance = null;
	protected String helpPathRoot;
	protected String extension = ".html";
public HelpManager(String helpPathRoot)
{
	this.helpPathRoot = helpPathRoot;
	// Each new manager replaces the previous one as the shared instance.
	instance = this;
}
/**
 * Null if no manager was created.
 */
public static HelpManager getInstance()
{
	return instance;
}
public abstract void exit();
/**
 * Shows the topic (a file name without extension) at the chapter (an anchor, or null);
 * returns whether it could be shown.
 */
public abstract boolean help(String topic, String chapter);
protected String getPath(String topic, String chapter, String separator)
{
	// The separator is added only if the root lacks it, e.g. "help" and "intro" with chapter
	// "start" give "help/intro.html#start".
	String path = helpPathRoot.endsWith(separator) ? helpPathRoot : helpPathRoot + separator;
	path += topic + extension;
	return chapter == null ? path : path + "#" + chapter;
}
protected void helpError(String path)
{
	String message = Utils.getFileNotFoundString(path);
	// With no Main instance the message goes to standard error.
	if( Main.getInstance() != null )
		Main.getInstance().showError(message);
	else
		System.err.println(message);
}
}
