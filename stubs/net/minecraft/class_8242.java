// Stand-in for the game's sign text.
package net.minecraft;

public record class_8242(int first, String... lines) {
	public class_2561 method_49859(int line, boolean filtered) {
		return class_2561.method_43470(first + line < lines.length ? lines[first + line] : "");
	}
}
