/*
 * Triggers each effect family with /notabug now and reads the result off what the test game prints
 * or draws. Movement keys are read from the player line, mouse and aim from the player's yaw and
 * pitch, and camera and field of view from the lines a frame prints. Options and post effects are
 * read from the same frame line, overlays from the pixels of the drawn HUD image, and sounds,
 * entities, particles and chat from the lines printed as they happen. Most checks play /notabug
 * panic before the next effect so that an earlier effect does not blend into the reading.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cada familia de efectos, por la parte del juego que cambia. */
class EffectsTest {
    /**
     * The ARGB value of an untouched pixel in the HUD image; any pixel that differs was drawn by
     * an overlay.
     */
    private static final int SKY = 0xFF_78A7FF;

    @BeforeEach
    void reset() throws Exception {
        Game.reset();
    }

    /** El ultimo numero que sigue a la etiqueta en la salida. */
    private static float value(String out, String label) {
        // The label is followed by an optionally negative number of digits and dots; the last
        // match is kept because several frames' output is often joined.
        Matcher m = Pattern.compile(label + " (-?[0-9.]+)").matcher(out);
        // Stays NaN when the label never appears, so equality checks fail and comparisons are
        // false.
        float last = Float.NaN;
        while (m.find()) {
            last = Float.parseFloat(m.group(1));
        }
        return last;
    }

    private static String input(String... lines) {
        String out = Game.play(lines);
        // Cuts the first player line between "jugador: " (9 characters) and " | yaw", leaving the
        // held keys and the movement pair.
        return out.substring(out.indexOf("jugador: ") + 9, out.indexOf(" | yaw"));
    }

    private static float yaw() {
        // The yaw only adds up within a test, so several checks compare it against a value read
        // before.
        return Game.mc.field_1724.method_36454();
    }

    @Test
    void keysFamilyChangesTheMovementInput() {
        // The baseline: forward and jump held give a movement of 0.00 sideways and 1.00 forward;
        // reversed_controls turns this into back and -1.00.
        assertEquals("forward jump | movimiento 0.00 1.00", input("hold forward jump", "tick", "frame"));
        assertEquals("back jump | movimiento 0.00 -1.00", input("/notabug now reversed_controls", "tick", "frame"));
        assertEquals("forward jump | movimiento 0.00 1.00", input("/notabug panic", "tick", "frame"));
        // With left held, mirrored_strafe reports right and a sideways value of -1.00.
        assertEquals("right | movimiento -1.00 0.00", input("hold left", "/notabug now mirrored_strafe", "tick", "frame"));
        assertEquals("sneak | movimiento 0.00 0.00", input("/notabug panic", "hold jump", "/notabug now swapped_jump_sneak", "tick", "frame"));
        // A bare "hold" releases every key, yet sticky_forward still reports forward and 1.00.
        assertEquals("forward | movimiento 0.00 1.00", input("/notabug panic", "hold", "/notabug now sticky_forward", "tick", "frame"));
        assertEquals("sneak | movimiento 0.00 0.00", input("/notabug panic", "/notabug now forced_sneak", "tick", "frame"));
        // hiccups shows nothing held after 30 ticks, but jump appears on the very next tick.
        assertEquals("- | movimiento 0.00 0.00", input("/notabug panic", "/notabug now hiccups", "tick 30", "frame"));
        assertEquals("jump", input("tick", "frame").split(" ")[0]);
    }

    @Test
    void mouseFamilyScalesTurning() {
        Game.play("mouse 100 0");
        // 100 mouse counts turn 15 degrees with no effect, 0.15 per count.
        assertEquals(15f, yaw(), 0.01f);
        Game.play("/notabug now hyper_mouse", "mouse 100 0");
        // hyper_mouse turns 60 degrees for the same 100 counts (15 to 75), four times as much.
        assertEquals(75f, yaw(), 0.01f);
        Game.play("/notabug panic", "/notabug now molasses_mouse", "mouse 100 0");
        // molasses_mouse adds only 2.25 degrees (75 to 77.25), 0.15 times the normal turn.
        assertEquals(77.25f, yaw(), 0.01f);
        Game.play("/notabug panic", "/notabug now inverted_mouse", "mouse 100 100");
        class_746 player = Game.mc.field_1724;
        // Either axis coming out reversed from the 77.25 yaw and the level pitch counts as
        // inverted.
        assertTrue(player.method_36454() < 77.25f || player.method_36455() < 0f);
    }

    @Test
    void aimFamilyTurnsThePlayer() {
        Game.play("/notabug now drifting_aim", "tick 20");
        // drifting_aim turns the player by more than half a degree within 20 ticks with no mouse
        // input.
        assertTrue(Math.abs(yaw()) > 0.5f, "yaw " + yaw());
        Game.play("/notabug panic");
        float before = yaw();
        Game.play("/notabug now spin_around");
        float turn = Math.abs(yaw() - before);
        // spin_around turns 150-210 degrees right away, before any tick is played.
        assertTrue(turn >= 150f && turn <= 210f, "giro " + turn);
    }

    @Test
    void cameraFamilyRollsAndShakesTheCamera() {
        String neutral = "camara: yaw 0.0 pitch 0.0 roll 0.0";
        // Each camera effect gets four frames 5 ticks apart; fewer than four neutral lines means
        // it moved the camera at least once.
        for (String id : List.of("camera_shake", "earthquake", "dutch_angle", "barrel_roll", "pendulum",
                "nervous_camera", "upside_down", "whiplash", "slow_spin")) {
            String out = Game.play("/notabug panic", "/notabug now " + id);
            for (int i = 0; i < 4; i++) {
                out += Game.play("tick 5", "frame");
            }
            assertTrue(Game.count(out, neutral) < 4, id + ":\n" + out);
        }
        // After 30 ticks, upside_down holds the roll within 1 degree of ±180; dutch_angle reaches
        // at least 8 degrees within 20 ticks.
        assertEquals(180f, Math.abs(value(Game.play("/notabug panic", "/notabug now upside_down", "tick 30", "frame"), "roll")), 1f);
        assertTrue(Math.abs(value(Game.play("/notabug panic", "/notabug now dutch_angle", "tick 20", "frame"), "roll")) >= 8f);
        assertTrue(Game.play("/notabug panic", "tick", "frame").contains(neutral));
    }

    @Test
    void fieldOfViewFamilyEasesTheFov() {
        // The first frame records the normal 70 before the effect starts.
        Game.play("frame", "/notabug now tunnel_vision");
        float previous = 70f;
        for (int i = 0; i < 5; i++) {
            float fov = value(Game.play("tick 2", "frame"), "fov");
            // Each reading 2 ticks apart is lower than the one before but stays above 27.9, so the
            // change is eased, not a jump.
            assertTrue(fov < previous && fov > 27.9f, "fov " + fov);
            previous = fov;
        }
        // fish_eye reaches 133 within 10 ticks, and after panic 10 ticks bring the value back to
        // exactly 70.
        assertEquals(133f, value(Game.play("/notabug panic", "/notabug now fish_eye", "tick 10", "frame"), "fov"), 0.1f);
        assertEquals(70f, value(Game.play("/notabug panic", "tick 10", "frame"), "fov"));
        Game.play("/notabug now dolly_zoom", "tick 6");
        // Six ticks into dolly_zoom, the field of view has already widened past 70.5.
        assertTrue(value(Game.play("frame"), "fov") > 70.5f);
    }

    @Test
    void optionsFamilySetsAndPutsBack() {
        // Set to true before the effects start, so the check after panic shows it restored to this
        // earlier value rather than turned off.
        Game.mc.field_1690.field_1914 = true;
        Game.play("/notabug now cinematic_camera", "/notabug now third_person_flip", "/notabug now hide_hud");
        String on = Game.play("frame");
        // Game.reset sets the perspective to field_26664; the frame must show it changed while the
        // flip runs.
        assertTrue(on.contains("hud oculto true | camara suave true") && !on.contains("perspectiva field_26664"), on);
        assertTrue(Game.play("/notabug panic", "frame").contains("perspectiva field_26664 | hud oculto false | camara suave true"));
    }

    @Test
    void visionShadersSetAndClearThePostEffect() {
        // Pairs each effect id with the post-effect name it should set; 200 ticks later the frame
        // must show none.
        for (String[] pair : new String[][] {{"invert_colors", "invert"}, {"creeper_vision", "creeper"},
                {"spider_vision", "spider"}, {"blur_vision", "blur"}}) {
            String out = Game.play("/notabug now " + pair[0], "frame");
            assertTrue(out.contains("efecto de postprocesado: minecraft:" + pair[1])
                    && out.contains("postprocesado: minecraft:" + pair[1] + " |"), out);
            assertTrue(Game.play("tick 200", "frame").contains("postprocesado: null |"));
        }
    }

    @Test
    void screenOverlaysDrawAndGoAway() {
        // Pairs each effect id with how many ticks to wait before its overlay is on screen.
        for (String[] shown : new String[][] {{"jumpscare", "2"}, {"screen_crack", "2"}, {"phantom_hit", "2"},
                {"blackout", "1"}, {"fake_crash", "2"}, {"tv_static", "2"}, {"rogue_cursor", "40"},
                {"cutscene", "60"}, {"lightning_strike", "5"}}) {
            Game.play("/notabug now " + shown[0], "tick " + shown[1]);
            BufferedImage image = Game.frame();
            int changed = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    changed += image.getRGB(x, y) == SKY ? 0 : 1;
                }
            }
            // More than 40 changed pixels counts as drawn; after panic the centre pixel (240, 135)
            // must be back to SKY.
            assertTrue(changed > 40, shown[0] + " " + changed);
            Game.play("/notabug panic");
            assertEquals(SKY, Game.frame().getRGB(240, 135));
        }
        Game.play("/notabug now cutscene", "tick 60");
        BufferedImage cutscene = Game.frame();
        // At 60 ticks, cutscene paints black at the top (5, 5) and bottom (5, 265); 71 more ticks
        // clear them.
        assertEquals(0xFF_000000, cutscene.getRGB(5, 5));
        assertEquals(0xFF_000000, cutscene.getRGB(5, 265));
        Game.play("tick 71");
        assertEquals(SKY, Game.frame().getRGB(5, 5));
    }

    @Test
    void soundFamilyPlaysAndStopsSounds() {
        assertEquals(1, Game.count(Game.play("/notabug now creepy_sound"), "sonido en "));
        assertEquals(1, Game.count(Game.play("/notabug now funny_sound"), "sonido: "));
        // ghost_footsteps plays positioned sounds repeatedly, at least two within 160 ticks.
        assertTrue(Game.count(Game.play("/notabug now ghost_footsteps", "tick 160"), "sonido en ") >= 2);
        String creeper = Game.play("/notabug now creeper_behind_you", "tick 31");
        // After 31 ticks only the first creeper sound has played; the second comes on the very
        // next tick.
        assertTrue(creeper.contains("field_15057") && !creeper.contains("field_15102"));
        assertTrue(Game.play("tick").contains("field_15102"));
        assertTrue(Game.count(Game.play("/notabug now heartbeat", "tick 140"), "sonido: field_38068") >= 3);
        // deafness sets this volume to 0 and puts it back to 1 within the next 101 ticks.
        assertTrue(Game.play("/notabug now deafness").contains("volumen field_15250 = 0.0"));
        assertTrue(Game.play("tick 101").contains("volumen field_15250 = 1.0"));
        for (String jukebox : List.of("haunted_jukebox", "party_jukebox")) {
            String out = Game.play("/notabug now " + jukebox, "tick 1000");
            // The played disc is cut from the first sound line, between "sonido: " and " volumen",
            // and that same sound must be stopped within 1000 ticks.
            String disc = out.substring(out.indexOf("sonido: ") + 8, out.indexOf(" volumen"));
            assertTrue(out.contains("sonido parado: " + disc), out);
        }
    }

    @Test
    void worldGhostsAppearAndAreRemoved() {
        String bolt = Game.play("/notabug now lightning_strike", "tick 56");
        // The lightning entity is both added and removed within 56 ticks.
        assertTrue(bolt.contains("entidad anadida: field_6112") && bolt.contains("entidad quitada: field_6112"), bolt);
        for (String id : List.of("ghost_mob", "watcher")) {
            String out = Game.play("/notabug now " + id, "tick 320");
            // ghost_mob and watcher each add exactly one entity and remove it within 320 ticks.
            assertEquals(1, Game.count(out, "entidad anadida: "), out);
            assertEquals(1, Game.count(out, "entidad quitada: "), out);
        }
        // With the player at its reset position and yaw, the ghost appears at x 0.50, y 64.00 and
        // a negative z.
        assertTrue(Game.play("/notabug now ghost_mob").contains("en (0.50, 64.00, -"));
        String tnt = Game.play("/notabug now fake_tnt", "tick 58");
        // At 58 ticks the fake TNT is placed but nothing has burst yet; the next tick prints 8
        // particles.
        assertTrue(tnt.contains("entidad anadida: field_6063") && !tnt.contains("particula"));
        assertEquals(8, Game.count(Game.play("tick"), "particula: field_11204"));
        String chickens = Game.play("/notabug now chicken_rain", "tick 281");
        int added = Game.count(chickens, "entidad anadida: field_6132");
        // chicken_rain drops 12 to 18 chickens over 281 ticks and removes each one it added.
        assertTrue(added >= 12 && added <= 18 && added == Game.count(chickens, "entidad quitada: field_6132"));
        String boom = Game.play("/notabug now distant_explosion");
        assertTrue(boom.contains("particula: field_11221") && boom.contains("field_15152"), boom);
        assertTrue(Game.play("/notabug now phantom_break").contains("evento del mundo 2001 en (0, 63, -"));
        // Within 111 ticks ghost_miner prints every phase from 0 to 9 and then the removal.
        String miner = Game.play("/notabug now ghost_miner", "tick 111");
        assertTrue(miner.contains("fase 0") && miner.contains("fase 9") && miner.contains(": quitada"), miner);
        String intruder = Game.play("/notabug now intruder", "tick 600");
        // intruder prints a join message, mines through phase 9 and prints a leave message within
        // 600 ticks.
        assertTrue(intruder.contains("multiplayer.player.joined") && intruder.contains("fase 9")
                && intruder.contains("multiplayer.player.left"), intruder);
        // Detras del jugador que mira a 90 grados, el cuerpo del mob mira a su espalda.
        List<class_1297> spawned = new ArrayList<>();
        // Replaces the world with one whose entity-adding call only collects the entity, so its
        // fields can be read after spawning.
        Game.mc.field_1687 = new class_638() {
            @Override
            public void method_53875(class_1297 entity) {
                spawned.add(entity);
            }
        };
        // 600 mouse counts at 0.15 degrees each turn the player to 90 before the ghost spawns.
        Game.play("mouse 600 0", "/notabug now ghost_mob");
        assertEquals(90f, ((class_1309) spawned.get(0)).field_6283, 0.01f);
    }

    @Test
    void messagesFamilyWritesChatToastsTitlesAndTheWindowTitle() {
        Game.config().chatMessages = List.of("hola {player}");
        // The {player} placeholder is replaced by the player's name, Jugador.
        assertTrue(Game.play("/notabug now fake_chat").contains("chat: hola Jugador"));
        // toast_storm shows 5 toasts within 55 ticks, while fake_toast shows exactly one.
        assertEquals(5, Game.count(Game.play("/notabug now toast_storm", "tick 55"), "aviso: "));
        assertEquals(1, Game.count(Game.play("/notabug now fake_toast"), "aviso: "));
        String title = Game.play("/notabug now fake_title");
        assertTrue(title.contains("titulo: ") && title.contains("subtitulo: "), title);
        String window = Game.play("/notabug now window_title");
        assertTrue(window.contains("titulo de ventana: ") && !window.contains("ventana: Minecraft 1.21.11\n"));
        // After 1700 ticks the window title is back to the game's own, and window_title is no
        // longer listed as running.
        assertTrue(Game.play("tick 1700").contains("titulo de ventana: Minecraft 1.21.11"));
        assertFalse(Game.director().activeIds().contains("window_title"));
    }
}
