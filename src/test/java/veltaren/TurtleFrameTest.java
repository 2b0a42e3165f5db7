/*
 * Opens a 200 by 100 turtle frame with the turtle at (50,50), moves it along two sides, paints the
 * panel into an image on the event thread and checks pixels on and off the track.
 */
package veltaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TurtleFrameTest {

	/**
	 * Dark means red, green and blue are each below 128, which antialiased black pixels pass.
	 */
	private static boolean isDark(int rgb) {
		return ((rgb >> 16) & 0xff) < 128 && ((rgb >> 8) & 0xff) < 128 && (rgb & 0xff) < 128;
	}

	@Test
	public void turtleDrawsItsTrackInTheFrame() throws Exception {
		TurtleFrame frame = new TurtleFrame("Turtle test", 200, 100, 50, 50, false);
		try {
			assertTrue(frame.isShowing());
			assertEquals("Turtle test", frame.getTitle());

			assertNotNull(frame.getIconImage());
			TurtlePanel panel = frame.getTurtlePanel();
			assertEquals(new Dimension(200, 100), panel.getSize());
			panel.forward(100);
			panel.turn(90);
			panel.forward(30);

			BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
			EventQueue.invokeAndWait(() -> panel.paint(image.getGraphics()));
			// Heading 0 from (50,50), forward 100 reaches (150,50), so (100,50) is on the track;
			// after turning 90, forward 30 moves up to (150,20), passing (150,35).
			assertTrue(isDark(image.getRGB(100, 50)));
			assertTrue(isDark(image.getRGB(150, 35)));
			assertEquals(0xffffff, image.getRGB(100, 80) & 0xffffff);
		} finally {
			frame.dispose();
		}
	}
}
