package com.lordetra.notabug.hud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * A small full-screen overlay engine. An {@link Overlay} is drawn every frame over the whole screen
 * for a fixed number of ticks, getting a normalised {@code progress} (0 at spawn → 1 at expiry) so
 * it can grow and fade. Finished and {@link #clear() cleared} overlays simply vanish.
 *
 * <p>Built-in {@link NotABugOverlays overlays} cover the common cases; write your own
 * {@code Overlay} for anything else — all drawing is plain {@link class_332} HUD calls.
 */
public final class Overlays {

    /**
     * Not synchronized, so add, tick, clear and render must all run on one thread. Later entries
     * draw on top.
     */
    private static final List<Overlay> ACTIVE = new ArrayList<>();

    private Overlays() {
    }

    /** A single timed full-screen overlay. One {@code draw} per frame it is alive. */
    public abstract static class Overlay {
        /**
         * Set by add; re-adding an instance resets its timer and lists it twice.
         */
        int total;
        int left;

        /**
         * Draw this frame.
         *
         * @param g        the HUD draw context.
         * @param progress 0 at spawn → 1 at expiry (linear).
         */
        public abstract void draw(class_332 g, float progress);
    }

    /** Show {@code overlay} for {@code ticks} gameticks (20 ticks = 1 s; values &lt; 1 clamp to 1). */
    public static void add(Overlay overlay, int ticks) {
        // A total of 1 makes the overlay vanish on the next tick.
        overlay.total = Math.max(1, ticks);
        overlay.left = overlay.total;
        ACTIVE.add(overlay);
    }

    /** Advance every active overlay by one tick (drops the expired). */
    public static void tick() {
        Iterator<Overlay> it = ACTIVE.iterator();
        while (it.hasNext()) {
            Overlay o = it.next();
            // Removing through the iterator avoids a ConcurrentModificationException.
            if (--o.left <= 0) it.remove();
        }
    }

    /** Remove every active overlay immediately. */
    public static void clear() {
        ACTIVE.clear();
    }

    /** Whether anything is currently on screen. */
    public static boolean isEmpty() {
        return ACTIVE.isEmpty();
    }

    /** Draw all active overlays. */
    public static void render(class_332 g, class_9779 counter) {
        if (ACTIVE.isEmpty()) return;
        // Iterates a snapshot so a draw that calls add or clear cannot break the loop.
        for (Overlay o : List.copyOf(ACTIVE)) {
            // Whole ticks elapsed plus the counter's current fraction, e.g. total 40, left 30,
            // fraction 0.5: elapsed is 10.5 and p is 0.2625.
            float elapsed = (o.total - o.left) + counter.method_60637(false);
            // Linear 0→1; the overlays themselves ease (zoom envelopes, fade curves) inside draw.
            float p = Math.min(1f, elapsed / o.total);
            o.draw(g, p);
        }
    }
}
