/*
 * Scales the two double arguments of method_5872 as it starts, the first by mouseFactorX and the
 * second by mouseFactorY. This happens only when the instance is the object held in field_1724 of
 * class_310.method_1551(), and any other instance keeps its arguments.
 */
package com.lordetra.notabug.mixin;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1297.class)
public abstract class EntityTurnMixin {

    @ModifyVariable(method = "method_5872(DD)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private double notabug$horizontal(double delta) {
        return notabug$isLocalPlayer() ? delta * NotABugState.mouseFactorX : delta;
    }

    @ModifyVariable(method = "method_5872(DD)V", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private double notabug$vertical(double delta) {
        return notabug$isLocalPlayer() ? delta * NotABugState.mouseFactorY : delta;
    }

    @Unique
    private boolean notabug$isLocalPlayer() {
        // This is a reference comparison, so a null field_1724 matches no instance and nothing is
        // scaled.
        return (Object) this == class_310.method_1551().field_1724;
    }
}
