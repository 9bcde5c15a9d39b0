/*
 * Builds sound-only chaos effects as anonymous ChaosEffect subclasses, each with an id, a Flavor
 * and a weight, mostly drawing a sound at random from one of the fixed arrays through ctx.pick.
 * Where durationTicks is overridden it sets the effect's length; start runs once, tick receives
 * elapsed and total ticks, and stop reverses what start changed. The heartbeat and jukebox effects
 * keep per-instance state between calls, and each factory call returns a new object, so two
 * effects never share that state. Deafness and the jukeboxes change the sound manager in start and
 * depend on stop to undo it.
 */
package com.lordetra.notabug.effect;

import net.minecraft.class_1109;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

/**
 * Creepy and funny sounds: random ambience, ghost footsteps, heartbeats,
 * a phantom creeper, deafness and rogue jukeboxes.
 */
public final class SoundEffects {
    private SoundEffects() {
    }

    /**
     * Pool for creepySound; ctx.pick chooses one entry on each start.
     */
    private static final class_3414[] CREEPY = {
            class_3417.field_14792,
            class_3417.field_38060,
            class_3417.field_38830,
            class_3417.field_38068,
            class_3417.field_14713,
            class_3417.field_14958,
            class_3417.field_15057,
            class_3417.field_14664,
            class_3417.field_14982,
            class_3417.field_14938,
            class_3417.field_15210
    };

    /**
     * Pool for funnySound, chosen the same way.
     */
    private static final class_3414[] FUNNY = {
            class_3417.field_14615,
            class_3417.field_14871,
            class_3417.field_15008,
            class_3417.field_14815,
            class_3417.field_15095,
            class_3417.field_19149,
            class_3417.field_14833,
            class_3417.field_14931,
            class_3417.field_14610
    };

    /**
     * Pool for ghostFootsteps; a new step sound is picked on every emitted step, not once per
     * effect.
     */
    private static final class_3414[] STEPS = {
            class_3417.field_14573,
            class_3417.field_14921,
            class_3417.field_14548
    };

    /** Creepy discs usable by the haunted jukebox. */
    private static final class_6880<class_3414>[] CREEPY_DISCS = new class_6880[]{
            class_3417.field_14654,
            class_3417.field_14592,
            class_3417.field_15169,
            class_3417.field_14578
    };

    /**
     * Held as class_6880 wrappers, unlike the plain class_3414 arrays above; jukebox unwraps the
     * picked entry with comp_349 before building a sound instance.
     */
    private static final class_6880<class_3414>[] FUNNY_DISCS = new class_6880[]{
            class_3417.field_23968,
            class_3417.field_14744,
            class_3417.field_61064,
            class_3417.field_35343
    };

    public static ChaosEffect creepySound() {
        return new ChaosEffect("creepy_sound", Flavor.SCARE, 12) {
            @Override
            public void start(NotABugContext ctx, int total) {
                // Pitch is 0.7 plus 0.5 times a random float, so a roll of 0.4 gives 0.9.
                ctx.playAround(ctx.pick(CREEPY), 1.0F, 0.7F + ctx.random().method_43057() * 0.5F, 4.0);
            }
        };
    }

    public static ChaosEffect funnySound() {
        return new ChaosEffect("funny_sound", Flavor.PRANK, 10) {
            @Override
            public void start(NotABugContext ctx, int total) {
                // Uses playUi instead of playAround and a wider pitch spread: 0.7 plus 0.8 times
                // the random float, so 0.5 gives 1.1.
                ctx.playUi(ctx.pick(FUNNY), 0.8F, 0.7F + ctx.random().method_43057() * 0.8F);
            }
        };
    }

    /** Steps that play around the player every few ticks. */
    public static ChaosEffect ghostFootsteps() {
        return new ChaosEffect("ghost_footsteps", Flavor.SCARE, 9) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // The length from rangeTicks(4, 8) decides how many steps are heard, since tick
                // emits only on multiples of 8.
                return ctx.rangeTicks(4, 8);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // A step plays whenever elapsed is divisible by 8, e.g. at 0, 8, 16 and so on.
                if (elapsed % 8 == 0) {
                    ctx.playAround(ctx.pick(STEPS), 0.9F, 0.9F + ctx.random().method_43057() * 0.2F, 2.5);
                }
            }
        };
    }

    /** The classic: a hiss close by and a second sound shortly after, with no creeper in sight. */
    public static ChaosEffect creeperBehindYou() {
        return new ChaosEffect("creeper_behind_you", Flavor.SCARE, 8) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // Fixed at 40 ticks so the second sound, scheduled at elapsed 32, comes before the
                // effect ends.
                return 40;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                ctx.playAround(class_3417.field_15057, 1.0F, 1.0F, 1.0);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // An equality test rather than a range, so the second sound plays at most once per
                // run.
                if (elapsed == 32) {
                    ctx.playAround(class_3417.field_15102, 0.35F, 1.4F, 2.0);
                }
            }
        };
    }

    /** A heartbeat that speeds up until the very end. */
    public static ChaosEffect heartbeat() {
        return new ChaosEffect("heartbeat", Flavor.SCARE, 8) {
            // Tick at which the next beat is due; start resets it to 5, so a reused instance
            // begins its rhythm again.
            private int nextBeat;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(7, 11);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                nextBeat = 5;
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                if (elapsed < nextBeat) {
                    return;
                }
                // Trace: progress 0 gives an interval of 28 ticks, 0.5 gives 18, and 1.0 gives 8;
                // the max keeps the gap from dropping below 8.
                float progress = (float) elapsed / total;
                int interval = Math.max(8, Math.round(28.0F - progress * 20.0F));
                // The next beat is scheduled from the current elapsed, so the gap shrinks as the
                // effect runs.
                nextBeat = elapsed + interval;

                // Volume goes from 0.5 to 0.9 and pitch from 0.8 to 1.1 as progress goes from 0 to
                // 1.
                ctx.playUi(class_3417.field_38068, 0.5F + progress * 0.4F, 0.8F + progress * 0.3F);
            }
        };
    }

    /** A sound category goes silent for a few seconds and is set back to full volume on end. */
    public static ChaosEffect deafness() {
        return new ChaosEffect("deafness", Flavor.SCARE, 6) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return 100;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Category field_15250 gets 0.0 here; stop writes 1.0 rather than a saved earlier
                // level.
                ctx.mc().method_1483().method_76570(class_3419.field_15250, 0.0F);
            }

            @Override
            public void stop(NotABugContext ctx) {
                ctx.mc().method_1483().method_76570(class_3419.field_15250, 1.0F);
            }
        };
    }

    /** A disc playing out of nowhere; stopped when the effect ends. */
    public static ChaosEffect hauntedJukebox() {
        return jukebox("haunted_jukebox", Flavor.SCARE, CREEPY_DISCS);
    }

    public static ChaosEffect partyJukebox() {
        return jukebox("party_jukebox", Flavor.PRANK, FUNNY_DISCS);
    }

    private static ChaosEffect jukebox(String id, Flavor flavor, class_6880<class_3414>[] discs) {
        return new ChaosEffect(id, flavor, 5) {
            // Instance started in start, kept so stop can pass the same object to method_4870.
            private class_1113 playing;

            @Override
            public int durationTicks(NotABugContext ctx) {
                // A random length from rangeTicks(12, 25); the disc stops at the end whether or
                // not it has finished.
                return ctx.rangeTicks(12, 25);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                playing = class_1109.method_4759(ctx.pick(discs).comp_349());
                ctx.mc().method_1483().method_4873(playing);
            }

            @Override
            public void stop(NotABugContext ctx) {
                // The null check and reset make a second stop, or a stop without a start, do
                // nothing.
                if (playing != null) {
                    ctx.mc().method_1483().method_4870(playing);
                    playing = null;
                }
            }
        };
    }
}
