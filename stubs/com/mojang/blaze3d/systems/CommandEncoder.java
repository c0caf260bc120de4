// Stand-in for the game's GPU command encoder.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.*;

import java.util.function.Supplier;

public class CommandEncoder {
	public GpuBuffer.MappedView mapBuffer(GpuBufferSlice s, boolean read, boolean write) {
		return new GpuBuffer.MappedView(s.buffer().data.slice((int) s.offset(), (int) s.length()));
	}

	/**
	 * Returns a fresh pass; the name and attachments are ignored.
	 */
	public RenderPass createRenderPass(Supplier<String> name, Object color, Object clearColor, Object depth, Object clearDepth) {
		return new RenderPass();
	}
}
