// Stand-in for the game's render pass: prints and keeps each draw.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.*;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.text.NumberFormat;
import java.util.*;

import org.joml.Vector3f;

public class RenderPass implements AutoCloseable {
	public static final List<String> drawn = new ArrayList<>();
	public static GpuBuffer vertices;
	private RenderPipeline pipeline;
	private GpuBuffer indices;

	public void setPipeline(RenderPipeline pipeline) { this.pipeline = pipeline; }
	public void setUniform(String name, GpuBufferSlice value) {}
	public void setVertexBuffer(int slot, GpuBuffer buffer) { vertices = buffer; }
	public void setIndexBuffer(GpuBuffer buffer, VertexFormat.class_5595 type) { indices = buffer; }

	/**
	 * Draws nothing; instead records the location, index count, bounding box of the indexed
	 * positions and the first vertex's colour bytes.
	 */
	public void drawIndexed(int baseVertex, int firstIndex, int count, int instances) {
		Vector3f min = new Vector3f(1e9f), max = new Vector3f(-1e9f), v = new Vector3f();
		int at = 0; // ends on the first vertex, whose colour is printed
		for (int i = firstIndex + count; i-- > firstIndex; ) {
			at = (baseVertex + indices.data.getInt(i * 4)) * pipeline.getVertexFormat().getVertexSize();
			min.min(v.set(at, vertices.data));
			max.max(v);
		}
		NumberFormat f = NumberFormat.getInstance(Locale.ROOT);
		String line = pipeline.getLocation() + " " + count + " " + min.toString(f) + " " + max.toString(f) + " rgba";
		for (int c = 12; c < 16; c++) line += " " + (vertices.data.get(at + c) & 255);
		System.out.println("[DRAW] " + line);
		drawn.add(line);
	}

	public void close() {}
}
