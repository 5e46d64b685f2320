/*
 * Checks the checked input widgets: number fields that refuse bad or out-of-range text, paired min
 * and max fields that refuse to cross, and FileChooser's handling of extensions when saving. The
 * save test uses a JFileChooser that approves without a dialog and a confirmIfExist that only
 * records the file it is asked about, so the file-choosing logic runs without a UI.
 */
package mipt.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mipt.common.ExtensionFileFilter;

public class CheckedInputTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void doubleFieldKeepsTheLastGoodValue()
	{
		// The allowed range is 0 to 10.
		DoubleTextField field = new DoubleTextField(0, 10, true);
		field.setText("2.5");
		assertEquals(2.5, field.getDoubleValue(), 0);

		field.setText("abc");
		field.setText("12");
		// Both "abc", which is not a number, and "12", which is above 10, are refused, so the
		// value and the text stay at 2.5.
		assertEquals(2.5, field.getDoubleValue(), 0);
		assertEquals("2.5", field.getText());
	}

	@Test
	public void aNegativeNumberCanBeTypedSignFirst() throws Exception
	{
		IntegerTextField field = new IntegerTextField(-5, 5, true);
		field.setText("");
		// A lone "-" is not yet a number, but it must be accepted so that "-4" can be typed one
		// character at a time.
		field.getDocument().insertString(0, "-", null);
		field.getDocument().insertString(1, "4", null);
		assertEquals("-4", field.getText());
		assertEquals(-4, field.getIntegerValue());
	}

	@Test
	public void aReplaceThatOnlyRemovesIsCheckedToo()
	{
		DoubleTextField field = new DoubleTextField(0, 10, true);
		field.setText("2.5");
		field.selectAll();
		// Replacing the selection with nothing only removes text; the field must still check it,
		// and an empty field gives NaN.
		field.replaceSelection("");
		assertTrue(Double.isNaN(field.getDoubleValue()));
	}

	@Test
	public void pairedMinAndMaxFieldsCannotBeEqual()
	{
		DoubleTextField min = new DoubleTextField(0, 10, true), max = new DoubleTextField(0, 10, true);
		min.setText("5");
		max.setText("8");
		// Starting from min 5 and max 8, max set to 5 and min set to 8 would make the pair equal
		// or crossed, so both are refused and the values stay.
		min.setMaxAndMin(max);
		max.setText("5");
		min.setText("8");
		assertEquals(8, max.getDoubleValue(), 0);
		assertEquals(5, min.getDoubleValue(), 0);

		// After setMinAndMax(2, 6), the test expects max to read 6 and min to read 2 even after
		// max is set to 1 and min to 7.
		min.setMinAndMax(2, 6);
		max.setText("1");
		min.setText("7");
		assertEquals(6, max.getDoubleValue(), 0);
		assertEquals(2, min.getDoubleValue(), 0);
	}

	@Test
	public void theSavedFileGetsItsExtensionBeforeTheOverwriteQuestion() throws Exception
	{
		File dir = folder.getRoot();
		new File(dir, "plot.png").createNewFile();
		JFileChooser chooser = new JFileChooser(dir) {
			public int showSaveDialog(Component parent) {
				return APPROVE_OPTION;
			}
		};
		new ExtensionFileFilter("png", "PNG images").addTo(chooser);
		// The chosen name "plot" has no extension, but plot.png already exists in the folder.
		chooser.setSelectedFile(new File(dir, "plot"));
		final List<File> asked = new ArrayList<File>();
		FileChooser fileChooser = new FileChooser(chooser) {
			// Returning 0 lets the save go on, and recording the file shows which name the
			// overwrite question was asked about.
			public int confirmIfExist(Component component, File file) {
				asked.add(file);
				return 0;
			}
		};
		assertEquals(new File(dir, "plot.png"), fileChooser.chooseFileToSave(null));
		// The question must be about plot.png, so the extension is added before the existence
		// check.
		assertEquals(List.of(new File(dir, "plot.png")), asked);

		// ".v2" is not the filter's extension, so ".png" is appended after it.
		assertEquals("run.v2.png", fileChooser.getFileWithExtension(new File("run.v2"), chooser).getName());
		// A name that only ends in the letters gpr, with no dot before them, still gets ".gpr".
		assertEquals("mygpr.gpr", fileChooser.getFileWithExtension(new File("mygpr"), "gpr").getName());
		ExtensionFileFilter txt = new ExtensionFileFilter(".txt");
		// The filter's leading dot is accepted, matching ignores case, and "mytxt" does not match
		// without a dot.
		assertTrue(txt.accept(new File("A.TXT")));
		assertFalse(txt.accept(new File("mytxt")));
	}

	@Test
	public void theExtensionIsFoundInAnyCaseAsTheFilterFindsIt()
	{
		JFileChooser chooser = new JFileChooser();
		new ExtensionFileFilter("png", "PNG images").addTo(chooser);
		FileChooser fileChooser = new FileChooser(chooser);
		// "Plot.PNG" already has the filter's extension in another case and is kept, while
		// "plot.jpg" gets ".png" added after it.
		assertEquals("Plot.PNG", fileChooser.getFileWithExtension(new File("Plot.PNG"), chooser).getName());
		assertEquals("plot.jpg.png", fileChooser.getFileWithExtension(new File("plot.jpg"), chooser).getName());
	}
}
