// Stand-in for the game's mappable ring buffer.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.function.Supplier;

public class class_11285 implements AutoCloseable {
	private final GpuBuffer buffer;

	/**
	 * A single buffer, not a ring; the name and usage are ignored.
	 */
	public class_11285(Supplier<String> name, int usage, int size) { buffer = new GpuBuffer(size); }
	public int method_71312() { return buffer.data.capacity(); }
	public GpuBuffer method_71119() { return buffer; }
	public void method_71121() {}
	public void close() { buffer.close(); }
}
