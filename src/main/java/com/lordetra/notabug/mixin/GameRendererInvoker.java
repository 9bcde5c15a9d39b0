/*
 * Lets method_62904 of class_757 be called from outside, passing a class_2960 straight through.
 */
package com.lordetra.notabug.mixin;

import net.minecraft.class_2960;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_757.class)
public interface GameRendererInvoker {
    @Invoker("method_62904")
    void notabug$setPostEffect(class_2960 postEffect);
}
