// Stand-in for the game's buffer builder.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import org.joml.*;

public class class_287 {
	private final class_9799 allocator;
	private final VertexFormat format;
	private final int start;

	public class_287(class_9799 allocator, VertexFormat.class_5596 mode, VertexFormat format) {
		this.allocator = allocator;
		this.format = format;
		start = allocator.memory.position();
	}

	public class_287 method_22918(Matrix4fc matrix, float x, float y, float z) {
		Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
		allocator.memory.putFloat(v.x).putFloat(v.y).putFloat(v.z);
		return this;
	}

	public class_287 method_22915(float r, float g, float b, float a) {
		for (float c : new float[]{r, g, b, a}) allocator.memory.put((byte) (c * 255));
		return this;
	}

	public class_9801 method_60800() {
		// Counts vertices from the bytes written since construction; there are six indices per
		// quad.
		int count = (allocator.memory.position() - start) / format.getVertexSize();
		return new class_9801(allocator, allocator.since(start), new class_9801.class_4574(format, count, count / 4 * 6, VertexFormat.class_5595.INT));
	}
}
