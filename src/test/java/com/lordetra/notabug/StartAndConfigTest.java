/*
 * Checks what Game's single start leaves in place and how NotABugConfig loads, writes defaults,
 * sanitizes values and answers allows for ids and families. Each test begins from Game.reset, so
 * the config file exists with defaults unless a test removes or rewrites it.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordetra.notabug.effect.Effects;
import com.lordetra.notabug.effect.Flavor;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** El arranque y la config. */
class StartAndConfigTest {
    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    @Test
    void startLoadsTheModAsTheGameDoes() {
        // START holds everything printed while Game's static block started the game.
        assertTrue(Game.START.contains("NotABug listo. Tecla de panico: SUPR."), Game.START);
        assertNotNull(Game.director());
        assertNotNull(KeyBindingHelper.find("key.notabug.panic"));
        // The mod registers exactly one HUD element, through which the overlays are drawn.
        assertEquals(1, HudElementRegistry.elements().size());
        assertTrue(Game.play("/notabug").contains("notabug: activado"));
    }

    @Test
    void firstStartWritesTheDefaults() throws Exception {
        Files.delete(NotABugConfig.path());
        // Loading with no file writes the defaults: enabled, 90-300 s and intensity 1.0.
        NotABugConfig.load();
        String json = Files.readString(NotABugConfig.path());
        assertTrue(json.contains("\"enabled\": true") && json.contains("\"minSeconds\": 90")
                && json.contains("\"maxSeconds\": 300") && json.contains("\"intensity\": 1.0"), json);
        // The default chat messages are written into the file along with the other defaults.
        assertTrue(json.contains("deja de cavar"), json);
    }

    @Test
    void handEditedFileIsSanitizedOnLoad() throws Exception {
        // On reload, minSeconds 1 is raised to 5 and maxSeconds 0 up to that minimum, intensity 9
        // drops to 2.0, comboChance -1 rises to 0, and null lists become empty.
        Files.writeString(NotABugConfig.path(),
                "{\"minSeconds\": 1, \"maxSeconds\": 0, \"intensity\": 9, \"comboChance\": -1,"
                        + " \"disabledEffects\": null, \"chatMessages\": null}");
        String status = Game.play("/notabug reload", "/notabug");
        assertTrue(status.contains("intensidad 2.0 | cada 5-5 s"), status);
        NotABugConfig config = Game.config();
        assertEquals(0f, config.comboChance);
        assertTrue(config.disabledEffects.isEmpty() && config.chatMessages.isEmpty());
    }

    @Test
    void brokenOrEmptyFileGivesDefaultsAndIsNotOverwritten() throws Exception {
        Files.writeString(NotABugConfig.path(), "{broken");
        // A file that can't be parsed gives the defaults and is left exactly as written; an empty
        // file behaves the same.
        NotABugConfig broken = NotABugConfig.load();
        assertEquals(90, broken.minSeconds);
        assertEquals("{broken", Files.readString(NotABugConfig.path()));
        Files.writeString(NotABugConfig.path(), "");
        assertEquals(300, NotABugConfig.load().maxSeconds);
    }

    @Test
    void sanitizeRaisesTheMaximumAndClampsTheRest() {
        NotABugConfig config = new NotABugConfig();
        config.minSeconds = 120;
        config.maxSeconds = 60;
        config.intensity = 0.1f;
        config.comboChance = 1.5f;
        // maxSeconds 60 is raised to the 120 minimum, intensity 0.1 to 0.25, and comboChance 1.5
        // is cut to 1.
        config.sanitize();
        assertEquals(120, config.maxSeconds);
        assertEquals(0.25f, config.intensity);
        assertEquals(1f, config.comboChance);
    }

    @Test
    void allowsLetsTheIdVetoWinOverAnEnabledFamily() {
        NotABugConfig config = new NotABugConfig();
        config.disabledEffects = List.of("jumpscare");
        // A disabled id is refused even while its family is on; turning the scares family off also
        // blocks blackout, while fake_chat, a prank, stays allowed.
        assertFalse(config.allows(Effects.byId("jumpscare")));
        assertTrue(config.allows(Effects.byId("blackout")));
        config.allowScares = false;
        assertFalse(config.allows(Effects.byId("blackout")));
        assertFalse(config.allows(Flavor.SCARE));
        assertTrue(config.allows(Effects.byId("fake_chat")));
    }
}
