package mipt.common;

import java.net.URL;

/**
 * Common helpers for system properties, class path resources and file messages;
 * Main extends it, so the messages and showError may be changed by an application.
 */
public class Utils implements Const
{
/**
 * Null if the property can't be read.
 */
public static String getSystemProperty(String key)
{
	// A security manager may forbid reading the property, and callers then get null instead of an
	// exception.
	try
	{
		return System.getProperty(key);
	}
	catch(SecurityException e)
	{
		return null;
	}
}
/**
 * The path is taken from the class path root (no leading "/"); null if there is no such resource.
 */
public static URL getResource(String path, Class c)
{
	// This asks the class loader, not the class, so the path must not start with "/".
	return c.getClassLoader().getResource(path);
}
public static String getCantCreateString(String path)
{
	return "Cannot create file " + path;
}
public static String getFileExistsString(String fileName)
{
	return "File " + fileName + " already exists.";
}
public static String getErrorInFileString(String path)
{
	return "Error in file " + path;
}
public static String getFileNotFoundString(String path)
{
	return "File " + path + " not found.";
}
public void showError(String message)
{
	System.err.println(message);
}
}
