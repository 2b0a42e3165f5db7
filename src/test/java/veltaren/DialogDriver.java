package veltaren;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Answers the dialogs that a SimpleIO call shows, as a person would: from a
 * background thread it waits for each dialog, then, on the event thread, reads
 * its texts and answers it. The SimpleIO call itself runs on the test thread.
 */
class DialogDriver {

	static {
		Locale.setDefault(Locale.ENGLISH); // button texts: OK, Cancel, Yes, No
	}

	/** What one dialog showed. */
	static class Shown {
		String title;
		Object message; // the option pane's message (null for a file chooser)
		File directory; // the file chooser's current directory (null otherwise)
	}

	/**
	 * Synchronized because the background thread adds to it while the test thread reads its size
	 * in shown().
	 */
	private final List<Shown> shown = Collections.synchronizedList(new ArrayList<Shown>());
	private final Thread thread;
	private volatile Throwable failure;

	private DialogDriver(Consumer<JDialog>[] answers) {
		thread = new Thread(() -> {
			// Windows are compared by identity, so a dialog already answered but still showing is
			// never answered twice.
			Set<Window> done = Collections.newSetFromMap(new IdentityHashMap<Window, Boolean>());
			try {
				for (Consumer<JDialog> answer : answers) {
					JDialog dialog = waitForDialog(done);
					done.add(dialog);
					// invokeAndWait runs Swing access on the event thread, and the next wait
					// starts only once this answer is given.
					EventQueue.invokeAndWait(() -> {
						shown.add(read(dialog));
						answer.accept(dialog);
					});
				}
			} catch (Throwable e) {
				failure = e;
				for (Window w : Window.getWindows())
					w.dispose(); // unblocks the SimpleIO call
			}
		});
		// Daemon, so a driver still waiting for a dialog does not keep the JVM running.
		thread.setDaemon(true);
		thread.start();
	}

	/** Starts answering the next dialogs, one answer a dialog. */
	@SafeVarargs
	static DialogDriver answer(Consumer<JDialog>... answers) {
		return new DialogDriver(answers);
	}

	/** Waits until every answer is given; returns what the dialogs showed. */
	List<Shown> shown() throws Throwable {
		// Waits at most ten seconds. The failure is checked first, so an answer's own error is
		// reported rather than a timeout.
		thread.join(10000);
		if (failure != null)
			throw failure;
		if (thread.isAlive())
			throw new AssertionError("a dialog was not shown; answered " + shown.size());
		return shown;
	}

	private static JDialog waitForDialog(Set<Window> done) throws InterruptedException {
		// 500 tries of 20 ms allow about ten seconds for each dialog.
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !done.contains(w))
					return (JDialog) w;
			Thread.sleep(20);
		}
		throw new AssertionError("no dialog shown");
	}

	private static Shown read(JDialog dialog) {
		Shown s = new Shown();
		s.title = dialog.getTitle();
		JOptionPane pane = find(dialog, JOptionPane.class, null);
		if (pane != null)
			s.message = pane.getMessage();
		JFileChooser chooser = find(dialog, JFileChooser.class, null);
		if (chooser != null)
			s.directory = chooser.getCurrentDirectory();
		return s;
	}

	// First component of that type (and text, when given) in the container
	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// The text is compared only when given, and the cast needs the type to be a button
			// then. Callers pass null text for every other type.
			if (type.isInstance(child)
					&& (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			// Depth-first, so the first match in component order wins, even inside a nested
			// container.
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	private static <T extends Component> T get(Container c, Class<T> type, String text) {
		T found = find(c, type, text);
		if (found == null)
			throw new AssertionError("no " + type.getSimpleName() + (text == null ? "" : " " + text));
		return found;
	}

	/** Clicks the button with that text. */
	static Consumer<JDialog> click(String text) {
		return d -> get(d, AbstractButton.class, text).doClick();
	}

	/** Types the text into the text field, then clicks OK. */
	static Consumer<JDialog> type(String text) {
		return d -> {
			get(d, JTextField.class, null).setText(text);
			// OK is found by its text, which relies on the English locale set above.
			click("OK").accept(d);
		};
	}

	/** Picks the item in the combo box, then clicks OK. */
	static Consumer<JDialog> pick(String item) {
		return d -> {
			get(d, JComboBox.class, null).setSelectedItem(item);
			click("OK").accept(d);
		};
	}

	/** Closes the dialog as its window's close button does. */
	static Consumer<JDialog> close() {
		// Sends the closing event rather than disposing, so the dialog's own close handling
		// decides the result.
		return d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
	}

	/** Chooses the file in the file chooser. */
	static Consumer<JDialog> choose(File file) {
		return d -> {
			JFileChooser chooser = get(d, JFileChooser.class, null);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		};
	}
}
