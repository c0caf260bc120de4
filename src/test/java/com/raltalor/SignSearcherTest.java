/*
 * Drives the mod through the harness in Main: start runs the client entrypoints named in
 * fabric.mod.json once, then tests feed Main.run lines that load or unload signs, type /raltalor
 * searches and render frames. Results are read from SignSearcher.matchingSigns, the chat list and
 * RenderPass.drawn, which are all static, so reset empties them before each test.
 */
package com.raltalor;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.systems.RenderPass;

import java.lang.reflect.Method;
import java.util.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;
import org.spongepowered.asm.mixin.injection.Inject;

class SignSearcherTest {
	static final List<String> chat = class_310.method_1551().field_1705.method_1743().messages;

	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	@BeforeEach
	void reset() {
		// Unloads every sign before clearing the map so the searcher forgets earlier tests, then
		// clears the search and wipes its chat reply.
		Main.signs.values().forEach(s -> ClientBlockEntityEvents.BLOCK_ENTITY_UNLOAD.invoker().accept(s, null));
		Main.signs.clear();
		Main.run("/raltalor");
		chat.clear();
		RenderPass.drawn.clear();
	}

	static void run(String... lines) {
		for (String line : lines) Main.run(line);
	}

	static Set<Integer> matched() {
		// Identifies signs by x alone, so each test gives its signs distinct x.
		return Set.copyOf(SignSearcher.matchingSigns.stream().map(s -> s.method_11016().method_10263()).toList());
	}

	@Test
	void searchMatchesEitherSideInAnyCaseAcrossLines() {
		run("sign 0 0 0 foo|bar", "sign 1 0 0 ||||x|FOO BAR", "sign 2 0 0 foo|x|bar", "sign 3 0 0 bar|foo", "/raltalor Foo Bar");
		assertEquals(Set.of(0, 1), matched());
		assertEquals(List.of("§aSearching for: §fFoo Bar"), chat);
	}

	@Test
	void clearedOrBlankSearchMatchesNothing() {
		for (String clear : List.of("/raltalor", "/raltalor   ")) {
			run("sign 0 0 0 foo", "/raltalor foo", clear);
			assertEquals(Set.of(), matched());
		}
		assertEquals("§eSearch cleared.", chat.get(1));
	}

	@Test
	void loadedSignIsCheckedAndUnloadedOneIsDropped() {
		run("/raltalor foo", "sign 0 0 0 foo");
		assertEquals(Set.of(0), matched());
		for (String line : List.of("unload 0 0 0", "/raltalor foo")) {
			Main.run(line);
			assertEquals(Set.of(), matched());
		}
	}

	@Test
	void updateSignRechecksChangedTextThroughTheMixin() throws Exception {
		run("sign 0 0 0 old", "/raltalor new");
		class_2625 sign = Main.signs.get(new class_2338(0, 0, 0));
		sign.method_11014(new class_11368("", "", "", "", "new"));
		SignSearcher.updateSign(sign);
		// This sign was never loaded, so its matching text must not add it.
		class_2625 serverCopy = new class_2625(new class_2338(1, 0, 0));
		serverCopy.method_11014(new class_11368("new"));
		SignSearcher.updateSign(serverCopy);
		assertEquals(Set.of(0), matched());
		sign.method_11014(new class_11368("old"));
		SignSearcher.updateSign(sign);
		assertEquals(Set.of(), matched());

		JsonObject config = Main.json(Main.json("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString());
		for (Method m : mixin.getDeclaredMethods()) {
			String target = m.getAnnotation(Inject.class).method()[0];
			// Each injected method must name a sign method whose parameters are its own minus the
			// last one, or getDeclaredMethod throws.
			class_2625.class.getDeclaredMethod(target, Arrays.copyOf(m.getParameterTypes(), m.getParameterCount() - 1));
		}
	}

	@Test
	void frameOutlinesMatchingSignsCameraRelative() {
		// Corners are the sign minus the camera and that plus one, so (10,64,-3) seen from
		// (10.5,65,-2.5) gives (-0.5,-1,-0.5) to (0.5,0,0.5); two signs double the 36 indices, and
		// the frame after clearing draws nothing.
		run("sign 10 64 -3 iron", "/raltalor iron", "frame 10.5 65 -2.5", "sign 0 0 0 iron", "frame 0 0 0", "/raltalor", "frame 0 0 0");
		assertEquals(List.of("raltalor:pipeline/sign_outline 36 (-0.5 -1 -0.5) (0.5 0 0.5) rgba 0 255 0 153",
				"raltalor:pipeline/sign_outline 72 (0 0 -3) (11 65 1) rgba 0 255 0 153"), RenderPass.drawn);
	}

	@Test
	void stoppingClosesTheVertexBuffer() {
		run("sign 0 0 0 x", "/raltalor x", "frame 0 0 0");
		ClientLifecycleEvents.CLIENT_STOPPING.invoker().accept(class_310.method_1551());
		assertTrue(RenderPass.vertices.closed);
	}
}
