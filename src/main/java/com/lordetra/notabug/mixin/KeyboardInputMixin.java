/*
 * After method_3129 finishes, this rereads the seven key booleans from field_54155 and applies the
 * swap flags, then the force flags. If any of them changed a key, it writes back a new record and
 * recomputes field_55868 from the new keys.
 */
package com.lordetra.notabug.mixin;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class KeyboardInputMixin extends class_744 {

    @Inject(method = "method_3129", at = @At("TAIL"))
    private void notabug$scramble(CallbackInfo ci) {
        class_10185 in = this.field_54155;
        boolean forward = in.comp_3159();
        boolean backward = in.comp_3160();
        boolean left = in.comp_3161();
        boolean right = in.comp_3162();
        boolean jump = in.comp_3163();
        boolean shift = in.comp_3164();
        boolean sprint = in.comp_3165();

        boolean changed = false;

        // Swaps run before forces, so with swapForwardBack and forceForward both on, holding back
        // still ends as forward true and backward false.
        if (NotABugState.swapForwardBack) {
            boolean tmp = forward; forward = backward; backward = tmp;
            changed = true;
        }
        if (NotABugState.swapLeftRight) {
            boolean tmp = left; left = right; right = tmp;
            changed = true;
        }
        if (NotABugState.swapJumpSneak) {
            boolean tmp = jump; jump = shift; shift = tmp;
            changed = true;
        }
        if (NotABugState.forceForward) {
            forward = true; backward = false;
            changed = true;
        }
        // A force flag counts as a change only when its key was not already down, so a key already
        // held does not trigger a rebuild.
        if (NotABugState.forceSneak && !shift) { shift = true; changed = true; }
        if (NotABugState.forceJump && !jump) { jump = true; changed = true; }
        if (NotABugState.forceSprint && !sprint) { sprint = true; changed = true; }

        // If nothing changed, the original record and field_55868 are kept as they are.
        if (!changed) {
            return;
        }

        // The arguments follow the order the components were read: forward, backward, left, right,
        // jump, shift, sprint.
        this.field_54155 = new class_10185(forward, backward, left, right, jump, shift, sprint);

        // Recompute the normalized movement vector from the altered key state so the
        // swapped or forced keys also affect movement.
        float forwardImpulse = notabug$impulse(forward, backward);
        float strafeImpulse = notabug$impulse(left, right);
        // The class_241 constructor takes the strafe value first and the forward value second.
        this.field_55868 = new class_241(strafeImpulse, forwardImpulse).method_35581();
    }

    @Unique
    private static float notabug$impulse(boolean positive, boolean negative) {
        // Pressing both keys or neither gives 0, forward alone gives 1, and backward alone gives
        // -1.
        if (positive == negative) {
            return 0.0F;
        }
        return positive ? 1.0F : -1.0F;
    }
}
