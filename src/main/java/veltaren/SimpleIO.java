package veltaren;

import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <h1>SimpleIO - Class to display and read (keyboard input)</h1><br>
 * 
 * Static method for reading data and displaying simple messages through dialog
 * boxes<br>
 * for educational purpose (i.e. user codes have to be as simple as possible).
 * 
 *
 */
public class SimpleIO {

	static {
		// Setting a look and feel for Java Swing
		for (javax.swing.UIManager.LookAndFeelInfo laf : javax.swing.UIManager.getInstalledLookAndFeels()) {
			// Runs once when the class loads, before any dialog. Nimbus is applied only if it is
			// installed; otherwise the platform default look and feel stays.
			if ("Nimbus".equals(laf.getName())) {
				try {
					javax.swing.UIManager.setLookAndFeel(laf.getClassName());
				} catch (Exception ex) {
					try {
						// If Nimbus is found but fails to load, the cross-platform look and feel
						// is tried. If that fails too, the trace is printed and the default stays.
						javax.swing.UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
					} catch (Exception em) {
						em.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Number of input dialogs the numeric readers show before giving up. It is also the
	 * denominator in the retry message.
	 */
	private static final int ATTEMPT_NB = 3;

	/**
	 * Never assigned in this class, so every dialog has no owner and JOptionPane centers it on
	 * screen.
	 */
	private static JFrame hiddenFrame = null; // parent of the dialog boxes (null: no owner frame)

	// Serve to control visual closing once done
	private static void close() {
		
	}

	// Dialog box for message displaying
	/**
	 * Displays ('String' value).<br>
	 * e.g method call : SimpleIO.display("Hello class!");
	 * 
	 * @param text
	 *            String value to display
	 */
	public static void display(String text) {
		// A single String argument resolves to this overload rather than to display(String...).
		// The varargs form is chosen for two or more strings or an explicit array.
		if (text == null) {
			displayError("SimpleIO Display Error : <Param is null>");
			return;
		}
		JOptionPane.showMessageDialog(hiddenFrame, text, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a list ('String' values). Allows sequences (prints line by line).<br>
	 * 
	 * e.g method call : SimpleIO.display("1", "abc", "Pascal is Nature", "etc,
	 * etc");
	 * 
	 * @param textArray
	 *            String Array to display
	 */
	public static void display(String... textArray) {
		String dispText = "";
		// Only the array reference is checked; null elements are still concatenated.
		if (textArray == null) {
			displayError("SimpleIO Display Error : <Param is null>");
			return;
		}
		// Every element, the last one included, is followed by "\n". A null element prints as
		// "null", and an empty array shows an empty box.
		for (int i = 0; i < textArray.length; i++) {
			dispText += textArray[i] + "\n";
		}
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	
	/**
	 * Displays a 'char' value.<br>
	 * Same as display(Character.toString(char))<br>
	 * 
	 * e.g method call : SimpleIO.display('?');
	 * 
	 * @param value
	 *            char value to display
	 */
	public static void display(char value) {
		String dispText = Character.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a String + 'char' value (on the same line).<br>
	 * No folding to the next line (separator between text and 'char' value is a
	 * simple space), display where no decoration is wanted<br>
	 * E.g. to display a label and a grade in the same line:<br>
	 * 
	 * <pre>
	 * My grade is A
	 * </pre>
	 * 
	 * <br>
	 * 
	 * method call : display("My grade is", charValue);
	 * 
	 * @param text
	 *            first param String to output (prefix, first part of display
	 *            line).<br>
	 *            <br>
	 *            <br>
	 * @param value
	 *            second param 'char' value to display (suffix, last part of
	 *            display line)
	 */
	public static void display(String text, char value) {
		// No null check in this overload, so a null text prints as "null 'x'" style output, e.g.
		// "null A".
		String dispText = text + " " + Character.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a 'boolean' value.<br>
	 * Same as display(Boolean.toString(boolean))<br>
	 * 
	 * e.g method call : SimpleIO.display(false);
	 * 
	 * @param value
	 *            boolean value to display
	 */
	public static void display(boolean value) {
		String dispText = Boolean.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a String + 'boolean' value (on the same line).<br>
	 * No folding to the next line (separator between text and 'boolean' value is a
	 * simple space), display where no decoration is wanted<br>
	 * E.g. to display a label and a state in the same line:<br>
	 * 
	 * <pre>
	 * Game over: true
	 * </pre>
	 * 
	 * <br>
	 * 
	 * method call : display("Game over:", booleanValue);
	 * 
	 * @param text
	 *            first param String to output (prefix, first part of display
	 *            line).<br>
	 *            <br>
	 *            <br>
	 * @param value
	 *            second param 'boolean' value to display (suffix, last part of
	 *            display line)
	 */
	public static void display(String text, boolean value) {
		String dispText = text + " " + Boolean.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a 'long' value.<br>
	 * Same as display(Long.toString(long))<br>
	 * 
	 * e.g method call : SimpleIO.display(123456789);
	 * 
	 * @param value
	 *            long value to display
	 */
	public static void display(long value) {
		// int arguments widen to long, so display(123456789) lands here.
		String dispText = Long.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a String + 'long' value (on the same line).<br>
	 * No folding to the next line (separator between text and 'long' value is a
	 * simple space), display where no decoration is wanted<br>
	 * E.g. to display a user name and age in the same line:<br>
	 * 
	 * <pre>
	 * Phil 43
	 * </pre>
	 * 
	 * <br>
	 * 
	 * method call : display("My age is", longValue);
	 * 
	 * @param text
	 *            first param String to output (prefix, first part of display
	 *            line).<br>
	 *            <br>
	 *            <br>
	 * @param value
	 *            second param 'long' value to display (suffix, last part of
	 *            display line)
	 */
	public static void display(String text, long value) {
		String dispText = text + " " + Long.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a 'double' value.<br>
	 * Same as display(Double.toString(double))<br>
	 * 
	 * e.g method call : SimpleIO.display(4.1);
	 * 
	 * @param value
	 *            double value to display
	 */
	public static void display(double value) {
		// float arguments widen to this overload. Double.toString switches to exponent form from
		// 10^7 on, e.g. 10000000.0 prints "1.0E7".
		String dispText = Double.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a String + 'double' value (on the same line).<br>
	 * No folding to the next line (separator between text and 'double' value is a
	 * simple space), display where no decoration is wanted<br>
	 * E.g. to display a user name and total expenses:<br>
	 * 
	 * <pre>
	 * Mike 10.32
	 * </pre>
	 * 
	 * <br>
	 * 
	 * method call : display("Electricity Bills for $", doubleValue);
	 * 
	 * @param text
	 *            first param String to output (prefix, first part of display
	 *            line).<br>
	 *            <br>
	 *            <br>
	 *            <br>
	 * @param value
	 *            second param 'double' value to display (suffix, last part of
	 *            display line)
	 */
	public static void display(String text, double value) {
		String dispText = text + " " + Double.toString(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	/**
	 * Displays a String + 'double' value (on the same line) keeping a fixed number
	 * of decimals as precision (e.g value = 12.333 and 'decimals' param = 2 =>
	 * display "12.33").<br>
	 * Useful to display float point numbers with a fixed precision.<br>
	 * No folding to the next line (separator between text and display is simply a
	 * space), display where no decoration is wanted for the sake of simplicity.
	 * <br>
	 * e,g display("Bank Balance : $", bankBalance, 2); will display
	 * <code>Bank Balance : $149.21</code>.<br>
	 * Warning : rounding applies (DecimalFormat default rounding mode).<br>
	 * A 'decimals' value below 0 or above 20 is replaced by 20.
	 * 
	 * @param text
	 *            first param String to output (prefix, first part of display
	 *            line).<br>
	 *            <br>
	 *            <br>
	 * @param value
	 *            second param 'double' value to display (suffix, last part of
	 *            display line)
	 * @param decimals
	 *            number of decimals to keep, padded with 0 if bigger than the
	 *            number of decimals in the value
	 */
	public static void display(String text, double value, int decimals) {
		String fPattern = "###################0." + "00000000000000000000"; // 20 times '0' max
		int MD = 20; // max decimals
		// Out-of-range values fall back to 20 decimals rather than failing, e.g. -1 prints 20
		// decimals. This keeps the substring end index at most 41, the full pattern length.
		if (decimals < 0 || decimals > MD)
			decimals = MD; // quiet error handling !!!

		// The first MD + 1 characters are the integer part and the point, followed by one '0' per
		// decimal. With decimals = 2 the pattern ends in "0.00", so 12.333 prints "12.33" and 0.5
		// prints "0.50".
		DecimalFormat fmt = new DecimalFormat(fPattern.substring(0, MD + 1 + decimals));
		// DecimalFormat rounds half-even by default, so 0.125 with 2 decimals prints "0.12".
		String dispText = text + " " + fmt.format(value);
		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Message", JOptionPane.INFORMATION_MESSAGE);
		close();
	}

	// Same as display(...) method, but shows the input message in an error
	// message box
	/**
	 * Same as 'display(...)' methods except that an error message box is used
	 * (error purpose).<br>
	 * No folding (errors messages are single line) and no decoration.<br>
	 * e.g method call : SimpleIO.displayError("Hello class!");
	 * 
	 * @param text
	 *            String value to display in an error message box
	 */
	public static void displayError(String text) {
		JOptionPane.showMessageDialog(hiddenFrame, text, "SimpleIO - Error", JOptionPane.ERROR_MESSAGE);
		close();
	}

	/**
	 * Same as 'display(...)' method except that an error message box is used
	 * (error purpose).<br>
	 * Prints line by line, no decoration.<br>
	 * e.g method call : SimpleIO.displayError("Error 1", "Error 2");
	 * 
	 * @param textArray
	 *            Array 'String' value to display in error style.
	 *            Multi-parameters call API
	 */
	public static void displayError(String... textArray) {
		String dispText = "";
		// As in display(String...), every line, the last one included, ends with "\n".
		for (int i = 0; i < textArray.length; i++) {
			dispText += textArray[i] + "\n";
		}

		JOptionPane.showMessageDialog(hiddenFrame, dispText, "SimpleIO - Error", JOptionPane.ERROR_MESSAGE);
		close();
	}

	// Dialog box for String, char, int and double data type reading
	/**
	 * Reads a String value.<br>
	 * e.g method call : SimpleIO.readString("Your name?");
	 * 
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the String type value filled-in by the user, or an empty String if
	 *         cancelled.
	 */
	public static String readString(String message) {
		String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readString()",
				JOptionPane.QUESTION_MESSAGE);
		close();
		// Cancel is turned into "", so callers cannot tell a cancel from an empty entry.
		if (answer == null)
			return "";
		return answer;
	}

	/**
	 * Reads a char value.<br>
	 * e.g method call : char carac = SimpleIO.readChar("Select one character from the list:\n" +
				" A - start new game\n B - load last saved game\n C - quit game\n Your Choice?");
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the char type value filled-in by the user.
	 */
	public static char readChar(String message) {
		String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readChar()",
				JOptionPane.QUESTION_MESSAGE);
		close();
		// A cancel and an empty entry both give '\0'.
		if (answer == null || answer.length() == 0)
			return (char) 0; // '\0' can be checked with standard toolset (error case)
		// Only the first character is kept, so "yes" returns 'y'.
		return answer.charAt(0); // zero indexed (as C language)
	}

	/**
	 * Reads a int type value.<br>
	 * e.g method call : SimpleIO.readInt("Your age?");
	 * 
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the int type value filled-in by the user.
	 */
	public static int readInt(String message) {
		int result = 0;
		// Shows at most ATTEMPT_NB dialogs. A successful parse or a cancel returns at once.
		for (int i = 1; i <= ATTEMPT_NB; i++) {
			try {
				String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readInt()",
						JOptionPane.QUESTION_MESSAGE);
				close();
				// result is only assigned right before returning, so it is still 0 here. A cancel
				// therefore gives 0, the same as three failures or a typed 0.
				if (answer == null)
					return result;
				// String to type conversion (throws exceptions when parsing failed!)
				result = Integer.parseInt(answer);
				// Reached only when parseInt succeeded. It takes an optional sign and digits with
				// no spaces, so " 5", "5.0" and values past 2147483647 all go to the catch.
				return result;
			}
			// manages exceptions: a new dialog appears for a new entry attempt
			catch (Exception e) {
				// Shows the number of the next attempt, e.g. "Try again (2/3)" after the first
				// failure. The last failure announces zero instead.
				String text2 = "Try again (" + ((i + 1) + "/" + ATTEMPT_NB) + ")";
				if (i == ATTEMPT_NB)
					text2 = "Zero will be returned";
				// Any exception, not only a parse failure, counts as a used attempt.
				displayError("Field text is not convertible to integer (int) value !\n\n" + text2);
			}
		}
		return result;
	}

	/**
	 * Reads a long type value.<br>
	 * e.g method call : SimpleIO.readLong("Population?");
	 * 
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the long type value filled-in by the user.
	 */
	public static long readLong(String message) {
		long result = 0;
		for (int i = 1; i <= ATTEMPT_NB; i++) {
			try {
				String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readLong()",
						JOptionPane.QUESTION_MESSAGE);
				close();
				// As in readInt, a cancel returns 0.
				if (answer == null)
					return result;
				// String to type conversion (throws exceptions when parsing failed!)
				result = Long.parseLong(answer);
				// Same rules as readInt but with the long range. Inputs like " 5" or "5.0" still
				// fail.
				return result;
			}
			// manages exceptions: a new dialog appears for a new entry attempt
			catch (Exception e) {
				String text2 = "Try again (" + ((i + 1) + "/" + ATTEMPT_NB) + ")";
				if (i == ATTEMPT_NB)
					text2 = "Zero will be returned";
				displayError("Field text is not convertible to integer (long) value !\n\n" + text2);
			}
		}
		return result;
	}
	
	/**
	 * Reads a float type value.<br>
	 * e.g method call : SimpleIO.readFloat("Price?");
	 * 
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the float type value filled-in by the user.
	 */
	public static float readFloat(String message) {
		float result = 0;
		for (int i = 1; i <= ATTEMPT_NB; i++) {
			try {
				String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readFloat()",
						JOptionPane.QUESTION_MESSAGE);
				close();
				if (answer == null)
					return result;
				// String to type conversion (throws exceptions when parsing failed!)
				result = Float.parseFloat(answer);
				// Float.parseFloat trims surrounding spaces and accepts forms such as "1e3", "NaN"
				// and "Infinity". A comma separator like "3,5" fails, and values too large become
				// Infinity rather than failing.
				return result;
			}
			// manages exceptions: a new dialog appears for a new entry attempt
			catch (Exception e) {
				String text2 = "Try again (" + ((i + 1) + "/" + ATTEMPT_NB) + ")";
				if (i == ATTEMPT_NB)
					text2 = "Zero will be returned";
				displayError("Field text is not convertible to float value !\n\n" + text2);
			}
		}
		return result;
	}

	/**
	 * Reads a double type value.<br>
	 * e.g method call : SimpleIO.readDouble("Temperature?");
	 * 
	 * @param message
	 *            String message to display to the user at user input.
	 * @return the double type value filled-in by the user.
	 */
	public static double readDouble(String message) {
		double result = 0;
		for (int i = 1; i <= ATTEMPT_NB; i++) {
			try {
				String answer = JOptionPane.showInputDialog(hiddenFrame, message, "SimpleIO - readDouble()",
						JOptionPane.QUESTION_MESSAGE);
				close();
				if (answer == null)
					return result;
				// String to type conversion (throws exceptions when parsing failed!)
				result = Double.parseDouble(answer);
				// Same parsing rules as readFloat, with double range and precision.
				return result;
			}
			// manages exceptions: a new dialog appears for a new entry attempt
			catch (Exception e) {
				String text2 = "Try again (" + ((i + 1) + "/" + ATTEMPT_NB) + ")";
				if (i == ATTEMPT_NB)
					text2 = "Zero will be returned";
				displayError("Field text is not convertible to double value !\n\n" + text2);
			}
		}
		return result;
	}

	/**
	 * Makes user choose "yes" or "no" answers.<br>
	 * e.g method call : SimpleIO.isAnswerYes("Do you want to continue?");
	 * 
	 * @param message
	 *            String message to display to the user
	 * @return a boolean value according to the choice made by the user:
	 *         <ul>
	 *         <li>true = the user has clicked on the "yes" button.</li>
	 *         <li>false = the user has clicked on the "no" button or wants to
	 *         cancel the operation.</li>
	 */
	public static boolean isAnswerYes(String message) {
		int answer = JOptionPane.showConfirmDialog(hiddenFrame, message, "SimpleIO - isAnswerYes()",
				JOptionPane.YES_NO_OPTION);
		close();
		// Closing the box returns CLOSED_OPTION, so only the yes button gives true.
		if (answer == JOptionPane.YES_OPTION)
			return true;
		return false;
	}

	/**
	 * Makes user choose among a list.<br>
	 * e.g method call : SimpleIO.listChooser("How old are you?", "10", "20", "30", "40");
	 * 
	 * @param prompt
	 *            String: String to display to the user
	 * @param list
	 *            List of String values that will be available as list for the user
	 *            to select in
	 * @return  String: the String value selected by user as null if selection aborted
	 */
	public static String listChooser(String prompt, String... list) {
		// list[0] is the preselected entry, so at least one item is required. The result is one of
		// the given strings, or null on cancel.
		final String sVal = (String) JOptionPane.showInputDialog(hiddenFrame, prompt, "SimpleIO - listChooser()",
				JOptionPane.QUESTION_MESSAGE, null, list, list[0]);
		close();
		if (sVal == null)
			return null;
		return sVal;
	}

	/**
	 * Makes user buttons among a list of buttons.<br>
	 * The first String in the list is the default button (first focused and
	 * selected by default).<br>
	 * Closing the dialog aborts the selection.<br>
	 * e.g method call : SimpleIO.buttonChooser("Choose Car Make:", "Car Make A", "Car Make B", "Car Make C");
	 * 
	 * @param prompt
	 *            String: String to display to the user
	 * @param buttons
	 *            List of String labels that will available as buttons for the user
	 *            to select in
	 * @return  String: the String value (button label) selected by user as null if selection aborted
	 */
	public static String buttonChooser(String prompt, String... buttons) {
		// With an options array, the given labels replace the yes/no buttons. The return value is
		// an index into buttons.
		int answer = JOptionPane.showOptionDialog(hiddenFrame, prompt, "SimpleIO - buttonChooser()",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, buttons, buttons[0]);
		close();
		// CLOSED_OPTION is -1; any other value is a valid index into buttons.
		if (answer == JOptionPane.CLOSED_OPTION)
			return null;
		return buttons[answer];
	}

	/**
	 *  Lets the user select a single existing file in an open dialog box.<br>
	 *  e.g method call : String path = SimpleIO.fileChooser();
	 * @return String as full path to the chosen file or null if aborted
	 */
	public static String fileChooser(){
		return fileChooser(null);
	}
	
	/**
	 *  Lets the user select a single existing file in an open dialog box,
	 *  starting from the given directory.<br>
	 *  e.g method call : String path = SimpleIO.fileChooser("data");
	 * @param fromDirectory
	 *  String path of the directory shown first (null for the default one).
	 * @return String as full path to the chosen file or null if aborted
	 */
	public static String fileChooser(String fromDirectory) 
	{
		// Modify the default directory
		String rep;
		JFileChooser jfc = new JFileChooser();
		// A directory that cannot be set is ignored without notice, and the chooser keeps its
		// default start directory.
		if (fromDirectory != null)
			try{
				jfc.setCurrentDirectory (new File(fromDirectory));
			} catch (Exception e) {}

		// Configure the file chooser
		jfc.setDialogTitle("SimpleIO - fileChooser()");
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);// we only accept the selection of files
		jfc.setMultiSelectionEnabled (false);             // no multiple selection allowed

		// Wait until an action is done
		if (jfc.showOpenDialog (null) == JFileChooser.APPROVE_OPTION){           // OK click
			// Returns the absolute form even when the start directory was relative, e.g. "data".
			rep = jfc.getSelectedFile().getAbsolutePath();
		}
		else{
			rep = null; // no file selected
		}
		close();
		return rep;
	}
}
