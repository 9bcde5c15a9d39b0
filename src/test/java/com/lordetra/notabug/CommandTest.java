/*
 * Drives the /notabug chat command through Game.play, which feeds each line to the running test
 * game and returns everything it printed. The tests then check the printed replies, the config
 * file on disk and the director's state. Before each test, Game.reset deletes the config file,
 * reloads it as defaults, rejoins a fresh world and leaves nothing running. A test that reads the
 * file right after a command therefore sees only what that command wrote.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Los comandos /notabug escritos en el chat. */
class CommandTest {
    @BeforeEach
    void reset() throws Exception {
        // Deleting and reloading the config here keeps values set by one test, such as an
        // intensity or a disabled id, from leaking into the next.
        Game.reset();
    }

    /**
     * Reads the same file that reload reads, so an assertion on it checks what was written to disk
     * rather than the in-memory config.
     */
    private static String saved() throws Exception {
        return Files.readString(NotABugConfig.path());
    }

    @Test
    void statusShowsStateFamiliesRunningAndDisabled() {
        String out = Game.play("/notabug");
        // The default status shows intensity 1.0 and a 90-300 s interval; the countdown after "~"
        // is random, so only the text before it is matched.
        assertTrue(out.contains("chat: (verde) notabug: activado | intensidad 1.0 | cada 90-300 s | proximo en ~"), out);
        assertTrue(out.contains("chat: (gris) familias: sustos bromas rarezas"), out);
        // All three lines run in one capture, so the final status sees whiplash still running and
        // jumpscare disabled.
        out = Game.play("/notabug now whiplash", "/notabug disable jumpscare", "/notabug");
        assertTrue(out.contains("ahora mismo: whiplash") && out.contains("apagados: jumpscare"), out);
    }

    @Test
    void offAndOnAreSavedAndOffStopsWhatRuns() throws Exception {
        Game.play("/notabug now whiplash");
        assertTrue(Game.play("/notabug off").contains("chat: (rojo) notabug desactivado"));
        // Turning off must both persist enabled=false and empty the active list at once, not wait
        // for the running effect to end.
        assertTrue(saved().contains("\"enabled\": false") && Game.director().activeIds().isEmpty());
        assertTrue(Game.play("/notabug on").contains("chat: (verde) notabug activado"));
        assertTrue(saved().contains("\"enabled\": true"));
    }

    @Test
    void panicStopsWhatRunsAndKeepsEnabled() {
        Game.play("/notabug now dutch_angle");
        assertTrue(Game.play("/notabug panic").contains("todo parado y devuelto a la normalidad"));
        // Unlike off, panic leaves enabled true; the roll back at 0 shows the camera state that
        // whiplash changed was put back.
        assertTrue(Game.director().activeIds().isEmpty() && Game.config().enabled);
        assertEquals(0f, NotABugState.roll);
    }

    @Test
    void listMarksEachEffectWithItsFamily() {
        String out = Game.play("/notabug list");
        // Counts every chat line the list prints, so adding or removing an effect, or a line of
        // its output, changes the expected 60.
        assertEquals(60, Game.count(out, "chat: "));
        assertTrue(out.contains("+ jumpscare  (susto)") && out.contains("+ fake_chat  (broma)"), out);
        // A "+" marks an allowed effect and a "-" a disabled one, with the family name after each
        // id.
        assertTrue(Game.play("/notabug disable jumpscare", "/notabug list").contains("- jumpscare  (susto)"));
    }

    @Test
    void reloadTakesAHandEdit() throws Exception {
        // Only two keys are written by hand; the reload must pick up both without any command
        // having set them.
        Files.writeString(NotABugConfig.path(), "{\"intensity\": 0.5, \"allowWeird\": false}");
        String out = Game.play("/notabug reload");
        assertTrue(out.contains("config recargada desde " + NotABugConfig.path()), out);
        assertEquals(0.5f, Game.config().intensity);
        assertFalse(Game.config().allowWeird);
    }

    @Test
    void nowRunsANamedOrRandomEffect() throws Exception {
        Game.play("/notabug now dutch_angle");
        assertEquals("dutch_angle", Game.director().activeIds().get(0));
        assertTrue(Game.play("/notabug now nope").contains("(rojo) no existe el efecto 'nope'. Mira /notabug list"));
        // Set on the live config so the random pick, whose id the test can't know, still shows up
        // as a "[notabug] " announcement.
        Game.config().announceEffects = true;
        assertTrue(Game.play("/notabug now").contains("[notabug] "));
        // With all three families off nothing can be rolled, even though disabledEffects is empty.
        Files.writeString(NotABugConfig.path(), "{\"allowScares\": false, \"allowPranks\": false, \"allowWeird\": false}");
        assertTrue(Game.play("/notabug reload", "/notabug now")
                .contains("no hay ningun efecto disponible: revisa las familias y disabledEffects"));
        // A "tab" line asks for completions of the partial argument "fa"; the matching ids are
        // listed in this order.
        assertTrue(Game.play("tab /notabug now fa").contains("sugerencias: fake_crash fake_tnt fake_chat fake_toast fake_title"));
    }

    @Test
    void intensityIsSavedAndOutOfRangeValuesAreRefused() throws Exception {
        assertTrue(Game.play("/notabug intensity 1.5").contains("intensidad = 1.5"));
        assertTrue(saved().contains("\"intensity\": 1.5"));
        // Refused values print the parser's error and leave intensity at the 1.5 set by the first
        // line, which the last assertion checks.
        assertTrue(Game.play("/notabug intensity 5").contains("(rojo) Float must not be more than 2.0"));
        assertTrue(Game.play("/notabug intensity abc").contains("(rojo) Invalid float 'abc'"));
        assertEquals(1.5f, Game.config().intensity);
    }

    @Test
    void intervalReschedulesWithinTheNewBounds() {
        assertTrue(Game.play("/notabug interval 10 20").contains("cada 10-20 s"));
        // Changing the interval reschedules at once, so the countdown already fits the new 10-20 s
        // bounds.
        assertTrue(Game.director().secondsUntilNext() <= 20);
        // 5 s is the lowest allowed minimum; the refused line leaves minSeconds at 10 from the
        // line before.
        assertTrue(Game.play("/notabug interval 3 20").contains("(rojo) Integer must not be less than 5, found 3"));
        assertEquals(10, Game.config().minSeconds);
    }

    @Test
    void disableAndEnableKnownIdsOnly() throws Exception {
        assertTrue(Game.play("/notabug disable jumpscare").contains("jumpscare apagado"));
        // The disabled id is stored as a quoted string in the saved disabledEffects list.
        assertTrue(saved().contains("\"jumpscare\""));
        // The line ends right after jumpscare, so it is the only completion offered for enable,
        // matching the only disabled id.
        assertTrue(Game.play("tab /notabug enable ").contains("sugerencias: jumpscare\n"));
        assertTrue(Game.play("/notabug enable jumpscare").contains("jumpscare activado"));
        assertTrue(Game.config().disabledEffects.isEmpty());
        // An unknown id is refused and never added, so disabledEffects stays empty.
        assertTrue(Game.play("/notabug disable nope").contains("no existe el efecto 'nope'"));
        assertTrue(Game.config().disabledEffects.isEmpty());
    }

    @Test
    void malformedLinesAreRefusedBeforeAnyHandler() {
        // These lines are rejected while parsing, before any handler runs, so even "off now"
        // leaves enabled true.
        assertTrue(Game.play("/notabug frobnicate").contains("chat: (rojo) Unknown or incomplete command"));
        assertTrue(Game.play("/notabug intensity").contains("chat: (rojo) Incomplete command"));
        assertTrue(Game.play("/notabug off now").contains("chat: (rojo) Unexpected trailing argument"));
        assertTrue(Game.config().enabled);
    }
}
