/*
 * Builds the control-disrupting ChaosEffect instances, a new anonymous subclass on each factory
 * call. Most of them write static fields of NotABugState in start and put those fields back to a
 * neutral value (false, 1.0 or 0) in stop, so a change lasts only from start to stop. Durations
 * come from ctx.rangeTicks, so they grow or shrink with the configured intensity. driftingAim and
 * hiccups also write the shared fields on every tick, while spinAround does all its work in start
 * and has no stop.
 */
package com.lordetra.notabug.effect;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_746;

/** Efectos de control: invierten o rompen los mandos del jugador. */
public final class ControlEffects {

    private ControlEffects() {}

    /**
     * Sets both swap flags together; stop writes false to both unconditionally, including
     * swapLeftRight, which mirrored_strafe also sets.
     */
    public static ChaosEffect reversedControls() {
        return new ChaosEffect("reversed_controls", Flavor.PRANK, 10) {
            // Example: rangeTicks(8, 16) starts from 160 ticks plus a random offset drawn with a
            // bound of 161, then applies intensity scaling; at intensity 1.0 the scaling leaves
            // the value unchanged.
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(8, 16); }
            @Override public void start(NotABugContext ctx, int duration) {
                NotABugState.swapForwardBack = true;
                NotABugState.swapLeftRight = true;
                ctx.playUi(class_3417.field_14624.comp_349(), 0.6f, 0.6f);
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.swapForwardBack = false;
                NotABugState.swapLeftRight = false;
            }
        };
    }

    /**
     * Only the left/right flag is touched, so forward and back keep their normal meaning during
     * this effect.
     */
    public static ChaosEffect mirroredStrafe() {
        return new ChaosEffect("mirrored_strafe", Flavor.PRANK, 8) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(10, 20); }
            @Override public void start(NotABugContext ctx, int duration) {
                NotABugState.swapLeftRight = true;
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.swapLeftRight = false;
            }
        };
    }

    public static ChaosEffect invertedMouse() {
        return new ChaosEffect("inverted_mouse", Flavor.PRANK, 10) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(8, 15); }
            @Override public void start(NotABugContext ctx, int duration) {
                // 0: solo eje Y, 1: solo eje X, 2: ambos ejes invertidos.
                int mode = ctx.random().method_43048(3);
                NotABugState.mouseFactorY = (mode == 0 || mode == 2) ? -1.0 : 1.0;
                NotABugState.mouseFactorX = (mode == 1 || mode == 2) ? -1.0 : 1.0;
            }
            // Resetting both axes to 1.0 undoes every mode, whichever one start drew.
            @Override public void stop(NotABugContext ctx) {
                NotABugState.mouseFactorX = 1.0;
                NotABugState.mouseFactorY = 1.0;
            }
        };
    }

    public static ChaosEffect hyperMouse() {
        return new ChaosEffect("hyper_mouse", Flavor.PRANK, 7) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(6, 12); }
            @Override public void start(NotABugContext ctx, int duration) {
                // Intensity is used unclamped here, unlike in ctx.scaled: intensity 1.0 gives a
                // factor of 4.0, and intensity 0 still gives 3.0.
                double factor = 3.0 + ctx.intensity();
                NotABugState.mouseFactorX = factor;
                NotABugState.mouseFactorY = factor;
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.mouseFactorX = 1.0;
                NotABugState.mouseFactorY = 1.0;
            }
        };
    }

    public static ChaosEffect molassesMouse() {
        return new ChaosEffect("molasses_mouse", Flavor.PRANK, 6) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(6, 12); }
            @Override public void start(NotABugContext ctx, int duration) {
                // A fixed 0.15 on both axes, independent of intensity; stop restores 1.0, the same
                // neutral value the other mouse effects use.
                NotABugState.mouseFactorX = 0.15;
                NotABugState.mouseFactorY = 0.15;
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.mouseFactorX = 1.0;
                NotABugState.mouseFactorY = 1.0;
            }
        };
    }

    public static ChaosEffect driftingAim() {
        return new ChaosEffect("drifting_aim", Flavor.PRANK, 8) {
            // Per-instance state drawn in start and read by tick; speed carries the random sign,
            // and period is measured in ticks.
            private float speed;
            private float period;
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(10, 18); }
            @Override public void start(NotABugContext ctx, int duration) {
                // speed is (0.35 + 0.5 × draw), multiplied by intensity and flipped by randomSign,
                // so the drift direction differs between runs.
                speed = (0.35f + ctx.random().method_43057() * 0.5f) * ctx.intensity() * ctx.randomSign();
                period = 40f + ctx.random().method_43057() * 60f;
            }
            @Override public void tick(NotABugContext ctx, int elapsed, int duration) {
                // Yaw follows a sine and pitch a cosine of the same phase, so the two offsets
                // trace an ellipse with pitch at 35% of yaw's amplitude, one cycle every period
                // ticks. Example: with period 40 and elapsed 10, sin = 1 and cos ≈ 0, so driftYaw
                // = speed and driftPitch ≈ 0.
                NotABugState.driftYaw = speed * (float) Math.sin(elapsed / period * Math.PI * 2);
                NotABugState.driftPitch = speed * 0.35f
                    * (float) Math.cos(elapsed / period * Math.PI * 2);
            }
            // Zeroing both offsets removes the drift that the last tick left in place.
            @Override public void stop(NotABugContext ctx) {
                NotABugState.driftYaw = 0f;
                NotABugState.driftPitch = 0f;
            }
        };
    }

    public static ChaosEffect spinAround() {
        return new ChaosEffect("spin_around", Flavor.PRANK, 9) {
            // With no durationTicks or stop override, all work happens here: 150 + 60 × draw,
            // signed by randomSign, is added to the value read by method_36454 and written back
            // through method_36456.
            @Override public void start(NotABugContext ctx, int duration) {
                class_746 player = ctx.player();
                // Without a player there is no turn and no sound.
                if (player == null) return;
                float turn = 150f + ctx.random().method_43057() * 60f;
                player.method_36456(player.method_36454() + turn * ctx.randomSign());
                ctx.playUi(class_3417.field_15197, 0.5f, 0.5f);
            }
        };
    }

    public static ChaosEffect stickyForward() {
        return new ChaosEffect("sticky_forward", Flavor.PRANK, 6) {
            // 3 to 6 seconds before scaling, the shortest range in this file.
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(3, 6); }
            // Effects.roll checks canRun, so this effect is only offered when a player exists and
            // both player checks pass.
            @Override public boolean canRun(NotABugContext ctx) {
                class_746 player = ctx.player();
                return player != null && player.method_24828() && !player.method_5799();
            }
            @Override public void start(NotABugContext ctx, int duration) {
                NotABugState.forceForward = true;
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.forceForward = false;
            }
        };
    }

    public static ChaosEffect swappedJumpSneak() {
        return new ChaosEffect("swapped_jump_sneak", Flavor.PRANK, 10) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(8, 16); }
            @Override public void start(NotABugContext ctx, int duration) {
                // A single flag covers both jump and sneak; the same sound as reversed_controls,
                // at a higher pitch value, marks the start.
                NotABugState.swapJumpSneak = true;
                ctx.playUi(class_3417.field_14624.comp_349(), 0.6f, 0.8f);
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.swapJumpSneak = false;
            }
        };
    }

    public static ChaosEffect forcedSneak() {
        return new ChaosEffect("forced_sneak", Flavor.PRANK, 6) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(5, 10); }
            @Override public void start(NotABugContext ctx, int duration) {
                // Held for the whole duration, unlike hiccups, which pulses its jump flag.
                NotABugState.forceSneak = true;
            }
            @Override public void stop(NotABugContext ctx) {
                NotABugState.forceSneak = false;
            }
        };
    }

    public static ChaosEffect hiccups() {
        return new ChaosEffect("hiccups", Flavor.PRANK, 7) {
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(6, 12); }
            // Offered only when a player exists and neither player check holds.
            @Override public boolean canRun(NotABugContext ctx) {
                class_746 player = ctx.player();
                return player != null && !player.method_5799() && !player.method_6101();
            }
            @Override public void start(NotABugContext ctx, int duration) {
                // The action-bar text is shown once at start; the jumps themselves come from tick.
                ctx.actionBar(class_2561.method_43470("§7hip"));
            }
            @Override public void tick(NotABugContext ctx, int elapsed, int duration) {
                // forceJump is rewritten on every tick, so it is true for one tick only when
                // elapsed is a multiple of 30 (for example 30 or 60), and a sound plays on that
                // same tick.
                boolean hiccup = (elapsed % 30) == 0;
                NotABugState.forceJump = hiccup;
                if (hiccup) ctx.playUi(class_3417.field_19149, 0.35f, 1.6f);
            }
            @Override public void stop(NotABugContext ctx) {
                // Clears the flag in case the effect ends on a hiccup tick.
                NotABugState.forceJump = false;
            }
        };
    }
}
