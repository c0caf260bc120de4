// Stand-in for the game's built buffer; quads are not depth-sorted.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;

public record class_9801(class_9799 allocator, ByteBuffer method_60818, class_4574 method_60822) implements AutoCloseable {
	public void method_60819(class_9799 target, Object sorter) {
		for (int q = 0; q < method_60822.comp_750(); q += 4) {
			for (int i : new int[]{0, 1, 2, 2, 3, 0}) target.memory.putInt(q + i);
		}
	}

	/**
	 * Assumes the indices were the allocator's last writes.
	 */
	public ByteBuffer method_60821() { return allocator.since(allocator.memory.position() - method_60822.comp_751() * 4); }
	public void close() { allocator.memory.clear(); }
	public record class_4574(VertexFormat comp_749, int comp_750, int comp_751, VertexFormat.class_5595 comp_753) {}
}
