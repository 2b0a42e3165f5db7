/*
 * Tests SimpleIO's dialog-based input and output without a person: each test first starts a
 * DialogDriver with one scripted answer per dialog it expects, then makes the SimpleIO calls on
 * the test thread, and finally calls shown() to wait for every answer and read back each dialog's
 * title, message or directory. Answers are used in the order the dialogs appear, so each list must
 * match the exact sequence of dialogs the calls produce, including error dialogs shown between
 * attempts.
 */
package veltaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static veltaren.DialogDriver.answer;
import static veltaren.DialogDriver.choose;
import static veltaren.DialogDriver.click;
import static veltaren.DialogDriver.close;
import static veltaren.DialogDriver.pick;
import static veltaren.DialogDriver.type;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleIOTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void displayShowsRoundedValuesAndNullAsError() throws Throwable {
		// One OK per display call, the third for the error dialog that a null message is expected
		// to raise.
		DialogDriver driver = answer(click("OK"), click("OK"), click("OK"));
		SimpleIO.display("Bank Balance : $", 149.2149, 2);
		SimpleIO.display("Bank Balance : $", 149.2149, 25);
		SimpleIO.display((String) null);
		List<DialogDriver.Shown> shown = driver.shown();

		assertEquals("SimpleIO - Message", shown.get(0).title);
		assertEquals("Bank Balance : $ 149.21", shown.get(0).message);
		// The call asked for 25 decimals, yet the test expects exactly 20 digits after the point;
		// length minus the index of '.' minus one counts them.
		String twenty = (String) shown.get(1).message;
		assertEquals(20, twenty.length() - twenty.indexOf('.') - 1);
		assertEquals("SimpleIO - Error", shown.get(2).title);
		assertEquals("SimpleIO Display Error : <Param is null>", shown.get(2).message);
	}

	@Test
	public void displayErrorShowsOneLineEach() throws Throwable {
		DialogDriver driver = answer(click("OK"));
		SimpleIO.displayError("Error 1", "Error 2");
		DialogDriver.Shown shown = driver.shown().get(0);
		assertEquals("SimpleIO - Error", shown.title);
		assertEquals("Error 1\nError 2\n", shown.message);
	}

	@Test
	public void readStringAndReadChar() throws Throwable {
		// Cancel on readString is expected to give an empty string, and empty text for readChar is
		// expected to give the null character.
		DialogDriver driver = answer(type("Phil"), click("Cancel"), type("Yes"), type(""));
		assertEquals("Phil", SimpleIO.readString("Your name?"));
		assertEquals("", SimpleIO.readString("Your name?"));
		assertEquals('Y', SimpleIO.readChar("Your choice?"));
		assertEquals('\0', SimpleIO.readChar("Your choice?"));
		driver.shown();
	}

	@Test
	public void readIntAsksAgainAfterBadText() throws Throwable {
		// The middle OK dismisses the error dialog that follows the bad text, so three dialogs
		// appear in all.
		DialogDriver driver = answer(type("abc"), click("OK"), type("42"));
		assertEquals(42, SimpleIO.readInt("Your age?"));
		List<DialogDriver.Shown> shown = driver.shown();
		assertEquals(3, shown.size());
		assertEquals("SimpleIO - Error", shown.get(1).title);
		assertTrue(((String) shown.get(1).message).endsWith("Try again (2/3)"));
	}

	@Test
	public void readIntReturnsZeroAfterThreeBadTexts() throws Throwable {
		// Each bad text is followed by an error dialog, so six dialogs appear and the last, at
		// index 5, carries the final message.
		DialogDriver driver = answer(type("a"), click("OK"), type("b"), click("OK"), type("c"), click("OK"));
		assertEquals(0, SimpleIO.readInt("Your age?"));
		assertTrue(((String) driver.shown().get(5).message).endsWith("Zero will be returned"));
	}

	@Test
	public void readLongFloatAndDouble() throws Throwable {
		DialogDriver driver = answer(type("12345678901"), type("2.5"), type("-0.125"));
		assertEquals(12345678901L, SimpleIO.readLong("Population?"));
		assertEquals(2.5f, SimpleIO.readFloat("Price?"), 0);
		assertEquals(-0.125, SimpleIO.readDouble("Temperature?"), 0);
		driver.shown();
	}

	@Test
	public void isAnswerYes() throws Throwable {
		DialogDriver driver = answer(click("Yes"), click("No"));
		assertTrue(SimpleIO.isAnswerYes("Continue?"));
		assertFalse(SimpleIO.isAnswerYes("Continue?"));
		driver.shown();
	}

	@Test
	public void listAndButtonChoosers() throws Throwable {
		// close() sends a window-closing event, which, like Cancel, is expected to give null.
		DialogDriver driver = answer(pick("20"), click("Cancel"), click("B"), close());
		assertEquals("20", SimpleIO.listChooser("How old are you?", "10", "20", "30"));
		assertNull(SimpleIO.listChooser("How old are you?", "10", "20", "30"));
		assertEquals("B", SimpleIO.buttonChooser("Choose Car Make:", "A", "B", "C"));
		assertNull(SimpleIO.buttonChooser("Choose Car Make:", "A", "B", "C"));
		driver.shown();
	}

	@Test
	public void fileChooserStartsInTheFolder() throws Throwable {
		File file = folder.newFile("data.txt");
		DialogDriver driver = answer(choose(file), click("Cancel"));
		assertEquals(file.getAbsolutePath(), SimpleIO.fileChooser(folder.getRoot().getPath()));
		assertNull(SimpleIO.fileChooser(folder.getRoot().getPath()));
		// Canonical forms are compared so that a temporary folder reached through a link or a
		// different spelling of its path still matches.
		assertEquals(folder.getRoot().getCanonicalFile(), driver.shown().get(0).directory.getCanonicalFile());
	}
}
