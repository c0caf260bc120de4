// Stand-in for the game's sign block entity.
package net.minecraft;

/**
 * One line list fills both sides, back starting at four.
 */
public class class_2625 {
	private final class_2338 pos;
	private class_8242 front, back;

	public class_2625(class_2338 pos) { this.pos = pos; }
	public class_2338 method_11016() { return pos; }
	public class_8242 method_49843(boolean front) { return front ? this.front : back; }

	public void method_11014(class_11368 input) {
		front = new class_8242(0, input.lines());
		back = new class_8242(4, input.lines());
	}
}
