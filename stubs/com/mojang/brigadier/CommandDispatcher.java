// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher {
	private final Map<String, Node> roots = new HashMap<>();

	public void register(Node literal) { roots.put(literal.name, literal); }

	/**
	 * Handles only a root literal plus one trailing argument, split at the first space.
	 */
	public int execute(String line) {
		String[] p = line.split(" ", 2);
		Node n = roots.get(p[0]);
		if (n != null && p.length > 1) n = n.child;
		if (n == null) throw new IllegalArgumentException("Unknown command: " + line);
		return n.command.run(Map.of(n.name, p[p.length - 1]));
	}

	public static class Node {
		private final String name;
		private Node child;
		private Command command;

		public Node(String name) { this.name = name; }

		public Node then(Node argument) {
			child = argument;
			return this;
		}

		public Node executes(Command command) {
			this.command = command;
			return this;
		}
	}

	public interface Command { int run(Map<String, String> arguments); }
}
