// Stand-in for the game's render pipeline, its own builder.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_2960;

public record RenderPipeline(VertexFormat getVertexFormat, VertexFormat.class_5596 getVertexFormatMode, class_2960 getLocation) {
	public static RenderPipeline builder(RenderPipeline snippet) { return snippet; }

	public RenderPipeline withLocation(class_2960 location) {
		return new RenderPipeline(getVertexFormat, getVertexFormatMode, location);
	}

	/**
	 * The depth function is ignored; the game's builder records it.
	 */
	public RenderPipeline withDepthTestFunction(DepthTestFunction function) { return this; }
	public RenderPipeline build() { return this; }
}
