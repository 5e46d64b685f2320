/*
 * Saves a Swing component as an image file. The chooser gets one filter per ImageIO writer format,
 * and the chosen filter and file name give the format name. The component is then painted into an
 * RGB image of its current size and written with ImageIO. The shared chooser's selected file is
 * read again after the format is picked, because that step may append an extension to it.
 */
package mipt.gui;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import mipt.common.ExtensionFileFilter;
import mipt.common.Utils;

/**
Utility to save images to files.
**/
public class ImageSaver extends FileChooser
{
	private static ImageSaver instance;
	
	public static ImageSaver getInstance()
	{
		if(instance == null)
			instance = new ImageSaver();
		return instance;
	}
	
	protected void addFilters(JFileChooser chooser)
	{
		String[] names = ImageIO.getWriterFormatNames();
		ArrayList list = new ArrayList(names.length);
		outer:
		for(int i = 0; i < names.length; i++)
		{
			String ext = names[i].toLowerCase();
			String id = null;
			// skip formats whose two-letter prefix is already registered
			for(int j = 1; j >= 0; j--)
			{
				// With j at 1 and then 0, this tests letters two and three, then letters one and
				// two, so id ends up holding the first two letters; for example "jpeg" stores
				// "jp", and a later "jpg" is skipped.
				id = ext.substring(0 + j, 2 + j);
				if(list.contains(id))
					continue outer;
			}
			list.add(id);
			addFilter(chooser, ext, ext.toUpperCase() + " Files", i == 0);
		}
	}
	
	protected void addFilter(JFileChooser chooser,
	String name, String mimeType, boolean selected)
	{
		String[] ext = null;
		// The short extension goes first because getFormatName uses the first extension as the
		// default format name.
		if(name.equals("jpeg"))
			ext = new String[] {"jpg", name};
		else if(name.equals("tiff"))
			ext = new String[] {"tif", name};
		if(ext == null)
			ext = new String[] {name};

		super.addFilter(chooser, ext, mimeType, selected);
	}
	
	public String getFormatName(JFileChooser chooser, File file)
	{
		String formatName = null;
		if(chooser.getFileFilter() instanceof ExtensionFileFilter)
		{	
			String[] ext =
			((ExtensionFileFilter)(chooser.getFileFilter())).getExtensions();
			formatName = ext[0];
			// With a dot, a later extension is used only if the name ends with it, so "a.jpeg"
			// gives "jpeg"; with no dot, "a" becomes "a.jpg" in the chooser.
			if(file.getName().lastIndexOf('.') >= 0)
			{
				for(int i = 1; i < ext.length; i++)
					if(file.getName().endsWith(ext[i]))
					{
						formatName = ext[i];
						break;
					}
			}
			else
				chooser.setSelectedFile(
				new File(file.getPath() + "." + formatName));
		}
		if(formatName == null)
			formatName = "bmp"; //if only default filter is accepted
		return formatName;
	}
	
	public boolean saveToImage(Component component)
	{
		File file = chooseFileToSave(component);
		if(file == null)
			return false;
		String formatName = getFormatName(getChooser(), file);
		return saveToImage(component, getChooser().getSelectedFile(), formatName);
	}
	
	public boolean saveToImage(Component component, File file, String formatName)
	{
		BufferedImage image = createImage(component, formatName); 
		component.paint(image.getGraphics());
		try
		{
			return ImageIO.write(image, formatName, file);
		}
		catch(IOException e)
		{
			showFileError(component, Utils.getCantCreateString(file.getPath()));
			return false;
		}
	}
	
	protected BufferedImage createImage(Component component, String formatName)
	{
		return new BufferedImage((int)component.getSize().getWidth(),
		(int)component.getSize().getHeight(),
		BufferedImage.TYPE_INT_RGB);
	}
}
