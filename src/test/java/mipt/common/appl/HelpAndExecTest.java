/*
 * Runs FileHelpManager and ExecManager against small sh scripts in a temporary folder and checks
 * the files those scripts write. The processes run on their own, so each check polls for its
 * output file with waitFor.
 */
package mipt.common.appl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpAndExecTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Polls up to 100 times at 50 ms, about 5 seconds, until the file exists and is non-empty;
	 * returns its trimmed text, or null if it never appeared.
	 */
	static String waitFor(File file) throws Exception
	{
		for (int i = 0; i < 100 && !(file.exists() && file.length() > 0); i++)
			Thread.sleep(50);
		return file.exists() ? Files.readString(file.toPath()).trim() : null;
	}

	@Test
	public void helpRunsTheBatchScriptWithTheTopicAndTheChapter() throws Exception
	{
		File out = new File(folder.getRoot(), "out");
		File script = folder.newFile("helpEditor.bat");
		Files.writeString(script.toPath(), "echo \"$1 $2\" > '" + out.getPath() + "'\n");
		FileHelpManager manager = new FileHelpManager(folder.getRoot().getPath(), ".html");
		manager.setBatchFile(script.getPath());

		assertTrue(manager.help("intro", null));
		// Without a chapter the script gets "." as its second argument.
		assertEquals("intro.html .", waitFor(out));
		// The old output is deleted so the next waitFor cannot return it.
		out.delete();
		assertTrue(manager.help("intro", "usage"));
		assertEquals("intro.html usage", waitFor(out));
	}

	@Test
	public void execRunsTheCommandInTheDirectory() throws Exception
	{
		// The folder name holds a space, so the command must run in a directory whose path has
		// one.
		File dir = folder.newFolder("work dir");
		ExecManager.getInstance().exec(dir.getPath(), new String[] {"touch", "made"}, 0).waitFor();
		assertTrue(new File(dir, "made").exists());

		File script = new File(dir, "run.sh");
		Files.writeString(script.toPath(), "#!/bin/sh\npwd > where\n");
		script.setExecutable(true);
		ExecManager.getInstance().exec(dir.getPath(), new String[] {"run.sh"}, 0).waitFor();
		// The directory is compared by its canonical path, as pwd prints the directory the script
		// ran in.
		assertEquals(dir.getCanonicalPath(), waitFor(new File(dir, "where")));
	}

	@Test
	public void theExecScriptRunsWithTheCommandInTheDirectory() throws Exception
	{
		File dir = folder.newFolder("scripts");
		Files.writeString(new File(dir, "exec.bat").toPath(), "echo \"$@\" > args\n");
		// With 2 as the last argument the command words are expected to reach exec.bat in that
		// directory as its arguments.
		ExecManager.getInstance().exec(dir.getPath(), new String[] {"run", "now"}, 2).waitFor();
		assertEquals("run now", waitFor(new File(dir, "args")));
	}
}
