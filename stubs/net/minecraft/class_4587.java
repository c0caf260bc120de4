// Stand-in for the game's matrix stack.
package net.minecraft;

import java.util.*;

import org.joml.Matrix4f;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() { stack.push(new class_4665(new Matrix4f())); }
	public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().method_23761()))); }

	public void method_22904(double x, double y, double z) {
		stack.peek().method_23761().translate((float) x, (float) y, (float) z);
	}

	public void method_22909() { stack.pop(); }
	public class_4665 method_23760() { return stack.peek(); }
	/**
	 * Entries hold only a pose matrix, with no normal matrix.
	 */
	public record class_4665(Matrix4f method_23761) {}
}
