/*
 * Shows help pages in an applet by finding the help path on the classpath and asking the applet
 * context to display it in a named browser window.
 */
package mipt.common.appl;

import java.applet.Applet;
import java.io.IOException;
import java.net.URL;

import mipt.common.Const;

public class AppletHelpManager extends HelpManager implements Const  
{
	protected Applet applet;
	protected String targetWindow = "help";
public AppletHelpManager( Applet applet, String helpPathRoot)
{
	// A null root falls back to the page's document path, and "." falls back to the applet's code
	// base path.
	super( helpPathRoot == null? applet.getDocumentBase().getPath() : (
			helpPathRoot.equals(".") ? applet.getCodeBase().getPath() : helpPathRoot) );
	this.applet = applet;
}
public AppletHelpManager( Applet applet, String helpPathRoot, String helpExtension)
{
	this( applet, helpPathRoot);
	this.extension = helpExtension;
}
public void exit() 
{
}
public boolean help( String topic, String chapter) 
{
	String path = getPath(topic, chapter, "/");
	// Drops the path segment holding an earlier .htm, e.g. "/docs/index.htm/ch/topic.html" becomes
	// "/docs/ch/topic.html"; the final file's own suffix lies past the search start.
	int i = path.lastIndexOf(".htm", path.length()-10);
	if( i >= 0 )
		path = path.substring(0, path.lastIndexOf('/', i))
				+ path.substring(path.indexOf('/', i));
	URL url = null;
	try { 
		url = getClass().getClassLoader().getResource( path);
		if( url == null ) 
			throw new IOException("Can't create URL for "+path);
		applet.getAppletContext().showDocument(url, targetWindow);
		return true;
	}
	catch (IOException e) {
		helpError( url==null? path : url.getPath() );
	}
	return false;
}
public void setTargetWindow(String targetWindow) {
	this.targetWindow = targetWindow;
}
}
