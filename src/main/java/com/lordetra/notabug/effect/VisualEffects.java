/*
 * Builds visual chaos effects as anonymous ChaosEffect subclasses. Most add a NotABugOverlays
 * overlay to Overlays with the effect's total tick count, sometimes paired with a playUi sound,
 * and define no stop. The vision effects share postEffect, which sets a shader id on the context
 * in start and clears it in stop. The camera and HUD effects save a game option in start and write
 * the saved value back in stop, so stop needs start to have run first.
 */
package com.lordetra.notabug.effect;

import com.lordetra.notabug.hud.NotABugOverlays;
import com.lordetra.notabug.hud.Overlays;

import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5498;

/**
 * Visual chaos: jumpscares, a fake crash, vision shaders,
 * camera flips, a rogue cursor and HUD tricks.
 */
public final class VisualEffects {
    private VisualEffects() {
    }

    /** Full-screen mob face with a matching sound. */
    public static ChaosEffect jumpscare() {
        return new ChaosEffect("jumpscare", Flavor.SCARE, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // Fixed at 12 ticks; this becomes total and is also the overlay's length.
                return 12;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The face is chosen from every Face value, and the switch below then picks the
                // matching sound.
                NotABugOverlays.Face face = ctx.pick(NotABugOverlays.Face.values());
                Overlays.add(NotABugOverlays.jumpscare(face), total);
                switch (face) {
                    case CREEPER -> ctx.playUi(class_3417.field_15057, 1.0F, 0.8F);
                    case ENDERMAN -> ctx.playUi(class_3417.field_14713, 1.0F, 0.9F);
                    case HEROBRINE -> ctx.playUi(class_3417.field_14958, 1.0F, 1.4F);
                    // Faces other than CREEPER, ENDERMAN and HEROBRINE show the overlay with no
                    // sound.
                    default -> {
                    }
                }
            }
        };
    }

    /** Cracks appear over the screen with a matching sound. */
    public static ChaosEffect screenCrack() {
        return new ChaosEffect("screen_crack", Flavor.SCARE, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return 45;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The overlay gets total, 45 ticks here.
                Overlays.add(NotABugOverlays.screenCrack(), total);
                ctx.playUi(class_3417.field_15081, 1.0F, 0.7F);
            }
        };
    }

    /** A hit sound plus a quick red flash. Non-lethal, all "damage" is an overlay. */
    public static ChaosEffect phantomHit() {
        return new ChaosEffect("phantom_hit", Flavor.SCARE, 8) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return 16;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The same flash overlay as blackout, but with colour 0xAA0000, 0.55 as its second
                // argument and false as its third.
                Overlays.add(NotABugOverlays.flash(0xAA0000, 0.55F, false), total);
                ctx.playUi(class_3417.field_15115, 0.9F, 1.0F);
            }
        };
    }

    /** A quick hard blackout, like the lights dying. */
    public static ChaosEffect blackout() {
        return new ChaosEffect("blackout", Flavor.SCARE, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // The shortest random range in this class, 2 to 4 seconds' worth of ticks by
                // rangeTicks.
                return ctx.rangeTicks(2, 4);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                Overlays.add(NotABugOverlays.flash(0x000000, 0.97F, true), total);
                ctx.playUi(class_3417.field_15102, 0.6F, 0.5F);
            }
        };
    }

    /** A convincing, obviously fake crash screen. The real game is untouched. */
    public static ChaosEffect fakeCrash() {
        return new ChaosEffect("fake_crash", Flavor.SCARE, 4) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return 45;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The stack lines are only text shown by the overlay; no exception is created or
                // thrown.
                String[] lines = {
                        "java.lang.RuntimeException: Ticking entity",
                        "    at net.minecraft.world.entity.Entity.tick(Entity.java:812)",
                        "    at net.minecraft.client.multiplayer.ClientLevel.tickEntity(ClientLevel.java:377)",
                        "    at net.minecraft.client.Minecraft.tick(Minecraft.java:2044)",
                        "    at net.minecraft.client.Minecraft.runTick(Minecraft.java:1291)",
                        "Caused by: java.lang.IllegalStateException: no era nada, tranquilo",
                        "    ... 14 more"
                };
                // Shown for the fixed 45 ticks passed in as total.
                Overlays.add(NotABugOverlays.fakeCrash(lines), total);
            }
        };
    }

    // --- Vision shaders (shared by several effects) --------------------------------

    public static ChaosEffect invertColors() {
        // Each vision effect passes its own id together with a bare name that postEffect turns
        // into the shader id.
        return postEffect("invert_colors", "invert", 8);
    }

    public static ChaosEffect creeperVision() {
        return postEffect("creeper_vision", "creeper", 6);
    }

    public static ChaosEffect spiderVision() {
        return postEffect("spider_vision", "spider", 6);
    }

    public static ChaosEffect blurVision() {
        return postEffect("blur_vision", "blur", 6);
    }

    private static ChaosEffect postEffect(String id, String vanillaEffect, int weight) {
        // The id is built once per factory call, and every start of the returned instance reuses
        // it.
        class_2960 effectId = class_2960.method_60656(vanillaEffect);
        return new ChaosEffect(id, Flavor.WEIRD, weight) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(4, 9);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                ctx.setPostEffect(effectId);
            }

            @Override
            public void stop(NotABugContext ctx) {
                // Clears through ctx without checking which id is active.
                ctx.clearPostEffect();
            }
        };
    }

    /** Quick front/back camera flip. The previous perspective is always restored. */
    public static ChaosEffect thirdPersonFlip() {
        return new ChaosEffect("third_person_flip", Flavor.PRANK, 8) {
            // Perspective saved in start so stop can put it back.
            private class_5498 previous;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(4, 9);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                previous = ctx.mc().field_1690.method_31044();
                // method_43056 chooses between two class_5498 values, field_26666 on true and
                // field_26665 on false.
                ctx.mc().field_1690.method_31043(ctx.random().method_43056()
                        ? class_5498.field_26666 : class_5498.field_26665);
            }

            @Override
            public void stop(NotABugContext ctx) {
                // Falls back to field_26664 when start never ran and nothing was saved.
                ctx.mc().field_1690.method_31043(previous != null ? previous : class_5498.field_26664);
            }
        };
    }

    // --- Fullscreen distortion ------------------------------------------------------

    public static ChaosEffect tvStatic() {
        return new ChaosEffect("tv_static", Flavor.WEIRD, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // Fixed 25 ticks, passed to the overlay as total.
                return 25;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                Overlays.add(NotABugOverlays.tvStatic(), total);
            }
        };
    }

    // --- Cursor comedy --------------------------------------------------------------

    public static ChaosEffect rogueCursor() {
        return new ChaosEffect("rogue_cursor", Flavor.PRANK, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // 170 ticks, enough for the three sounds at 45, 95 and 150 to play before the end.
                return 170;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                Overlays.add(NotABugOverlays.rogueCursor(), total);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // Exact matches, so each of the three sounds plays once per run.
                if (elapsed == 45 || elapsed == 95 || elapsed == 150) {
                    ctx.playUi(class_3417.field_15015, 0.5F, 1.0F);
                }
            }
        };
    }

    /** Fake screenplay credited to the player. */
    public static ChaosEffect cutscene() {
        return new ChaosEffect("cutscene", Flavor.PRANK, 5) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return 130;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // With no player the overlay is credited to "Herobrine" instead of a player name.
                String director = ctx.player() != null
                        ? ctx.player().method_5477().getString() : "Herobrine";
                Overlays.add(NotABugOverlays.cutscene(director), total);
            }
        };
    }

    /** Hides the HUD for a few seconds. Restored on end. */
    public static ChaosEffect hideHud() {
        return new ChaosEffect("hide_hud", Flavor.WEIRD, 7) {
            // Value of field_1842 before start set it; restored in stop.
            private boolean previous;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(5, 12);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The earlier value is saved, not assumed, so a HUD that was already hidden stays
                // hidden after stop.
                previous = ctx.mc().field_1690.field_1842;
                ctx.mc().field_1690.field_1842 = true;
            }

            @Override
            public void stop(NotABugContext ctx) {
                ctx.mc().field_1690.field_1842 = previous;
            }
        };
    }
}
