/*
 * Keeps application-wide settings as an array of strings that is read from and written to an ini
 * file, one line per entry, in the Cp1251 charset. It also offers a shared instance and an exit
 * that first shuts down the help manager.
 */
package mipt.common.appl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import mipt.common.Utils;

public class Main extends Utils
{
/**
 * Set by every constructor through initInstance, so unless that is overridden, getInstance returns
 * the most recently built Main.
 */
protected static Main instance = null;
public static String lineEnd = "\r\n";
protected String iniFile;
protected String[] iniInfo;
public Main()
{
	initInstance();
}
public Main( String[] iniInfo)
{
	this();
	this.iniInfo = iniInfo;
}
public Main( String[] iniInfo, String iniFile)
{
	this( iniInfo);
	this.iniFile = iniFile;
}
public Main( String iniFile)
{
	this();
	this.iniFile = iniFile;
}
protected void initInstance()
{
	 instance = this;
}
public static Main getInstance()
{
	return instance;
}
public void exit(int exitCode)
{
	// No help manager is made unless initHelp was called.
	if(HelpManager.getInstance() != null)
		HelpManager.getInstance().exit();
	System.exit( exitCode);
}
public void initHelp(String appl)
{
	// For appl "Calc", help is rooted at userDir/Help/Calc with .html pages and the batch file
	// helpCalc.bat.
	new FileHelpManager(userDir+fileSep+"Help"+fileSep+appl, ".html").
		batchFile = "help"+appl+".bat";
}
public void setIniInfo(String[] newInfo)
{
	iniInfo = newInfo;
}
public void setIni(int index, String ini)
{
	iniInfo[index] = ini;
}
public String getIni(int index)
{
	return( iniInfo[index] );
}
public String getIniFile()
{
	return( iniFile );
}
public void setIniFile(String newFile)
{
	iniFile = newFile;
}
public boolean loadIni()
{
	return( loadIni( iniInfo, iniFile) );
}
public boolean loadIni( String[] iniInfo, String iniFile )
{
	try
	{
		Reader r = getIniReader(iniFile);
		// Only an overriding getIniReader can return null here; it counts as a failed load with no
		// message shown.
		if( r == null )
			return false;
		BufferedReader reader = new BufferedReader(r);
		try
		{
			// Exactly iniInfo.length lines are read: extra lines in the file are ignored, and
			// entries past its end become null.
			for( int i = 0; i < iniInfo.length ; i++)
				iniInfo[i] = reader.readLine();
			reader.close();
			return true;
		}
		catch( Exception e ){
			showError(getErrorInFileString(getIniShowPath(iniFile)));
			return false;
		}
	}
	catch( FileNotFoundException e )
	{
		showError(getFileNotFoundString(getIniShowPath(iniFile)));
		return false;
	}
}
public void saveIni()
{
	saveIni( iniInfo, iniFile);
}
public void saveIni(String[] iniInfo, String iniFile)
{
	try
	{
		Writer writer = getIniWriter(iniFile);
		for( int i = 0; i < iniInfo.length ; i++)
			writer.write(iniInfo[i] +lineEnd);
		writer.close();
	}
	catch( IOException e )
	{
		showError(getErrorInFileString(getIniShowPath(iniFile)));
	}
}

protected Reader getIniReader(String iniFile) throws FileNotFoundException {
	try {
		return new InputStreamReader(new FileInputStream(getIniFile(iniFile)), getIniCharset());
	}
	catch( UnsupportedEncodingException e ) {
		// If the charset is unsupported, the platform default encoding is used instead.
		return new FileReader(getIniFile(iniFile));
	}
}
protected Writer getIniWriter(String iniFile) throws IOException {
	try {
		return new OutputStreamWriter(new FileOutputStream(getIniFile(iniFile)), getIniCharset());
	}
	catch( UnsupportedEncodingException e ) {
		return new FileWriter(getIniFile(iniFile));
	}
}


protected File getIniFile(String iniFile) {
	return  new File(iniFile);
}

protected String getIniShowPath(String iniFile) {
	String iniPath = iniFile;
	// A bare file name is shown as if it were in the user directory, e.g. "app.ini" becomes
	// userDir plus separator plus "app.ini"; this affects only the messages.
	if( iniFile.indexOf(fileSep) < 0 )
		iniPath = userDir+fileSep+iniFile;
	return iniPath;
}
protected String getIniCharset() {
	return "Cp1251";
}

}
