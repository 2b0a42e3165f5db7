package veltaren;

import java.awt.EventQueue;
import java.awt.Image;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TurtleFrame extends JFrame {

	TurtlePanel tPanel;

	TurtleFrame(String title, int width, int height, float initX, float initY, boolean exitOnClose) {

		// Setting the turtle icon (from resources/...)
		URL urlIcon = getClass().getResource("/resources/Turtle_Icon.png");

		if (urlIcon != null) {
			ImageIcon icon = new ImageIcon(urlIcon);
			Image image = icon.getImage();
			setIconImage(image);}


		// GUI instructions executed in EDT
		try {
			// invokeAndWait blocks until the frame is built and shown, so tPanel is set when the
			// constructor returns. It throws an Error on the event dispatch thread, so callers
			// must construct from another thread.
			EventQueue.invokeAndWait(new Runnable() {

				@Override
				public void run() {

					// Without this flag, the JFrame default of hiding the window on close applies.
					if(exitOnClose) setDefaultCloseOperation(EXIT_ON_CLOSE);

					setTitle(title);
					tPanel = new TurtlePanel( width, height, initX, initY);
					add (tPanel);
					pack();
					setLocationRelativeTo(null); // centered on screen

					tPanel.init(); // initializing panel with transforms

					setVisible(true);
				}
			});
		} catch (InterruptedException e) {
			// After either failure, tPanel may still be null, and getTurtlePanel then returns
			// null.
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/*
	 * API to get the underlying panel for turtle drawing
	 */
	public TurtlePanel getTurtlePanel() {
		return tPanel;
	}}
