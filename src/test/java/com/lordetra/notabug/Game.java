package com.lordetra.notabug;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.client.main.Main;

/**
 * El juego de prueba, arrancado una sola vez como lo arranca el juego (fabric.mod.json, mixins,
 * entrypoint, comandos); juega lineas de partida y devuelve lo que el juego imprimio.
 */
final class Game {
    static Path dir;
    static class_310 mc;
    /** Lo que se imprimio al arrancar. */
    static final String START;

    static {
        START = capture(() -> {
            dir = Files.createTempDirectory("notabug");
            mc = Main.start(dir);
            return null;
        });
    }

    private Game() {
    }

    private static String capture(Callable<?> action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try {
            action.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** Juega las lineas y devuelve lo impreso. */
    static String play(String... lines) {
        return capture(() -> {
            for (String line : lines) {
                Main.play(mc, line);
            }
            return null;
        });
    }

    /** Un fotograma: devuelve el HUD dibujado. */
    static BufferedImage frame() {
        BufferedImage[] image = {null};
        capture(() -> image[0] = mc.frame(null).image());
        return image[0];
    }

    static ChaosDirector director() {
        return NotABugClient.director();
    }

    static NotABugConfig config() {
        return director().config();
    }

    /** Nada en marcha, config por defecto, un mundo nuevo y el juego como al empezar. */
    static void reset() throws Exception {
        Files.deleteIfExists(NotABugConfig.path());
        play("/notabug reload", "leave", "join", "hold", "screen off", "focus on", "tick");
        mc.field_1690.field_1914 = false;
        mc.field_1690.method_31043(class_5498.field_26664);
    }

    /** Cuantas veces aparece el texto en la salida. */
    static int count(String output, String text) {
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
