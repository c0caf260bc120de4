// Stand-in for the game's vertex format.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.nio.ByteBuffer;

/**
 * Holds only the vertex size, with no elements.
 */
public record VertexFormat(int getVertexSize) {
	public GpuBuffer uploadImmediateIndexBuffer(ByteBuffer indices) {
		GpuBuffer b = new GpuBuffer(indices.remaining());
		b.data.put(indices.duplicate());
		return b;
	}

	public enum class_5596 { field_27382 }
	public enum class_5595 { INT }
}
