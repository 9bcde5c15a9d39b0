// Stand-in for the game's start (Minecraft 1.21.11, not served here): loads the mod as Fabric does,
// then plays the game from standard input, one line at a time (see README).
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

/** El juego: {@code --gameDir <carpeta>}, y las lineas de la partida por la entrada estandar. */
public final class Main {
    private Main() {
    }

    /**
     * Unlike the game's own main, which opens a window and runs its render loop, this one echoes
     * each standard-input line and hands it to play until input ends.
     */
    public static void main(String[] args) throws Exception {
        // Only a --gameDir given as the first argument is read and every other argument is
        // ignored, whereas the game's own main parses its full option set.
        class_310 client = start(Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            play(client, line);
        }
    }

    /** Crea el cliente, arranca la mod y registra los comandos del cliente. */
    public static class_310 start(Path gameDir) throws Exception {
        class_310 client = new class_310();
        FabricLoaderImpl.INSTANCE.launch(gameDir);
        ClientCommandRegistrationCallback.EVENT.handlers()
                .forEach(c -> c.register(ClientCommandManager.getActiveDispatcher(), null));
        return client;
    }

    /** Una linea de la partida. */
    public static void play(class_310 client, String line) throws Exception {
        String[] words = line.strip().split(" +");
        String rest = line.strip().substring(words[0].length()).strip();
        CommandDispatcher<FabricClientCommandSource> dispatcher = ClientCommandManager.getActiveDispatcher();
        FabricClientCommandSource source = new FabricClientCommandSource() {
            public void sendFeedback(class_2561 message) {
                client.field_1705.method_1743().method_1812(message);
            }

            public void sendError(class_2561 message) {
                sendFeedback(class_2561.method_43470(message.getString()).method_27692(class_124.field_1061));
            }
        };
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (CommandSyntaxException e) {
                source.sendError(class_2561.method_43470(e.getMessage()));
            }
            return;
        }
        switch (words[0]) {
            case "tab" -> System.out.println("sugerencias: " + dispatcher
                    .getCompletionSuggestions(line.substring(4).replaceFirst("^/", ""), source).join().getList()
                    .stream().map(Suggestion::getText).collect(Collectors.joining(" ")));
            case "tick" -> {
                for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) {
                    client.method_1574();
                }
            }
            case "key" -> {
                class_304 key = KeyBindingHelper.find(rest);
                if (key == null) {
                    System.out.println("no hay tal tecla: " + rest);
                } else {
                    key.press();
                }
            }
            case "hold" -> {
                client.field_1690.heldKeys.clear();
                client.field_1690.heldKeys.addAll(Arrays.asList(words).subList(1, words.length));
            }
            case "mouse" -> client.field_1724.method_5872(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            case "frame" -> client.frame(rest.isEmpty() ? null : Path.of(rest));
            case "screen" -> client.field_1755 = rest.equals("on") ? "pantalla" : null;
            case "focus" -> client.focused = rest.equals("on");
            case "leave" -> client.leave();
            case "join" -> client.join();
            default -> System.out.println("linea desconocida: " + line);
        }
    }
}
