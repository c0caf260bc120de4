/*
 * Draws a translucent green box around every block holding a sign in SignSearcher.matchingSigns,
 * once per frame before translucent geometry. render shifts the matrix stack by the negative
 * camera position, writes six four-vertex faces per sign into a lazily created builder, then calls
 * draw. draw copies the finished vertices into a GPU buffer kept across frames, picks an index
 * buffer, and issues one indexed draw. buffer lives only for a single frame because draw sets it
 * to null, while vertexBuffer and ALLOCATOR stay until close.
 */
package com.raltalor;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.systems.CommandEncoder;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;
import java.util.OptionalInt;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_10799;
import net.minecraft.class_11285;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2625;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_9799;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.lwjgl.system.MemoryUtil;

@Environment(EnvType.CLIENT)
public class SignGlowRenderer {

	/**
	 * Uses the LEQUAL depth test, so box faces behind nearer world geometry are hidden, while
	 * faces at equal depth still pass.
	 */
	private static final RenderPipeline SIGN_OUTLINE = class_10799.method_67887(RenderPipeline.builder(class_10799.field_56860)
			.withLocation(class_2960.method_60655("raltalor", "pipeline/sign_outline"))
			.withDepthTestFunction(DepthTestFunction.LEQUAL_DEPTH_TEST)
			.build());

	/**
	 * Shared by the vertex builder and by the index step in draw; closed only in close.
	 */
	private static final class_9799 ALLOCATOR = new class_9799(786432);
	/**
	 * This and the next two values go unchanged into the dynamic transforms uniform every frame:
	 * an all-ones modulator, a zero offset and an identity matrix.
	 */
	private static final Vector4f COLOR_MODULATOR = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);
	private static final Vector3f MODEL_OFFSET = new Vector3f();
	private static final Matrix4f TEXTURE_MATRIX = new Matrix4f();

	/**
	 * Holds the current frame's builder; it is null between frames and is created again by render
	 * after draw clears it.
	 */
	private static class_287 buffer;
	/**
	 * Kept across frames and replaced only when the vertex data outgrows it, so it never shrinks.
	 */
	private static class_11285 vertexBuffer;

	/**
	 * Every vertex gets this colour: pure green at 0.6 alpha.
	 */
	private static final float R = 0.0f, G = 1.0f, B = 0.0f, A = 0.6f;

	public static void register() {
		WorldRenderEvents.BEFORE_TRANSLUCENT.register(SignGlowRenderer::render);
	}

	/**
	 * Run when the client stops; nulling vertexBuffer keeps a later call from closing it twice.
	 */
	public static void close() {
		ALLOCATOR.close();
		if (vertexBuffer != null) {
			vertexBuffer.close();
			vertexBuffer = null;
		}
	}

	private static void render(WorldRenderContext context) {
		// With nothing to outline, the frame returns before the matrix stack or builder is
		// touched.
		if (SignSearcher.matchingSigns.isEmpty()) return;

		class_4587 matrices = context.matrices();
		class_243 camera = context.worldState().field_63082.field_63078;

		// The push is matched by the pop below; the translation makes positions camera-relative,
		// e.g. a sign at x=100 with the camera at x=98.5 gives x=1.5.
		matrices.method_22903();
		matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);

		// Vertices are transformed by this matrix as they are written, so popping the stack before
		// draw does not change them.
		Matrix4f matrix = matrices.method_23760().method_23761();

		if (buffer == null) {
			buffer = new class_287(ALLOCATOR, SIGN_OUTLINE.getVertexFormatMode(), SIGN_OUTLINE.getVertexFormat());
		}

		for (class_2625 sign : SignSearcher.matchingSigns) {
			class_2338 pos = sign.method_11016();
			// Covers the whole block cell, e.g. position (10, 64, -3) gives corners (10, 64, -3)
			// and (11, 65, -2).
			drawBox(matrix, buffer,
					pos.method_10263(), pos.method_10264(), pos.method_10260(),
					pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1
			);
		}

		// Popped before draw so the stack returns to its earlier state whether or not the draw
		// succeeds.
		matrices.method_22909();
		draw(class_310.method_1551(), SIGN_OUTLINE);
	}

	/**
	 * Writes 24 vertices, four per face, each transformed by m and coloured with R, G, B, A; every
	 * face lists its corners counterclockwise as seen from outside the box.
	 */
	private static void drawBox(Matrix4fc m, class_287 buf, float x1, float y1, float z1, float x2, float y2, float z2) {
		// front
		buf.method_22918(m, x1, y1, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y1, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y2, z2).method_22915(R, G, B, A);
		// back
		buf.method_22918(m, x2, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y2, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z1).method_22915(R, G, B, A);
		// left
		buf.method_22918(m, x1, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y1, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y2, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y2, z1).method_22915(R, G, B, A);
		// right
		buf.method_22918(m, x2, y1, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z2).method_22915(R, G, B, A);
		// top
		buf.method_22918(m, x1, y2, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y2, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y2, z1).method_22915(R, G, B, A);
		// bottom
		buf.method_22918(m, x1, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y1, z1).method_22915(R, G, B, A);
		buf.method_22918(m, x2, y1, z2).method_22915(R, G, B, A);
		buf.method_22918(m, x1, y1, z2).method_22915(R, G, B, A);
	}

	private static void draw(class_310 client, RenderPipeline pipeline) {
		class_9801 builtBuffer = buffer.method_60800();
		class_9801.class_4574 drawParams = builtBuffer.method_60822();
		VertexFormat format = drawParams.comp_749();
		// Byte size is the count from drawParams times the format's vertex size; three signs give
		// 72 vertices at 24 per box.
		int vertexBytes = drawParams.comp_750() * format.getVertexSize();

		// The old buffer is closed before its replacement is created, so only one is held at a
		// time.
		if (vertexBuffer == null || vertexBuffer.method_71312() < vertexBytes) {
			if (vertexBuffer != null) vertexBuffer.close();
			vertexBuffer = new class_11285(() -> "raltalor sign outline", 34, vertexBytes);
		}

		CommandEncoder commandEncoder = RenderSystem.getDevice().createCommandEncoder();
		// Only a slice the size of the built data is mapped, and the try block ends the mapping
		// before the render pass reads the buffer.
		try (GpuBuffer.MappedView mappedView = commandEncoder.mapBuffer(
				vertexBuffer.method_71119().slice(0L, builtBuffer.method_60818().remaining()), false, true)) {
			MemoryUtil.memCopy(builtBuffer.method_60818(), mappedView.data());
		}

		GpuBuffer vxBuf = vertexBuffer.method_71119();
		GpuBuffer idxBuf;
		VertexFormat.class_5595 idxType;

		// In this mode the index data is generated from the built buffer with the current
		// projection type and uploaded; other modes reuse a shared sequential index buffer sized
		// for the index count.
		if (pipeline.getVertexFormatMode() == VertexFormat.class_5596.field_27382) {
			builtBuffer.method_60819(ALLOCATOR, RenderSystem.getProjectionType().method_65045());
			idxBuf = pipeline.getVertexFormat().uploadImmediateIndexBuffer(builtBuffer.method_60821());
			idxType = builtBuffer.method_60822().comp_753();
		} else {
			RenderSystem.class_5590 shapeIndex = RenderSystem.getSequentialBuffer(pipeline.getVertexFormatMode());
			idxBuf = shapeIndex.method_68274(drawParams.comp_751());
			idxType = shapeIndex.method_31924();
		}

		GpuBufferSlice dynamicSlice = RenderSystem.getDynamicUniforms()
				.method_71106(RenderSystem.getModelViewMatrix(), COLOR_MODULATOR, MODEL_OFFSET, TEXTURE_MATRIX);

		// Draws into two views of client.method_1522() with no clear values passed.
		try (RenderPass renderPass = RenderSystem.getDevice().createCommandEncoder().createRenderPass(
				() -> "raltalor rendering",
				client.method_1522().method_71639(),
				OptionalInt.empty(),
				client.method_1522().method_71640(),
				OptionalDouble.empty())) {

			renderPass.setPipeline(pipeline);
			RenderSystem.bindDefaultUniforms(renderPass);
			renderPass.setUniform("DynamicTransforms", dynamicSlice);
			renderPass.setVertexBuffer(0, vxBuf);
			renderPass.setIndexBuffer(idxBuf, idxType);
			// Draws every index from offset zero as one instance.
			renderPass.drawIndexed(0, 0, drawParams.comp_751(), 1);
		}

		// Releases this frame's data; nulling buffer makes the next render start a fresh builder.
		builtBuffer.close();
		vertexBuffer.method_71121();
		buffer = null;
	}
}
