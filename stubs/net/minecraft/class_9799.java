// Stand-in for the game's buffer allocator.
package net.minecraft;

import java.nio.*;

public class class_9799 implements AutoCloseable {
	public final ByteBuffer memory;

	/**
	 * Fixed size; it never grows.
	 */
	public class_9799(int size) { memory = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()); }

	public ByteBuffer since(int start) {
		return memory.slice(start, memory.position() - start).order(ByteOrder.nativeOrder());
	}

	public void close() {}
}
