/*
 * Checks two behaviours of Main: an ini file written by saveIni reads back the same values through
 * loadIni, including non-ASCII text, and exit still ends with the given status when there is no
 * help manager. Missing-file errors are caught through an overridden showError. A security manager
 * turns the exit call into an exception the test can survive.
 */
package mipt.common.appl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void savesAndLoadsTheIniFileAndReportsAMissingOne() throws Exception
	{
		List<String> errors = new ArrayList<String>();
		// The anonymous subclass collects each message passed to showError, so the test can check
		// the error text without any dialog being shown.
		Main main = new Main() {
			public void showError(String message) { errors.add(message); }
		};
		String ini = new File(folder.getRoot(), "appl.ini").getPath();
		// The second value is non-ASCII, so the round trip also checks that the characters survive
		// the file's encoding.
		main.saveIni(new String[] {"first", "второй"}, ini);

		String[] read = new String[2];
		assertTrue(main.loadIni(read, ini));
		assertArrayEquals(new String[] {"first", "второй"}, read);

		String missing = new File(folder.getRoot(), "none.ini").getPath();
		assertFalse(main.loadIni(read, missing));
		// Exactly one error is expected, and it names the full path that was asked for.
		assertEquals(List.of("File " + missing + " not found."), errors);
	}

	@Test
	public void exitWithoutAHelpManagerExitsAllTheSame()
	{
		List<Integer> codes = new ArrayList<Integer>();
		// Allowing every other permission lets the manager be installed and later removed.
		// Throwing from checkExit records the status and stops the JVM from halting, so the test
		// can still reach its assertion.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {}
			public void checkExit(int status) {
				codes.add(status);
				throw new SecurityException();
			}
		});
		try {
			new Main().exit(3);
		} catch (SecurityException e) {
		} finally {
			// The manager is removed in finally, so later tests run without it even if exit does
			// not throw.
			System.setSecurityManager(null);
		}
		assertEquals(List.of(3), codes);
	}
}
