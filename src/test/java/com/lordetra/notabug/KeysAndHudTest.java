/*
 * Presses the mod's key bindings through played "key" lines and checks the overlay list, both by
 * reading frames and by driving Overlays directly with a probe overlay. Each key line is followed
 * by a tick, the point at which these tests expect the key to have acted. Every test starts from
 * Game.reset.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordetra.notabug.hud.Overlays;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Las teclas y el HUD. */
class KeysAndHudTest {
    /**
     * The ARGB value of an untouched pixel in the HUD image.
     */
    private static final int SKY = 0xFF_78A7FF;

    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    @Test
    void panicKeyStopsAndPutsEverythingBack() {
        // Six effects that touch a post effect, sound volume, a HUD option, the window title, an
        // overlay and the movement keys, so one panic must undo all of them.
        Game.play("/notabug now invert_colors", "/notabug now deafness", "/notabug now hide_hud",
                "/notabug now window_title", "/notabug now jumpscare", "/notabug now reversed_controls");
        // Set by hand with no effect owning them, to show that panic resets these state fields by
        // itself.
        NotABugState.fovMultiplier = 1.9f;
        NotABugState.driftYaw = 3f;
        String out = Game.play("key key.notabug.panic", "tick");
        assertTrue(out.contains("barra de accion: (verde) notabug: todo parado"), out);
        assertTrue(out.contains("volumen field_15250 = 1.0") && out.contains("titulo de ventana: Minecraft 1.21.11"), out);
        assertTrue(Game.director().activeIds().isEmpty() && Overlays.isEmpty());
        assertFalse(NotABugState.swapForwardBack);
        assertEquals(1f, NotABugState.fovMultiplier);
        assertEquals(0f, NotABugState.driftYaw);
        assertTrue(Game.play("frame").contains("postprocesado: null | perspectiva field_26664 | hud oculto false"));
    }

    @Test
    void triggerKeyFiresAnEffectNow() {
        Game.config().announceEffects = true;
        assertTrue(Game.play("key key.notabug.trigger", "tick").contains("[notabug] "));
    }

    @Test
    void toggleKeyFlipsEnabledSavesItAndStopsEverything() throws Exception {
        Game.play("/notabug now dutch_angle");
        // The toggle key prints to the action bar, saves enabled=false and stops dutch_angle at
        // once.
        assertTrue(Game.play("key key.notabug.toggle", "tick").contains("barra de accion: (rojo) notabug: desactivado"));
        assertTrue(Files.readString(NotABugConfig.path()).contains("\"enabled\": false"));
        assertTrue(Game.director().activeIds().isEmpty());
        assertTrue(Game.play("key key.notabug.toggle", "tick").contains("notabug: activado"));
        assertTrue(Game.config().enabled);
    }

    @Test
    void overlaysAreDrawnEveryFrameThroughTheHudElement() {
        Game.play("/notabug now blackout", "tick");
        for (int i = 0; i < 2; i++) {
            // The colour bits under the alpha mask stay below 0x10 in each channel; drawing two
            // frames shows blackout is drawn on every frame, not once.
            assertTrue((Game.frame().getRGB(240, 135) & 0xFF_FFFF) < 0x10_1010);
        }
        Game.play("/notabug panic");
        assertEquals(SKY, Game.frame().getRGB(240, 135));
    }

    @Test
    void overlaysExpireClearAndGetTheirProgress() {
        List<Float> progress = new ArrayList<>();
        Overlays.Overlay overlay = new Overlays.Overlay() {
            @Override
            public void draw(class_332 g, float p) {
                progress.add(p);
            }
        };
        // An overlay with 0 ticks is removed on the first tick, before it is ever drawn.
        Overlays.add(overlay, 0);
        Overlays.tick();
        assertTrue(Overlays.isEmpty());
        Overlays.add(overlay, 40);
        for (int i = 0; i < 10; i++) {
            Overlays.tick();
        }
        // The lambda supplies 0.5 as the fraction of a tick for this render.
        Overlays.render(new class_332(8, 8), ignoreFreeze -> 0.5f);
        // 10 ticks plus half a tick out of 40 gives a progress of 10.5 / 40 = 0.2625, and one
        // render draws the overlay once.
        assertEquals(List.of(10.5f / 40), progress);
        Overlays.clear();
        assertTrue(Overlays.isEmpty());
    }
}
