package com.lordetra.notabug.hud;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Built-in overlay library, all drawn with vanilla HUD primitives — no shader, no new assets. Each
 * factory returns an {@link Overlays.Overlay} that {@link Overlays#add hands} to the engine for a
 * given duration. {@code progress} runs 0 → 1 across that duration.
 *
 * <p>These are the cinematic "moments" — the jumpscare, the shattered screen, the cutscene
 * letterbox — and the raw materials below for building more.
 */
public final class NotABugOverlays {

    /**
     * Static factories only; never instantiated.
     */
    private NotABugOverlays() {
    }

    // ---- Jumpscare --------------------------------------------------------------------------

    /**
     * Which head a jumpscare paints over the player's view: its texture, texture size, tint and
     * whether glowing eyes are drawn on top.
     */
    public enum Face {
        /**
         * The texture sizes must match the PNG, since the UV box at (8, 8) is scaled against them.
         */
        CREEPER(class_2960.method_60656("textures/entity/creeper/creeper.png"), 64, 32, 0xFF_FFFFFF, false),
        ENDERMAN(class_2960.method_60656("textures/entity/enderman/enderman.png"), 64, 32, 0xFF_FFFFFF, true),
        HEROBRINE(class_2960.method_60656("textures/entity/player/wide/steve.png"), 64, 64, 0xFF_FFFFFF, true);

        final class_2960 texture;
        final int texWidth;
        final int texHeight;
        final int tint;
        final boolean glowingEyes;

        Face(class_2960 texture, int texWidth, int texHeight, int tint, boolean glowingEyes) {
            this.texture = texture;
            this.texWidth = texWidth;
            this.texHeight = texHeight;
            this.tint = tint;
            this.glowingEyes = glowingEyes;
        }
    }

    /**
     * Builds the jumpscare: the face (its classic UV box) fills the screen and slowly zooms in,
     * then fades over the last quarter. White eye bars are drawn on top for faces with glowing eyes.
     */
    public static Overlays.Overlay jumpscare(Face face) {
        // Zoom runs from 1.0 to 1.25, so on a 960-wide screen at p = 1 the face is 1200 wide and
        // starts at x = -120.
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                // Zoom grows linearly from full-screen to 1.25× over the duration.
                float zoom = 1f + p * 0.25f;
                int dw = Math.round(sw * zoom);
                int dh = Math.round(sh * zoom);
                int x = (sw - dw) / 2;
                int y = (sh - dh) / 2;
                // Opaque until p = 0.75, then linear to 0; at p = 0.875 alpha is round(255 × 0.5)
                // = 128.
                int alpha = p < 0.75f ? 0xFF : Math.round(0xFF * (1f - (p - 0.75f) / 0.25f));
                // The clamp keeps alpha within one byte so the shift cannot spill; only the tint's
                // RGB is kept.
                int argb = (class_3532.method_15340(alpha, 0, 0xFF) << 24) | (face.tint & 0x00FF_FFFF);
                // The 8x8 face region at UV (8, 8) is stretched over the zoomed screen area.
                g.method_25293(class_10799.field_56883, face.texture,
                        x, y, 8.0f, 8.0f, dw, dh, 8, 8, face.texWidth, face.texHeight, argb);
                if (face.glowingEyes) {
                    // One eighth of the drawn size is one texel of the 8-texel face, so eye
                    // positions below are in texel units.
                    int eyeW = dw / 8;
                    int eyeH = dh / 8;
                    // Eyes occupy texel row 4, columns 1.5–3 and 5–6.5, and share the face's alpha
                    // so they fade with it.
                    int eyeY0 = y + eyeH * 4;
                    int eyeY1 = eyeY0 + eyeH;
                    int whiteArgb = (class_3532.method_15340(alpha, 0, 0xFF) << 24) | 0xFF_FFFF;
                    g.method_25294(x + eyeW * 3 / 2, eyeY0, x + eyeW * 3, eyeY1, whiteArgb);
                    g.method_25294(x + eyeW * 5, eyeY0, x + eyeW * 13 / 2, eyeY1, whiteArgb);
                }
            }
        };
    }

    // ---- Screen crack ----------------------------------------------------------------------

    /**
     * A "screen shatter": white cracks radiating from a random pivot, with dimmer side branches,
     * drawn as pixel lines onto the HUD layer. Pure vanilla, no shader. Random pivot per fire so
     * each crack looks different.
     */
    public static Overlays.Overlay screenCrack() {
        // Chosen once per overlay so that every frame redraws the same crack instead of a new one.
        long seed = ThreadLocalRandom.current().nextLong();
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                // Bright at strike, hold through the first half, then fade out.
                float b = p < 0.5f ? 1f : 1f - (p - 0.5f) * 2f;
                int alpha = class_3532.method_15340(Math.round(0xFF * b), 0, 0xFF);
                // Skips drawing once fully faded; b reaches 0 at p = 1.
                if (alpha <= 0) return;
                int white = (alpha << 24) | 0xFF_FFFF;
                // Branches use 40% of the main alpha, e.g. 255 gives 102.
                int dim = ((alpha * 2 / 5) << 24) | 0xFF_FFFF;
                // Re-seeded every frame; no random draw may depend on p, or the pattern would
                // change while it fades.
                Random r = new Random(seed);
                // Pivot lies somewhere in the middle third of the screen.
                int cx = sw / 3 + r.nextInt(Math.max(1, sw / 3));
                int cy = sh / 3 + r.nextInt(Math.max(1, sh / 3));
                int rays = 8 + r.nextInt(4);
                for (int i = 0; i < rays; i++) {
                    // Rays are evenly spaced around the pivot, each with up to 0.6 rad of extra
                    // turn.
                    double baseAng = 2 * Math.PI * i / rays + r.nextDouble() * 0.6;
                    double x = cx, y = cy;
                    int segs = 4 + r.nextInt(4);
                    for (int s = 0; s < segs; s++) {
                        // Each segment is 18–51 px and bends up to ±0.4 rad from the previous one.
                        double len = 18 + r.nextInt(34);
                        baseAng += (r.nextDouble() - 0.5) * 0.8;
                        double nx = x + Math.cos(baseAng) * len;
                        double ny = y + Math.sin(baseAng) * len;
                        // The first two segments are thick and bright; later ones are thin and
                        // dim.
                        crackLine(g, (int) x, (int) y, (int) nx, (int) ny, s < 2 ? white : dim, s < 2 ? 2 : 1);
                        // dim side branch off the main ray
                        if (s == 1 && r.nextBoolean()) {
                            double bAng = baseAng + (r.nextBoolean() ? 1.1 : -1.1);
                            crackLine(g, (int) nx, (int) ny,
                                    (int) (nx + Math.cos(bAng) * 22), (int) (ny + Math.sin(bAng) * 22), dim, 1);
                        }
                        x = nx;
                        y = ny;
                    }
                }
                // impact dot at the pivot
                g.method_25294(cx - 2, cy - 2, cx + 3, cy + 3, white);
            }
        };
    }

    // Draws a line as a run of small filled squares, one per step along the longer axis.
    private static void crackLine(class_332 g, int x0, int y0, int x1, int y1, int argb, int thickness) {
        // Equal endpoints give 0 steps and one square; the max(1, …) below avoids dividing by
        // zero.
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        for (int i = 0; i <= steps; i++) {
            // Integer division truncates, e.g. (0,0)→(10,4) puts step 5 at y = 2.
            int x = x0 + (x1 - x0) * i / Math.max(1, steps);
            int y = y0 + (y1 - y0) * i / Math.max(1, steps);
            g.method_25294(x, y, x + thickness, y + thickness, argb);
        }
    }

    // ---- TV-static ("NO SIGNAL") ----------------------------------------------------------

    /**
     * Grey static noise + a dark horizontal band rolling down the screen + the phrase
     * "NO SIGNAL" in the centre. Reads as an analog broadcast losing its signal.
     */
    public static Overlays.Overlay tvStatic() {
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                // Unseeded and recreated each frame, so the noise changes on every frame.
                Random r = new Random();
                int density = 3; // pixel block size
                // One fill per 3×3 block: a 960×540 screen costs 320 × 180 = 57,600 fills per
                // frame.
                for (int y = 0; y < sh; y += density) {
                    for (int x = 0; x < sw; x += density) {
                        int v = 0x14 + r.nextInt(0xDC); // 0x14..0xEF grey
                        g.method_25294(x, y, x + density, y + density, 0xFF_000000 | (v << 16) | (v << 8) | v);
                    }
                }
                // Scrolling band — a translucent dark stripe rolling down three times over the duration.
                int bandY = (int) (p * 3f * sh) % sh;
                g.method_25294(0, bandY, sw, Math.min(sh, bandY + sh / 7), 0x66_000000);
                // Centre text
                class_327 font = class_310.method_1551().field_1772;
                String msg = "NO SIGNAL";
                int mw = font.method_1727(msg);
                // A backing box with 4 px of padding on each side of the text.
                g.method_25294(sw / 2 - mw / 2 - 4, sh / 2 - 8, sw / 2 + mw / 2 + 4, sh / 2 + 7, 0xCC_000000);
                g.method_51433(font, msg, sw / 2 - mw / 2, sh / 2 - 4, 0xFFFFFFFF, false);
            }
        };
    }

    // ---- Fake mouse cursor (rogue third hand) --------------------------------------------

    /**
     * A 15-row ASCII cursor sprite ({@code X} = black edge, {@code W} = white body, ' ' =
     * transparent) that wanders a Lissajous-like path across the HUD. Not the real OS cursor — just a
     * pixel-art sprite drawn at a moving screen position.
     */
    private static final String[] CURSOR_SPRITE = {
            "X          ", "XX         ", "XWX        ", "XWWX       ",
            "XWWWX      ", "XWWWWX     ", "XWWWWWX    ", "XWWWWWWX   ",
            "XWWWWWWWX  ", "XWWWWWWWWX ", "XWWWWWXXXXX", "XWWXWWX    ",
            "XWX XWWX   ", "XX  XWWX   ", "     XX    "
    };

    /**
     * The seed is fixed per overlay and re-applied every frame, so the path depends only on p.
     */
    public static Overlays.Overlay rogueCursor() {
        long seed = ThreadLocalRandom.current().nextLong();
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                Random r = new Random(seed);
                double a1 = r.nextDouble() * Math.PI * 2;
                double a2 = r.nextDouble() * Math.PI * 2;
                double phase = p * Math.PI * 2;
                // The horizontal position stays within 18%–82% of the width.
                int cx = (int) (sw * (0.5 + 0.32 * Math.sin(phase * 1.7 + a1) * Math.cos(phase * 0.6)));
                // The 0.25·p² term drifts the cursor down a quarter of the screen by the end, so
                // it can reach the bottom edge.
                int cy = (int) (sh * (0.45 + 0.30 * Math.sin(phase * 1.1 + a2) + 0.25 * p * p));
                int scale = 1; // pixel sprite
                for (int ry = 0; ry < CURSOR_SPRITE.length; ry++) {
                    String row = CURSOR_SPRITE[ry];
                    for (int rx = 0; rx < row.length(); rx++) {
                        char ch = row.charAt(rx);
                        // The sprite's top-left pixel is the tip; any character other than X or W
                        // is left transparent.
                        if (ch == 'X') g.method_25294(cx + rx * scale, cy + ry * scale,
                                cx + rx * scale + scale, cy + ry * scale + scale, 0xFF_000000);
                        else if (ch == 'W') g.method_25294(cx + rx * scale, cy + ry * scale,
                                cx + rx * scale + scale, cy + ry * scale + scale, 0xFF_FFFFFF);
                    }
                }
            }
        };
    }

    // ---- Virtual cutscene (letterbox + title card) ---------------------------------------

    /**
     * Cinematic letterbox bars that slide in over 15% of the duration, then a hold, then slide out
     * during the last 15% — and a centred "Directed by &lt;name&gt;" title card that fades in mid-hold.
     */
    public static Overlays.Overlay cutscene(String director) {
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                // 0 → bars out, then 1 → bars closed, then back to 0. Triangle with a flat middle.
                float amt;
                // With sh = 540 each bar is at most 76 px; at p = 0.075 it is 38 px.
                if (p < 0.15f) amt = p / 0.15f;
                else if (p > 0.85f) amt = (1f - p) / 0.15f;
                else amt = 1f;
                int bar = Math.round(sh * 0.14f * amt);
                // Skips zero-height fills at the very start and end.
                if (bar > 0) {
                    g.method_25294(0, 0, sw, bar, 0xFF_000000);
                    g.method_25294(0, sh - bar, sw, sh, 0xFF_000000);
                }
                // Title card: fade in over the hold's first 10% of total duration.
                if (p > 0.3f && p < 0.85f) {
                    // Opacity is 0 at p = 0.3 and full at p = 0.4; the card disappears once the
                    // bars start leaving.
                    float ta = Math.min(1f, (p - 0.3f) / 0.1f);
                    // The floor of 0x10 makes the card start faintly visible rather than at zero
                    // alpha.
                    int alpha = class_3532.method_15340(Math.round(0xFF * ta), 0x10, 0xFF);
                    class_327 font = class_310.method_1551().field_1772;
                    String text = "Directed by " + director;
                    int w = font.method_1727(text);
                    // Sits 14 px above the bottom bar, following it while it moves.
                    g.method_51433(font, text, sw / 2 - w / 2, sh - bar - 14,
                            (alpha << 24) | 0xFF_FFFF, false);
                }
            }
        };
    }

    // ---- Colour-symbol "moments" -------------------------------------------------------

    /** A flat full-screen colour flash with a strike-and-fade envelope. Generic building block. */
    public static Overlays.Overlay flash(int rgb, float peakAlpha, boolean holdThenFade) {
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                float a;
                if (holdThenFade) {
                    // Hold full while p < 0.6, then linear fade to 0 after.
                    a = p < 0.6f ? 1f : 1f - (p - 0.6f) / 0.4f;
                } else {
                    // Fast attack, linear decay across the rest.
                    a = p < 0.15f ? p / 0.15f : 1f - (p - 0.15f) / 0.85f;
                }
                // peakAlpha scales the envelope, e.g. 0.5 at its peak gives 128; the clamp absorbs
                // values outside 0–1.
                int alpha = class_3532.method_15340(Math.round(0xFF * peakAlpha * a), 0, 0xFF);
                if (alpha <= 0) return;
                g.method_25294(0, 0, g.method_51421(), g.method_51443(), (alpha << 24) | (rgb & 0x00FF_FFFF));
            }
        };
    }

    /**
     * Two-phase pale-blue lightning: a strobe at strike ({@code p < 0.06}), a brief hold,
     * then a quadratic decay.
     */
    public static Overlays.Overlay lightningFlash() {
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                float a;
                // p × 90 covers 0–5.4 here, so about five bright/dim toggles happen, each visible
                // only if a frame lands in it.
                if (p < 0.06f) a = ((p * 90f) % 1f < 0.5f) ? 1f : 0.3f;
                else if (p < 0.20f) a = 1.0f;
                else {
                    float fade = 1f - (p - 0.20f) / 0.80f;
                    // For example, p = 0.6 gives a fade of 0.5, an opacity of 0.25, and alpha 64.
                    a = fade * fade; // ease-out on the decay portion
                }
                int alpha = class_3532.method_15340(Math.round(0xFF * a), 0, 0xFF);
                if (alpha <= 0) return;
                int rgb = 0xCF_E4FF; // pale lightning blue
                g.method_25294(0, 0, g.method_51421(), g.method_51443(), (alpha << 24) | rgb);
            }
        };
    }

    // ---- Fake crash screen -------------------------------------------------------------

    /**
     * The classic "your game ran into a problem" parody: solid near-black backdrop + typewriter text
     * lines, the first in red and the rest in grey.
     */
    public static Overlays.Overlay fakeCrash(String[] lines) {
        return new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                int sw = g.method_51421();
                int sh = g.method_51443();
                g.method_25294(0, 0, sw, sh, 0xFF_0A0A0A);
                class_327 font = class_310.method_1551().field_1772;
                // Typewriter — lines reveal progressively.
                int revealed = Math.min(lines.length, 1 + Math.round(p * lines.length * 1.6f));
                int y = 12;
                for (int i = 0; i < revealed; i++) {
                    int color = i == 0 ? 0xFF_FF5555 : 0xFFAAAAAA;
                    g.method_51433(font, lines[i], 10, y, color, false);
                    // Fixed 10 px line pitch with no wrapping or clipping.
                    y += 10;
                }
            }
        };
    }
}
