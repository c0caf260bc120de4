/*
 * Client-side hook that runs at the tail of class_2625's method_11014 and passes the instance to
 * SignSearcher.updateSign.
 */
package com.raltalor.mixin.client;

import com.raltalor.SignSearcher;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11368;
import net.minecraft.class_2625;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2625.class)
public class SignBlockEntityMixin {

	@Inject(method = "method_11014", at = @At("TAIL"))
	private void onLoadAdditional(class_11368 input, CallbackInfo ci) {
		// Casting through Object is required because this mixin class does not extend class_2625,
		// though at runtime this is the target instance.
		SignSearcher.updateSign((class_2625) (Object) this);
	}
}
