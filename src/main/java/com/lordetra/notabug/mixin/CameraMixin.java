package com.lordetra.notabug.mixin;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_156;
import net.minecraft.class_4184;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds camera roll and shake on top of vanilla's setRotation(). Injecting after the call
 * and re-deriving the rotation and basis vectors lets the mouse move the camera as usual
 * while the roll/shake land on top.
 */
@Mixin(class_4184.class)
public abstract class CameraMixin {

    /**
     * Only read: JOML's rotate(q, dest) writes the result into dest and leaves these three vectors
     * unchanged.
     */
    @Shadow @Final private static Vector3f field_52123;
    @Shadow @Final private static Vector3f field_52124;
    @Shadow @Final private static Vector3f field_52125;

    @Shadow @Final private Quaternionf field_21518;
    @Shadow @Final private Vector3f field_18714;
    @Shadow @Final private Vector3f field_18715;
    @Shadow @Final private Vector3f field_18716;

    @Unique private static float notabug$spin;
    @Unique private static long notabug$lastMillis;

    @Inject(method = "method_19325(FF)V", at = @At("TAIL"))
    private void notabug$distort(float yRot, float xRot, CallbackInfo ci) {
        // Called before the early return so the spin timer stays current on frames that keep
        // vanilla's rotation.
        float roll = notabug$advanceRoll();
        float amplitude = NotABugState.shakeAmplitude;
        if (roll == 0.0F && amplitude == 0.0F) {
            return;
        }

        float shakeYaw = 0.0F;
        float shakePitch = 0.0F;
        if (amplitude != 0.0F) {
            // Sum of sines at different frequencies so the motion doesn't visibly repeat,
            // driven by the millisecond timer.
            float t = (class_156.method_658() % 1_000_000L) / 1000.0F * NotABugState.shakeSpeed;
            // The weights 0.6 + 0.4 keep each offset within ±amplitude degrees. t restarts every
            // 1000 s of the timer.
            shakeYaw = amplitude * (float) (Math.sin(t * 41.0) * 0.6 + Math.sin(t * 67.0) * 0.4);
            shakePitch = amplitude * (float) (Math.cos(t * 53.0) * 0.6 + Math.cos(t * 83.0) * 0.4);
        }

        // Shake is added in degrees, then 0.017453292 (π/180) converts to radians.
        field_21518.rotationYXZ(
                3.1415927F - (yRot + shakeYaw) * 0.017453292F,
                -(xRot + shakePitch) * 0.017453292F,
                roll * 0.017453292F
        );
        field_52123.rotate(field_21518, field_18714);
        field_52124.rotate(field_21518, field_18715);
        field_52125.rotate(field_21518, field_18716);
    }

    // Advance the accumulated spin by wall-clock time since the last frame, so it spins
    // at a rate expressed in degrees per real-world second — consistent regardless of FPS.
    @Unique
    private static float notabug$advanceRoll() {
        long now = class_156.method_658();
        long previous = notabug$lastMillis;
        notabug$lastMillis = now;

        float speed = NotABugState.rollSpinSpeed;
        if (speed == 0.0F) {
            notabug$spin = 0.0F; // reset the accumulated spin
        } else if (previous != 0L) {
            float dt = Math.min(0.1F, (now - previous) / 1000.0F); // clamp a one-off stall gap
            // Java's % keeps the dividend's sign, so a negative speed spins backward. At 90°/s and
            // a 16 ms gap, spin grows by 1.44°.
            notabug$spin = (notabug$spin + speed * dt) % 360.0F;
        }
        return NotABugState.roll + notabug$spin;
    }
}
