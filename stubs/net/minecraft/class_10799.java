// Stand-in for the game's render pipelines.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

public class class_10799 {
	/**
	 * Has no location until withLocation sets one.
	 */
	public static final RenderPipeline field_56860 = new RenderPipeline(new VertexFormat(16), VertexFormat.class_5596.field_27382, null);

	public static RenderPipeline method_67887(RenderPipeline pipeline) { return pipeline; }
}
