/*
 * Accepts directories, and files whose names end in one of a set of extensions, for both Swing
 * file choosers and java.io listings. A filter may hold child filters, whose extensions it also
 * accepts and lists in its description; addTo registers the children and then the parent with a
 * chooser.
 */
package mipt.common;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter  implements java.io.FileFilter, FilenameFilter
{

protected String extensions[] = null;
protected String description = null;

protected ExtensionFileFilter children[] = null;

public ExtensionFileFilter(String ext[])
{
    this(ext, "");
}

public ExtensionFileFilter(String ext[], ExtensionFileFilter children[], String descr)
{
    this(ext, descr);
    setChildren(children);
}

/**
 * Writes the extensions, stripped of any leading dot, back into the passed array itself, and
 * builds the description: {"txt", ".doc"} with "Text" gives Text (*.txt, *.doc). With no
 * extensions the parenthesis is left open for setChildren to fill.
 */
public ExtensionFileFilter(String ext[], String descr)
{
    this.extensions = ext;
    StringBuffer buf = new StringBuffer(descr + " (");
    int n = ext.length - 1;
    for(int i = 0; i <= n; i++)
    {
        String e = ext[i];
        // Each extension must be non-empty, since its first character is read.
        if(e.charAt(0) == '.')
        {
            extensions[i] = e.substring(1);
            buf.append("*" + e);
        }
        else
            buf.append("*." + e);
        if(i < n)
            buf.append(", ");
        else
            buf.append(")");
    }
    description = buf.toString();
}

public ExtensionFileFilter(ExtensionFileFilter children[], String descr)
{
    this(new String[0], children, descr);
}

public ExtensionFileFilter(String ext)
{
    this(new String[] { ext });
}

public ExtensionFileFilter(String ext, String descr)
{
    this(new String[] { ext }, descr);
}

public boolean accept(File f)
{
    // Directories always pass, so a chooser can still open them.
    if(f.isDirectory())
        return true;
    for(int i = 0; i < extensions.length; i++)
        if(accept(extensions[i], f)) return true;

    if(children != null)
    {
        for(int i = 0; i < children.length; i++)
            if(children[i].accept(f)) return true;
        return false;
    }
    return false;
}

protected boolean accept(String ext, File f)
{
    // The name must end with a dot and the extension, in any case.
    return f.getName().toLowerCase().endsWith("." + ext.toLowerCase());
}

public final boolean accept(File dir, String fileName)
{
    return accept(new File(dir, fileName));
}

/**
 * Children are registered before the parent, and the parent becomes the selected filter.
 */
public void addTo(JFileChooser fileChooser)
{
    if(children != null)
        for(int i = 0; i < children.length; i++)
            fileChooser.addChoosableFileFilter(children[i]);
    fileChooser.addChoosableFileFilter(this);
    fileChooser.setFileFilter(this);
}

public final String getDescription()
{
    return description;
}

public final String[] getExtensions()
{
    return extensions;
}

public void setChildren(ExtensionFileFilter children[])
{
    this.children = children;
    // Reopens the closed list with a comma so that the children's extensions continue it, e.g.
    // Text (*.txt, *.doc, *.rtf).
    if(description.endsWith(")"))
    {
        description = description.substring(0, description.length() - 1) + ", ";
    }
    StringBuffer buf = new StringBuffer(description);
    int m = children.length - 1;
    for(int j = 0; j <= m; j++)
    {
        String e[] = children[j].extensions;
		int n = e.length - 1;
        for(int i = 0; i <= n; i++)
        {
		    buf.append("*." + e[i]);
			if(i < n || j < m)
				buf.append(", ");
			else
				buf.append(")");
		}
    }
    description = buf.toString();
}

}
