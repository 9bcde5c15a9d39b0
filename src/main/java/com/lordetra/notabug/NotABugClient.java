/*
 * Wires up the client: it builds one ChaosDirector from the loaded config and registers three
 * keys, a HUD overlay, the chat command, an end-of-tick hook and a disconnect hook. Each end of
 * tick first handles queued presses of the panic, trigger and toggle keys, then steps the
 * director. That order lets a stop or toggle take effect before that tick's own step.
 */
package com.lordetra.notabug;

import com.lordetra.notabug.command.NotABugCommand;
import com.lordetra.notabug.hud.Overlays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Punto de entrada del cliente. Lo unico que hace es atar piezas: el motor
 * ({@link ChaosDirector}), las teclas, el overlay y el comando del chat.
 */
public class NotABugClient implements ClientModInitializer {

    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(NotABug.MOD_ID, "main"));

    private static final class_304 PANIC_KEY = new class_304(
            "key.notabug.panic", class_3675.class_307.field_1668, GLFW.GLFW_KEY_DELETE, CATEGORY);

    private static final class_304 TRIGGER_KEY = new class_304(
            "key.notabug.trigger", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), CATEGORY);

    private static final class_304 TOGGLE_KEY = new class_304(
            "key.notabug.toggle", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), CATEGORY);

    /**
     * Set only in onInitializeClient, so director() returns null until then.
     */
    private static ChaosDirector director;

    public static ChaosDirector director() {
        return director;
    }

    @Override
    public void onInitializeClient() {
        class_310 mc = class_310.method_1551();
        director = new ChaosDirector(mc, NotABugConfig.load());

        KeyBindingHelper.registerKeyBinding(PANIC_KEY);
        KeyBindingHelper.registerKeyBinding(TRIGGER_KEY);
        KeyBindingHelper.registerKeyBinding(TOGGLE_KEY);

        HudElementRegistry.addLast(
                class_2960.method_60655(NotABug.MOD_ID, "overlay"),
                Overlays::render);

        ClientTickEvents.END_CLIENT_TICK.register(this::onEndTick);

        // Al desconectar, nada de lo nuestro se queda atascado.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> director.stopAll());

        NotABugCommand.register();
        NotABug.LOGGER.info("NotABug listo. Tecla de panico: SUPR.");
    }

    private void onEndTick(class_310 mc) {
        // Panico: lo para todo.
        while (PANIC_KEY.method_1436()) {
            // Each while loop runs its body once for every press the binding reports this tick.
            // Stopping here clears effects, overlays and shared state.
            director.stopAll();
            if (mc.field_1724 != null) {
                mc.field_1705.method_1758(
                        class_2561.method_43470("notabug: todo parado").method_27692(class_124.field_1060), false);
            }
        }

        // Lanzar una broma ya mismo.
        while (TRIGGER_KEY.method_1436()) {
            // Calls fireOne directly and skips the countdown, the enabled switch and
            // canTriggerNow, so an effect fires even while disabled or in a menu. A false result,
            // when no effect is rolled, is ignored.
            director.fireOne();
        }

        // Interruptor general.
        while (TOGGLE_KEY.method_1436()) {
            // This is the director's own config object, so flipping enabled changes the very next
            // tick without setConfig. save also sanitizes the config and writes it to disk.
            NotABugConfig config = director.config();
            config.enabled = !config.enabled;
            config.save();
            if (!config.enabled) {
                director.stopAll();
            }
            // The message is shown only when a player exists, the same field ChaosDirector.tick
            // checks.
            if (mc.field_1724 != null) {
                mc.field_1705.method_1758(
                        class_2561.method_43470(config.enabled ? "notabug: activado" : "notabug: desactivado")
                                .method_27692(config.enabled ? class_124.field_1060 : class_124.field_1061),
                        false);
            }
        }

        // Runs on every tick, in or out of a world. Without one, it only stops leftover effects.
        director.tick();
    }
}
