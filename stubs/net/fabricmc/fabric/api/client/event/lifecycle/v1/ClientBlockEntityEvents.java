// Stand-in for Fabric API's client block entity events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;

public final class ClientBlockEntityEvents {
	public static final Event<BiConsumer<Object, Object>> BLOCK_ENTITY_LOAD = Event.of2(), BLOCK_ENTITY_UNLOAD = Event.of2();
}
