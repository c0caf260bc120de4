// Stand-in for the game's render system.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.*;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.joml.*;

public class RenderSystem {
	public static Device getDevice() { return CommandEncoder::new; }
	public static Projection getProjectionType() { return () -> null; }

	public static Uniforms getDynamicUniforms() {
		// Returns an empty slice and discards every uniform value passed in.
		return (modelView, color, offset, texture) -> new GpuBuffer(0).slice(0, 0);
	}

	public static Matrix4f getModelViewMatrix() { return new Matrix4f(); }
	public static void bindDefaultUniforms(RenderPass pass) {}

	public static class_5590 getSequentialBuffer(VertexFormat.class_5596 mode) {
		// Throws, unlike the game.
		throw new UnsupportedOperationException();
	}

	public interface Device { CommandEncoder createCommandEncoder(); }
	public interface Projection { Object method_65045(); }

	public interface Uniforms {
		GpuBufferSlice method_71106(Matrix4f modelView, Vector4f color, Vector3f offset, Matrix4f texture);
	}

	public interface class_5590 {
		GpuBuffer method_68274(int count);

		VertexFormat.class_5595 method_31924();
	}
}
