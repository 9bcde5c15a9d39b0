/*
 * Builds the camera-effect instances: each factory returns an anonymous ChaosEffect that drives
 * static fields of NotABugState (shake amplitude and speed, roll, roll spin speed, FOV multiplier)
 * or one client option. start picks the random parameters, tick recomputes the value from
 * elapsed/total, usually scaled by one of the ramp curves, and stop writes the neutral value back
 * (0 for roll, shake and spin, 1 for FOV multiplier and shake speed). The NotABugState fields are
 * shared by every effect, so the most recent write wins and any stop resets a field even if
 * another effect is still using it. Per-instance fields hold random parameters, so each factory
 * call yields a separate effect.
 */
package com.lordetra.notabug.effect;

import com.lordetra.notabug.NotABugState;

import net.minecraft.class_3417;
import net.minecraft.class_3532;

/**
 * Efectos de camara: temblor, giros, zoom y similares. Todos se apagan solos
 * devolviendo la camara a su sitio.
 */
public final class CameraEffects {
    private CameraEffects() {}

    /**
     * Shake only, no roll; weight 10 makes this the most likely entry in this file.
     */
    public static ChaosEffect cameraShake() {
        return new ChaosEffect("camera_shake", Flavor.WEIRD, 10) {
            private float peak;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(3, 7);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Random peak scaled by intensity. With a draw of 0.5 and intensity 1 the peak is
                // (0.6 + 0.45) × 1 = 1.05.
                peak = (0.6f + ctx.random().method_43057() * 0.9f) * ctx.intensity();
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // The peak is reached at 15% of the run, then decays linearly to 0 at the end.
                NotABugState.shakeAmplitude = peak * envelope((float) elapsed / total);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.shakeAmplitude = 0.0f;
            }
        };
    }

    public static ChaosEffect earthquake() {
        return new ChaosEffect("earthquake", Flavor.SCARE, 6) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(4, 8);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                ctx.playUi(class_3417.field_14865, 0.7f, 0.6f);
            }

            // Shake and roll share the envelope. The roll also alternates sign through a sine of
            // elapsed × 0.55. At intensity 1 and t = 0.15 the shake is 2.6 and the roll swings
            // within ±2.5.
            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                float t = (float) elapsed / total;
                NotABugState.shakeAmplitude = 2.6f * ctx.intensity() * envelope(t);
                NotABugState.roll = 2.5f * ctx.intensity() * envelope(t) * (float) Math.sin(elapsed * 0.55);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.shakeAmplitude = 0.0f;
                NotABugState.roll = 0.0f;
            }
        };
    }

    public static ChaosEffect pendulum() {
        return new ChaosEffect("pendulum", Flavor.WEIRD, 8) {
            private float amplitude;
            private float period;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(8, 15);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                amplitude = (12.0f + ctx.random().method_43057() * 12.0f) * ctx.intensity();
                // Period is in ticks per full swing; 55 gives one back-and-forth every 55 ticks.
                period = 40.0f + ctx.random().method_43057() * 30.0f;
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // Oscilacion suave con fade-in y fade-out para no dar un tiron.
                float envelope = Math.min(1.0f, Math.min(elapsed / 15.0f, (total - elapsed) / 15.0f));
                NotABugState.roll = amplitude * envelope * (float) Math.sin(elapsed / period * Math.PI * 2.0);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.roll = 0.0f;
            }
        };
    }

    /**
     * Constant shake with no tick override. Speed 5 against the neutral 1 that stop writes back
     * gives a small, fast jitter.
     */
    public static ChaosEffect nervousCamera() {
        return new ChaosEffect("nervous_camera", Flavor.WEIRD, 9) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(5, 11);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                NotABugState.shakeAmplitude = 0.28f * ctx.intensity();
                NotABugState.shakeSpeed = 5.0f;
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.shakeAmplitude = 0.0f;
                NotABugState.shakeSpeed = 1.0f;
            }
        };
    }

    public static ChaosEffect upsideDown() {
        return new ChaosEffect("upside_down", Flavor.WEIRD, 5) {
            private float direction;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(5, 10);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // The random sign picks which way the view turns over; roll reaches ±180 once the
                // envelope is 1.
                direction = ctx.randomSign();
                ctx.playUi(class_3417.field_14572, 0.35f, 0.7f);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // Gira del todo en el primer segundo, se queda boca abajo y vuelve
                // en el ultimo.
                float envelope = Math.min(1.0f, Math.min(elapsed / 20.0f, (total - elapsed) / 20.0f));
                NotABugState.roll = 180.0f * direction * envelope;
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.roll = 0.0f;
            }
        };
    }

    public static ChaosEffect whiplash() {
        return new ChaosEffect("whiplash", Flavor.WEIRD, 8) {
            private float amplitude;

            @Override
            public int durationTicks(NotABugContext ctx) {
                // Fixed 25 ticks, enough for the spring below to die out before stop zeroes the
                // roll.
                return 25;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Signed amplitude: with a draw of 0.5, intensity 1 and a positive sign it is 35.
                amplitude = (25.0f + ctx.random().method_43057() * 20.0f) * ctx.intensity() * ctx.randomSign();
                ctx.playUi(class_3417.field_14706, 0.6f, 1.5f);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // Latigazo decreciente: pico enseguida y muelle que se frena.
                float t = elapsed / 20.0f;
                NotABugState.roll = amplitude * (float) (Math.exp(-t * 4.0) * Math.cos(t * 11.0));
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.roll = 0.0f;
            }
        };
    }

    public static ChaosEffect slowSpin() {
        return new ChaosEffect("slow_spin", Flavor.WEIRD, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(15, 25);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Only a spin speed is set; the rotation itself accumulates wherever
                // NotABugState.rollSpinSpeed is consumed. Intensity does not scale it.
                NotABugState.rollSpinSpeed = (8.0f + ctx.random().method_43057() * 8.0f) * ctx.randomSign();
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.rollSpinSpeed = 0.0f;
            }
        };
    }

    public static ChaosEffect fishEye() {
        return new ChaosEffect("fish_eye", Flavor.WEIRD, 7) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(4, 9);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Fixed widening factor held for the whole run, independent of intensity.
                NotABugState.fovMultiplier = 1.9f;
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.fovMultiplier = 1.0f;
            }
        };
    }

    public static ChaosEffect cinematicCamera() {
        return new ChaosEffect("cinematic_camera", Flavor.PRANK, 8) {
            private boolean previous;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(6, 12);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Remembers the option's current value so stop restores the player's setting
                // instead of forcing it off.
                previous = ctx.mc().field_1690.field_1914;
                ctx.mc().field_1690.field_1914 = true;
            }

            @Override
            public void stop(NotABugContext ctx) {
                ctx.mc().field_1690.field_1914 = previous;
            }
        };
    }

    public static ChaosEffect dutchAngle() {
        return new ChaosEffect("dutch_angle", Flavor.WEIRD, 9) {
            private float target;

            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(8, 16);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Random tilt from 8 upward scaled by intensity with a random side, held steady
                // between 10-tick ramps.
                target = (8.0f + ctx.random().method_43057() * 17.0f) * ctx.intensity() * ctx.randomSign();
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                float envelope = Math.min(1.0f, Math.min(elapsed / 10.0f, (total - elapsed) / 10.0f));
                NotABugState.roll = target * envelope;
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.roll = 0.0f;
            }
        };
    }

    public static ChaosEffect barrelRoll() {
        return new ChaosEffect("barrel_roll", Flavor.WEIRD, 5) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                // Fixed 40 ticks at a fixed signed spin speed of 180, so the total turn does not
                // depend on intensity.
                return 40;
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                NotABugState.rollSpinSpeed = 180.0f * ctx.randomSign();
                ctx.playUi(class_3417.field_14572, 0.4f, 1.4f);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.rollSpinSpeed = 0.0f;
            }
        };
    }

    public static ChaosEffect dollyZoom() {
        return new ChaosEffect("dolly_zoom", Flavor.WEIRD, 8) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(5, 9);
            }

            @Override
            public void tick(NotABugContext ctx, int elapsed, int total) {
                // El FOV respira en loop: se cierra y se abre hasta el final.
                float cycle = (float) Math.sin(elapsed / 25.0 * Math.PI * 2.0);
                // The intensity passes through class_3532.method_15363 with bounds 0.3 and 1.5
                // before scaling the swing.
                NotABugState.fovMultiplier = 1.0f + cycle * 0.45f * class_3532.method_15363(
                        ctx.intensity(), 0.3f, 1.5f);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.fovMultiplier = 1.0f;
            }
        };
    }

    public static ChaosEffect tunnelVision() {
        return new ChaosEffect("tunnel_vision", Flavor.SCARE, 6) {
            @Override
            public int durationTicks(NotABugContext ctx) {
                return ctx.rangeTicks(4, 8);
            }

            @Override
            public void start(NotABugContext ctx, int total) {
                // Narrows the view to 0.4 of normal for the whole run, paired with a sound at
                // start.
                NotABugState.fovMultiplier = 0.4f;
                ctx.playUi(class_3417.field_14564, 0.5f, 0.7f);
            }

            @Override
            public void stop(NotABugContext ctx) {
                NotABugState.fovMultiplier = 1.0f;
            }
        };
    }

    /** Sube rapido y baja despacio. */
    private static float envelope(float progress) {
        if (progress < 0.15f) {
            return progress / 0.15f;
        }
        return 1.0f - (progress - 0.15f) / 0.85f;
    }
}
