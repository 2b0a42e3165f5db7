package veltaren;

/**
 * <h1>Example - Draws a regular polygon with the turtle</h1><br>
 * 
 * Reads the number of sides, then draws the polygon in a turtle window.
 * 
 *
 */
public class Example {

	public static void main(String[] args) {
		int sides = SimpleIO.readInt("Number of sides?");

		TurtleFrame frame = new TurtleFrame("Veltaren - Polygon", 400, 400, 150, 300, true);
		TurtlePanel panel = frame.getTurtlePanel();
		for (int i = 0; i < sides; i++) {
			panel.forward(100);
			// Float division keeps each turn exact enough: 7 sides turn 51.43 degrees, where
			// integer division would turn 51. With 0 sides the loop never runs.
			panel.turn(360f / sides);
		}

		SimpleIO.display("Polygon drawn, number of sides:", sides);
	}
}
