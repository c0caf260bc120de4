// Stand-in for the game's GPU buffer.
package com.mojang.blaze3d.buffers;

import java.nio.*;

public class GpuBuffer implements AutoCloseable {
	public final ByteBuffer data;
	public boolean closed;

	public GpuBuffer(int size) { data = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()); }
	public GpuBufferSlice slice(long offset, long length) { return new GpuBufferSlice(this, offset, length); }
	/**
	 * Only marks the buffer closed and frees nothing, unlike a real GPU buffer.
	 */
	public void close() { closed = true; }

	public record MappedView(ByteBuffer data) implements AutoCloseable {
		public void close() {}
	}
}
