/*
 * Keeps the File or URL a subclass reads from and has the subclass open it through createReader.
 * The same source can later be reopened by resetReader. A static check turns file access off when
 * a security manager denies AllPermission; the String constructor then goes straight to URLs.
 */
package mipt.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.security.AllPermission;

public abstract class AbstractReader
{
    private Object source;
    public static boolean ARE_FILES_ALLOWED = true;

    public AbstractReader(File file) throws FileNotFoundException
    {
        source = file;
        createReader(file);
    }

    public AbstractReader(URL url) throws IOException
    {
        source = url;
        createReader(url);
    }

    /**
     * Example: an existing "data.txt" opens as a file. A missing one falls through to new URL,
     * which throws MalformedURLException, an IOException, if there is no protocol.
     */
    public AbstractReader(String source) throws IOException
    {
        if(ARE_FILES_ALLOWED)
            try
            {
                File file = new File(source);
                this.source = file;
                createReader(file);
                return;
            }
            catch (FileNotFoundException e) {}


        URL url = new URL(source);
        this.source = url;
        createReader(url);
    }

    static
    {
        try
        {
            if(System.getSecurityManager() != null)
                System.getSecurityManager().checkPermission(new AllPermission());
        }
        catch (SecurityException e)
        {
            ARE_FILES_ALLOWED = false;
        }
    }

    /**
     * Reopens the stored source, restarting reading from the beginning.
     */
    public void resetReader() throws IOException
    {
        if(source instanceof File)
            createReader((File)source);
        else 
            createReader((URL)source);
    }

    protected abstract void createReader(File file) throws FileNotFoundException;
    protected abstract void createReader(URL url) throws IOException;

    protected void exceptionOccured(IOException e)
    {
        System.out.println(getClass().getSimpleName() + " is returning null due to folowing error: ");
        e.printStackTrace();
    }
}
