// Stand-in for Fabric Loader (not served here): reads fabric.mod.json and starts the client entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** El cargador: la carpeta del juego y el arranque de las mods. */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private Path gameDir = Path.of("");

    @Override
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** El fabric.mod.json de la mod. */
    static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Arranca la mod con esa carpeta del juego: llama a sus entrypoints de cliente. */
    public void launch(Path gameDir) throws IOException, ReflectiveOperationException {
        this.gameDir = gameDir;
        for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Class<?> type = Class.forName(entrypoint.getAsString());
            ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
        }
    }
}
