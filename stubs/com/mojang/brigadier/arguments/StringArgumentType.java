// Stand-in for Brigadier's greedy string argument.
package com.mojang.brigadier.arguments;

import java.util.Map;

public class StringArgumentType {
	public static StringArgumentType greedyString() { return new StringArgumentType(); }
	/**
	 * Looks up a plain map.
	 */
	public static String getString(Map<String, String> context, String name) { return context.get(name); }
}
