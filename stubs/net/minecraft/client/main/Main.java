// Stand-in for the game client and the loader, run from standard input.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;

import java.io.InputStreamReader;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.world.*;
import net.minecraft.*;

public class Main {
	public static final CommandDispatcher commands = new CommandDispatcher();
	public static final Map<class_2338, class_2625> signs = new HashMap<>();

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try {
				run(in.nextLine());
			} catch (RuntimeException e) {
				System.out.println("[ERROR] " + e.getMessage());
			}
		}
		ClientLifecycleEvents.CLIENT_STOPPING.invoker().accept(class_310.method_1551());
	}

	// As the loader does: starts each client entrypoint that fabric.mod.json names.
	public static void start() throws Exception {
		for (JsonElement e : json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
		// Passes null for the registry context that Fabric API supplies.
		ClientCommandRegistrationCallback.EVENT.invoker().accept(commands, null);
	}

	public static JsonObject json(String resource) {
		return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}

	public static void run(String line) {
		String[] p = line.split(" ", 5);
		if (line.startsWith("/")) {
			commands.execute(line.substring(1));
		} else if (p[0].equals("frame")) {
			class_243 camera = new class_243(Double.parseDouble(p[1]), Double.parseDouble(p[2]), Double.parseDouble(p[3]));
			WorldRenderEvents.BEFORE_TRANSLUCENT.invoker().accept(new WorldRenderContext(new class_4587(), new WorldRenderContext.State(camera)));
		} else {
			class_2338 pos = new class_2338(Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]));
			if (p[0].equals("sign")) {
				class_2625 sign = new class_2625(pos);
				sign.method_11014(new class_11368(p.length > 4 ? p[4].split("\\|") : new String[0]));
				signs.put(pos, sign);
				// Passes null where Fabric API passes the client world.
				ClientBlockEntityEvents.BLOCK_ENTITY_LOAD.invoker().accept(sign, null);
			} else if (p[0].equals("unload")) {
				ClientBlockEntityEvents.BLOCK_ENTITY_UNLOAD.invoker().accept(signs.remove(pos), null);
			}
		}
	}
}
