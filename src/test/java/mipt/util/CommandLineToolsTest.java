/*
 * Runs FileMerger and EncodingTable through their main methods on files in a temporary folder and
 * checks the files they write. For FileMerger, the folder after -d holds both the output file and
 * the directories to merge, and -c drops comments.
 */
package mipt.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.util.decode.EncodingTable;

public class CommandLineToolsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void fileMergerJoinsTheFilesOfTheGivenDirsWithoutComments() throws Exception
	{
		File a = folder.newFolder("a"), b = folder.newFolder("b");
		Files.writeString(new File(a, "A.java").toPath(), "class A {}\n// comment\n");
		Files.writeString(new File(b, "B.java").toPath(), "/* one\n two */\nclass B {}\n");
		// The .txt file is not merged; only the .java files are.
		Files.writeString(new File(b, "notes.txt").toPath(), "skipped\n");

		FileMerger.main(new String[] {"-d", folder.getRoot().getPath(), "all.txt", "a", "b", "-c"});

		List<String> lines = Files.readAllLines(new File(folder.getRoot(), "all.txt").toPath());
		// Comment lines vanish entirely, and each merged file ends with an empty line.
		assertEquals(List.of("class A {}", "", "class B {}", ""), lines);
	}

	@Test
	public void aBlockCommentEndsOnItsOwnLineOrAtTheEndOfItsFile() throws Exception
	{
		File c = folder.newFolder("c"), d = folder.newFolder("d");
		Files.writeString(new File(c, "C.java").toPath(),
			"/* header */\nclass C {}\n/* open\n*/ closed\nint y;\n/* never closed\n");
		Files.writeString(new File(d, "D.java").toPath(), "class D {}\n");

		FileMerger.main(new String[] {"-d", folder.getRoot().getPath(), "all.txt", "c", "d", "-c"});

		List<String> lines = Files.readAllLines(new File(folder.getRoot(), "all.txt").toPath());
		assertEquals(List.of("class C {}", "int y;", "", "class D {}", ""), lines);
	}

	@Test
	public void theOutputFileIsNotMergedIntoItselfAndAnEntryThatCannotBeListedIsSkipped() throws Exception
	{
		File root = folder.getRoot();
		Files.writeString(new File(root, "P.java").toPath(), "class P {}\n");
		Files.writeString(new File(root, "all.java").toPath(), "class Old {}\n");
		Files.createSymbolicLink(new File(root, "gone.java").toPath(), new File(root, "nowhere").toPath());

		// The output file lies in the merged folder but is not read into itself: its old line
		// stays first, followed by P. The dangling link gone.java is skipped.
		FileMerger.main(new String[] {"-d", root.getPath(), "all.java", "-a", "-r"});

		List<String> lines = Files.readAllLines(new File(root, "all.java").toPath());
		assertEquals(List.of("class Old {}", "class P {}", ""), lines);
	}

	@Test
	public void encodingTableWritesTheUpperHalfOfTheCharset() throws Exception
	{
		File out = new File(folder.getRoot(), "table.txt");
		// The table gets one line per code from 128 to 255, each holding the code and its
		// character, and it is read back as UTF-8.
		EncodingTable.main(new String[] {out.getPath(), "windows-1251"});

		List<String> lines = Files.readAllLines(out.toPath(), StandardCharsets.UTF_8);
		assertEquals(128, lines.size());
		// Index 64 holds code 128 + 64 = 192, and the last index, 127, holds 255.
		assertEquals("192 \u0410", lines.get(64));
		assertEquals("255 \u044f", lines.get(127));
	}
}
