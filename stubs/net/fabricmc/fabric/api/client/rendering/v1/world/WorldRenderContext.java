// Stand-in for Fabric API's world render context.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.*;

public record WorldRenderContext(class_4587 matrices, State worldState) {
	/**
	 * Holds only the camera position.
	 */
	public static class State {
		public final Camera field_63082 = new Camera();

		public State(class_243 cameraPos) { field_63082.field_63078 = cameraPos; }
	}

	public static class Camera { public class_243 field_63078; }
}
