// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.*;

public class Event<T> {
	private final List<T> listeners = new ArrayList<>();
	private final T invoker;

	/**
	 * There are no phases; listeners run in registration order.
	 */
	private Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
	public static <A> Event<Consumer<A>> of() { return new Event<>(ls -> a -> ls.forEach(l -> l.accept(a))); }
	public static <A, B> Event<BiConsumer<A, B>> of2() { return new Event<>(ls -> (a, b) -> ls.forEach(l -> l.accept(a, b))); }
	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invoker; }
}
