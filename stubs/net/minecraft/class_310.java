// Stand-in for the game client: chat and framebuffer.
package net.minecraft;

import java.util.*;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public final Hud field_1705 = new Hud(new Chat());

	public static class_310 method_1551() { return INSTANCE; }
	public Framebuffer method_1522() { return new Framebuffer("color", "depth"); }
	public record Hud(Chat method_1743) {}
	public record Framebuffer(Object method_71639, Object method_71640) {}

	public static class Chat {
		public final List<String> messages = new ArrayList<>();

		/**
		 * Also prints and keeps each message's text.
		 */
		public void method_1812(class_2561 message) {
			System.out.println("[CHAT] " + message.getString());
			messages.add(message.getString());
		}
	}
}
