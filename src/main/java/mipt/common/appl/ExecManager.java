package mipt.common.appl;

import java.io.File;
import java.io.IOException;

import mipt.common.Const;

/**
It is a manager to execute file with relative or absolute path
**/

public class ExecManager implements Const
{
	private String directory = null;
	private boolean addOsExtension = false;
	/**
	 * Set by every constructor, so a subclass built first becomes the instance getInstance
	 * returns.
	 */
	protected static ExecManager instance;
	protected ExecManager() 
	{
		instance = this;
	}
	
	public static ExecManager getInstance()
	{
		if(instance==null)
			new ExecManager();
		return instance;
	}

	public final String getDirectory()
	{
		return this.directory;
	}
	public void setDirectory(String p)
	{
		this.directory = p;
	}
	public void setAddOsExtension(boolean p)
	{
		this.addOsExtension = p;
	}
	public Process exec(String command, int attempt) throws IOException
	{
		return exec(new String[]{command}, attempt);
	}
	public final Process exec(String[] command, int attempt) throws IOException
	{
		return exec(getDirectory()==null ? userDir : getDirectory(),
					command, attempt);
	}
	public int getAttemptCount()
	{
		// Attempts run from this number down to 1 when exec gets a non-positive attempt.
		return 4;
	}
	public Process exec(String dir, final String[] command, int attempt) throws IOException
	{
		// Appends ".exe" in place, so the caller's command array is changed.
		if(addOsExtension)
		{
			if( OS.startsWith( "Windows") )
				if( !command[0].toLowerCase().endsWith(".exe") )
					command[0] += ".exe";
		}
		if(attempt>0)
			return execute(dir, command, attempt);
		// no attempt given: try all ways from the last one down to the first
		Process p = null;
		int i = getAttemptCount();
		// Tries the highest way first; only the failure of way 1 is rethrown, earlier failures are
		// dropped.
		while(i>0)
		{
			try
			{
			   p=execute(dir, command, i);
		   }
			catch(IOException e)
			{
				if(i == 1)
					throw e;
				i--;
				continue;
			}
			break;
		}
		return p;
	}

	protected Process execute(String dir, final String[] command, int attempt) throws IOException
	{
		Process p=null;
		// An attempt outside 1 to 4 returns null without running anything.
		switch(attempt)
		{
			case 1:
				// Way 1 passes the directory to exec.bat, quoted on Windows only; way 2 runs exec.bat
				// with dir as working directory.
				String[] exec = new String[]{ 
					"exec.bat", "\""+dir+"\""};
				if( !OS.startsWith("Windows") )
					exec = new String[]{"/bin/sh", "exec.bat", dir};
				p = Runtime.getRuntime().exec(concat(exec, command));
			break;
			case 2:
				exec = new String[]{ "exec.bat"};
				if( !OS.startsWith("Windows") )
					exec = concat( new String[]{"/bin/sh"}, exec);
				p = Runtime.getRuntime().exec(concat(exec, command),
					null, new File(dir));
			break;
			case 3:
				// Way 3 chains a cd into dir before the command through the system shell; sh takes
				// the whole line as one argument.
				if(OS.startsWith("Windows"))
					exec = concat(new String[]{ 
						"cmd.exe", "/C", "cd", "\""+dir+"\"", "&&"}, command);
				else
					exec = new String[]{ "/bin/sh", "-c", "cd \""+dir+"\" && "+String.join(" ", command)};
				p = Runtime.getRuntime().exec(exec);
			break;

			case 4:
				// Way 4 runs the program by its full path, e.g. dir "/opt/a" and "run" give
				// "/opt/a/run", quoted on Windows only.
				exec = command.clone();
				exec[0] = dir+fileSep+command[0];
				if(OS.startsWith("Windows"))
					exec[0] = "\""+exec[0]+"\"";
				p = Runtime.getRuntime().exec(exec,
					null, new File(dir));
			break;
		}
		return p;
	}
	private String[] concat(String[] c1, String[] c2)
	{
		String[] cs = new String[c1.length+c2.length];
		System.arraycopy(c1, 0, cs,    0, c1.length);
		System.arraycopy(c2, 0, cs, c1.length, c2.length);
		return cs;
	}
}
