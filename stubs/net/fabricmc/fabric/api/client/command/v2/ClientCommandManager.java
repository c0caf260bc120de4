// Stand-in for Fabric API's client command builders.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

public final class ClientCommandManager {
	public static Node literal(String name) { return new Node(name); }
	/**
	 * The argument type is ignored.
	 */
	public static Node argument(String name, StringArgumentType type) { return new Node(name); }
}
