/*
 * Opens local help files by turning the help path into a file URI and trying several launch ways
 * in turn, from the highest number down to way 1. Each started process is kept so that exit() can
 * destroy them, and an optional batch file supplies extra ways.
 */
package mipt.common.appl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import mipt.common.Const;

public class FileHelpManager extends HelpManager implements Const  
{
	protected Vector processes;
	protected String batchFile;
public FileHelpManager(String helpPathRoot)
{
	// A null or "." root means the user directory.
	super( helpPathRoot!=null && !helpPathRoot.equals(".") ? helpPathRoot : userDir);
	processes = new Vector(5);
	batchFile = null;
}
public FileHelpManager(String helpPathRoot, String helpExtension)
{
	this( helpPathRoot);
	this.extension = helpExtension;
}
public void exit() 
{
	Enumeration elements = processes.elements();
	while( elements.hasMoreElements() )
		 ((Process)elements.nextElement()).destroy();
}
protected String getPath(String topic, String chapter, String separator) {
	String path = super.getPath( topic, chapter, separator);
	return( new File(path).toURI().toString() );
}
public boolean help( String topic, String chapter) 
{
	String[] cmnd = null;
	
	String path = getPath( topic, chapter, fileSep);
	// Way 4 is a browser launcher found by reflection; if its class or method is missing the count
	// drops by one, and Unix-like systems get one extra way. E.g. Linux without the launcher
	// starts at 4, its batch command; Windows with it starts at 4, the launcher, then tries 3, 2
	// and 1.
	int top = 4; // number of ways to show the document
	final int bottom = 1;
	Method launcher = null;
    try {
		Class launcherClass = Class.forName("edu.stanford.ejalbert.BrowserLauncher");
		launcher = launcherClass.getMethod("openURL", new Class[] { String.class });
    }
	catch( Exception e) { 
		top--;
	}
	boolean unix = OS.contains("Linux") || OS.equals("SunOS") || OS.contains("Unix");
	if( unix ) top++;
	for(int i = top; i>=bottom; i--)
	{
		if( i == 4 && launcher != null ) try {
			launcher.invoke( null, new Object[] {path });
			return true;
		}
		catch( InvocationTargetException e) { 
		    e.getCause().printStackTrace( System.err);
		}
		catch (IllegalAccessException ex) {}
		else {
			if( OS.startsWith( "Windows") )
			{
				switch(i)
				{
					case 1:
						cmnd = new String[] { "rundll32",
							"url.dll,FileProtocolHandler", path};
						break;
					case 2:
						cmnd = new String[] {
							OS.endsWith("95") ? "command.com" : "cmd.exe",
							"/C", "start", path};
						break;
					case 3:
						cmnd = getBatchCommand(topic, chapter);
						break;
				}
			}
			else if( OS.contains( "Mac") )
			{
				switch(i)
				{
					case 1:
						cmnd = new String[] { "open", path};
						break;
					case 2:
						cmnd = new String[] { "open", "-a", "Firefox.app", path};
						break;
					case 3:
						cmnd = getBatchCommand(topic, chapter);
						break;
				}
			}
			else if( unix )
				switch(i)
				{
					case 1:
						cmnd = new String[] { "/bin/sh", "-c", path};
						break;
					case 2:
						// Unix ways 2 and 3 run the batch file through sh with topic plus
						// extension and the chapter, or "." when there is none; they are skipped
						// while no batch file is set.
						cmnd = batchFile == null ? null : new String[]{ "/bin/sh", batchFile, topic+extension,
							(chapter==null? "." : chapter)};
						break;
					case 3:
						cmnd = batchFile == null ? null : new String[]{ "/bin/sh", "-c", "sh "+batchFile+" "
							+topic+extension+" "+(chapter==null? "." : chapter)};
						break;
					case 4:
						cmnd = getBatchCommand(topic, chapter);
						break;
				}
			else
				cmnd = getBatchCommand(topic, chapter);
			// A null command, as when no batch file is set, just moves on to the next way.
			if(cmnd!=null)
			try {
				processes.addElement( Runtime.getRuntime().exec(cmnd) );
				return true;
			} catch (IOException e) {
			}
			// Way 1 is the last one tried, so its failure means every way has failed and the error
			// is reported.
			if(i == 1) 
			{
				helpError( path);
				return false;
			}
		}
	}
	return true;
}
protected String[] getBatchCommand(String topic, String chapter)
{
	if(batchFile == null)
		return null;
	return new String[]{batchFile, topic+extension,
			(chapter==null? "." : chapter)};
}
public void setBatchFile( String file ) 
{
	batchFile = file;
}
}
