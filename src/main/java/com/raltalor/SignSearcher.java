/*
 * Keeps a set of loaded signs and the subset whose text contains the current search string,
 * ignoring case. A "raltalor" client command sets the search or clears it when no argument is
 * given. Block entity load and unload events keep both sets current, and SignGlowRenderer reads
 * matchingSigns each frame. Initialisation also registers the renderer and closes it when the
 * client stops.
 */
package com.raltalor;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientBlockEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_310;
import net.minecraft.class_8242;

@Environment(EnvType.CLIENT)
public class SignSearcher implements ClientModInitializer {

	/**
	 * These concurrent sets let the renderer iterate matches while event handlers change them.
	 */
	private static final Set<class_2625> allSigns = Collections.newSetFromMap(new ConcurrentHashMap<>());
	public static final Set<class_2625> matchingSigns = Collections.newSetFromMap(new ConcurrentHashMap<>());

	/**
	 * Stored lower-cased and trimmed; empty means no search, so nothing matches.
	 */
	private static String searchText = "";

	@Override
	public void onInitializeClient() {
		// The greedy argument takes the rest of the line, so "raltalor iron ore" searches for
		// "iron ore".
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(ClientCommandManager.literal("raltalor")
					.then(ClientCommandManager.argument("query", StringArgumentType.greedyString())
							.executes(ctx -> {
								String query = StringArgumentType.getString(ctx, "query");
								setSearchText(query);
								class_310.method_1551().field_1705.method_1743().method_1812(class_2561.method_43470("§aSearching for: §f" + query));
								return 1;
							}))
					.executes(ctx -> {
						setSearchText("");
						class_310.method_1551().field_1705.method_1743().method_1812(class_2561.method_43470("§eSearch cleared."));
						return 1;
					}));
		});

		ClientBlockEntityEvents.BLOCK_ENTITY_LOAD.register((be, world) -> {
			if (be instanceof class_2625 sign) {
				// Signs loaded after a search are checked against it right away.
				allSigns.add(sign);
				updateSign(sign);
			}
		});

		ClientBlockEntityEvents.BLOCK_ENTITY_UNLOAD.register((be, world) -> {
			if (be instanceof class_2625 sign) {
				// Removed from both sets so the renderer stops outlining signs that are no longer
				// loaded.
				allSigns.remove(sign);
				matchingSigns.remove(sign);
			}
		});

		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> SignGlowRenderer.close());

		SignGlowRenderer.register();
	}

	private static void setSearchText(String text) {
		searchText = text.toLowerCase().trim();
		// Clearing first also drops matches for signs that are missing from allSigns.
		matchingSigns.clear();
		for (class_2625 sign : allSigns) {
			updateSign(sign);
		}
	}

	public static void updateSign(class_2625 sign) {
		// Requires membership in allSigns, so a call for an unloaded sign removes it instead of
		// adding it.
		if (!searchText.isEmpty() && allSigns.contains(sign) && signContains(sign, searchText)) {
			matchingSigns.add(sign);
		} else {
			matchingSigns.remove(sign);
		}
	}

	/**
	 * Joins four lines from each side with trailing spaces, so a query can span lines: lines
	 * "Iron" and "Ore" give "iron ore ", which matches "iron ore".
	 */
	private static boolean signContains(class_2625 sign, String query) {
		StringBuilder sb = new StringBuilder();
		for (boolean front : new boolean[]{true, false}) {
			class_8242 side = sign.method_49843(front);
			for (int i = 0; i < 4; i++) {
				sb.append(side.method_49859(i, false).getString()).append(" ");
			}
		}
		return sb.toString().toLowerCase().contains(query);
	}
}
