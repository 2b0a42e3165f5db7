package veltaren;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * <h1>TurtlePanel - Panel in which the turtle draws as it moves</h1><br>
 * 
 * The turtle starts at its initial position, facing right, and leaves a black
 * track on the panel each time it moves forward.<br>
 * e.g method calls : panel.forward(100); panel.turn(90);
 * 
 *
 */
public class TurtlePanel extends JPanel {

	private int width;
	private int height;

	private float x; // turtle position, in the panel's pixels (origin at the top left)
	private float y;
	private float angle = 0; // turtle heading in degrees (0: facing right, counter-clockwise on screen)

	private BufferedImage layer; // drawing layer keeping the track
	private Graphics2D layerG2;

	/**
	 * The layer is created only by init, so forward and painting need init to have run first.
	 */
	TurtlePanel(int width, int height, float initX, float initY) {
		this.width = width;
		this.height = height;
		this.x = initX;
		this.y = initY;
		setPreferredSize(new Dimension(width, height));
	}

	// Creates the drawing layer (white) and its antialiased graphics
	void init() {
		layer = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		layerG2 = layer.createGraphics();
		layerG2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		layerG2.setColor(Color.WHITE);
		layerG2.fillRect(0, 0, width, height);
		layerG2.setColor(Color.BLACK);
	}

	/**
	 * Moves the turtle forward along its heading, drawing its track.<br>
	 * e.g method call : panel.forward(100);
	 * 
	 * @param distance
	 *            number of pixels to move (backwards when negative)
	 */
	public void forward(float distance) {
		// Example: from (50, 50), forward 100 reaches (150, 50), then turn 90 and forward 30
		// reaches (150, 20).
		double rad = Math.toRadians(angle);
		float newX = (float) (x + distance * Math.cos(rad));
		float newY = (float) (y - distance * Math.sin(rad)); // screen y axis goes down
		layerG2.draw(new Line2D.Float(x, y, newX, newY));
		x = newX;
		y = newY;
		repaint();
	}

	/**
	 * Turns the turtle.<br>
	 * e.g method call : panel.turn(90);
	 * 
	 * @param angle
	 *            degrees to turn (counter-clockwise when positive, clockwise when
	 *            negative)
	 */
	public void turn(float angle) {
		// The heading is never wrapped to 0-360, and cos, sin and rotate accept any value.
		this.angle += angle;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// This works on a copy, so the transform and hints set below do not stay on the Graphics
		// that Swing passes on. The copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		// The track is drawn first, so the turtle triangle is painted on top of it.
		g2.drawImage(layer, 0, 0, null);

		// Turtle as a small triangle pointing along its heading
		AffineTransform at = new AffineTransform();
		at.translate(x, y);
		// The rotation is negated because the screen y axis points down, and positive headings
		// must look counter-clockwise.
		at.rotate(-Math.toRadians(angle));
		g2.transform(at);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.GREEN.darker());
		// The tip at (8, 0) lies on the local x axis, which the rotation turns onto the heading.
		g2.fillPolygon(new Polygon(new int[] { 8, -6, -6 }, new int[] { 0, -6, 6 }, 3));
		g2.dispose();
	}
}
