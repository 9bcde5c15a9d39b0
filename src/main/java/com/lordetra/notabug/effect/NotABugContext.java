/*
 * Bundles the client, a random source and the config, and gives effects shared helpers:
 * intensity-scaled durations, random picks and signs, UI and positional sounds, chat and
 * action-bar messages, and post-effect control. Every effect lifecycle method shown receives it,
 * so effects reach the client only through these methods or mc().
 */
package com.lordetra.notabug.effect;

import com.lordetra.notabug.NotABugConfig;
import com.lordetra.notabug.mixin.GameRendererInvoker;

import net.minecraft.class_1109;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_746;

/** Todo lo que necesita un efecto: cliente, RNG, config y utilidades. */
public final class NotABugContext {
    private final class_310 mc;
    private final class_5819 random;
    private final NotABugConfig config;

    public NotABugContext(class_310 mc, class_5819 random, NotABugConfig config) {
        this.mc = mc;
        this.random = random;
        this.config = config;
    }

    public class_310 mc() { return mc; }

    public class_5819 random() { return random; }

    public NotABugConfig config() { return config; }

    /**
     * Effects null-check this result before using it.
     */
    public class_746 player() { return mc.field_1724; }

    /** Intensidad configurable. */
    public float intensity() { return config.intensity; }

    /** Escala una duración base según la intensidad (limitada a 0.25-2.0, mínimo 5 ticks). */
    public int scaled(int baseTicks) {
        // Example: base 160 at intensity 1.0 stays 160; at intensity 3.0 the factor is clamped to
        // 2.0, giving 320; base 10 at intensity 0.1 clamps to 0.25, rounds 2.5 up to 3, and the
        // floor lifts the result to 5.
        return Math.max(5, Math.round(baseTicks * class_3532.method_15363(intensity(), 0.25f, 2.0f)));
    }

    /** Rango de duración en segundos convertido a ticks, ya escalado por la intensidad. */
    public int rangeTicks(int minSeconds, int maxSeconds) {
        int min = minSeconds * 20;
        int max = maxSeconds * 20;
        // Seconds times 20 gives ticks; the random bound is max - min + 1, kept at least 1 so an
        // equal or reversed range still gives a positive bound, and the sum then goes through
        // scaled.
        return scaled(min + random.method_43048(Math.max(1, max - min + 1)));
    }

    public float randomSign() {
        return random.method_43056() ? 1f : -1f;
    }

    public <T> T pick(T[] options) {
        return options[random.method_43048(options.length)];
    }

    /** Sonido de interfaz (no espacial). */
    public void playUi(class_3414 sound, float volume, float pitch) {
        mc.method_1483().method_4873(class_1109.method_4757(sound, pitch, volume));
    }

    /**
     * Unwraps the class_6880 holder with comp_349 and delegates; the playAround overload does the
     * same.
     */
    public void playUi(class_6880<class_3414> sound, float volume, float pitch) {
        playUi(sound.comp_349(), volume, pitch);
    }

    /** Sonido espacial detrás del jugador para que se sienta "detrás de ti". */
    public void playAround(class_3414 sound, float volume, float pitch, double distance) {
        class_746 player = mc.field_1724;
        // Does nothing at all when there is no player or mc.field_1687 is null.
        if (player == null || mc.field_1687 == null) return;
        // Adding Math.PI turns the angle half a circle from the player's method_36454 value, and
        // (draw - 0.5) × 1.2 spreads it so that repeated sounds do not come from one fixed point.
        double angle = (player.method_36454() * 0.017453292f) + Math.PI + (random.method_43058() - 0.5) * 1.2;
        // The horizontal offset is -sin and cos of that angle times distance, and the vertical
        // offset is draw × 2 - 0.5, all added to the position from method_73189.
        class_243 pos = player.method_73189().method_1031(
            -Math.sin(angle) * distance,
            (random.method_43058() * 2 - 0.5),
            Math.cos(angle) * distance);
        mc.field_1687.method_8486(pos.field_1352, pos.field_1351, pos.field_1350,
            sound, class_3419.field_15251, volume, pitch, false);
    }

    public void playAround(class_6880<class_3414> sound, float volume, float pitch, double distance) {
        playAround(sound.comp_349(), volume, pitch, distance);
    }

    public void playAt(class_3414 sound, double x, double y, double z, float volume, float pitch) {
        // Same null guard as playAround, but no player is needed because the caller supplies the
        // coordinates.
        if (mc.field_1687 != null) {
            mc.field_1687.method_8486(x, y, z, sound, class_3419.field_15251, volume, pitch, false);
        }
    }

    public void chat(class_2561 message) {
        mc.field_1705.method_1743().method_1812(message);
    }

    public void actionBar(class_2561 message) {
        mc.field_1705.method_1758(message, false);
    }

    /**
     * Casts the renderer to the GameRendererInvoker mixin interface to reach its post-effect
     * setter; clearPostEffect instead calls method_62905 directly.
     */
    public void setPostEffect(class_2960 id) {
        ((GameRendererInvoker) mc.field_1773).notabug$setPostEffect(id);
    }

    public void clearPostEffect() {
        mc.field_1773.method_62905();
    }
}
