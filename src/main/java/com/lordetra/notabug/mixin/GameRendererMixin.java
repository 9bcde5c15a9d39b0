package com.lordetra.notabug.mixin;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_156;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Warps the FOV the projection matrix is built from by scaling the returned value with
 * {@code fovMultiplier}, without touching the real "FOV" option value.
 *
 * The change is eased over time rather than snapped to the target value.
 */
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    @Unique private static float notabug$current = 1.0F;
    @Unique private static long notabug$lastMillis;

    @Inject(method = "method_3196(Lnet/minecraft/class_4184;FZ)F",
            at = @At("RETURN"), cancellable = true)
    private void notabug$warpFov(class_4184 camera, float partialTick, boolean useFovSetting,
                                 CallbackInfoReturnable<Float> cir) {
        long now = class_156.method_658();
        long previous = notabug$lastMillis;
        notabug$lastMillis = now;

        float target = NotABugState.fovMultiplier;
        if (previous != 0L) {
            // The 0.25 s cap stops a stall from causing a jump. The blend fraction dt * 6 reaches
            // 1 (a snap) only at dt ≥ 1/6 s. At 16 ms, about 10% of the gap closes per call.
            float dt = Math.min(0.25F, (now - previous) / 1000.0F);
            // ease toward the target
            notabug$current += (target - notabug$current) * Math.min(1.0F, dt * 6.0F);
        } else {
            // The first call has no previous time, so it snaps straight to the target.
            notabug$current = target;
        }

        // Near 1, vanilla's value is returned untouched, so the eased tail leaves no residual
        // scaling.
        if (Math.abs(notabug$current - 1.0F) < 0.002F) {
            return;
        }
        cir.setReturnValue(cir.getReturnValue() * notabug$current);
    }
}
