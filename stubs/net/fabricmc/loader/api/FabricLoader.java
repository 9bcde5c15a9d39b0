// Stand-in for Fabric Loader (not served here): only what NotABug calls.
package net.fabricmc.loader.api;

import net.fabricmc.loader.impl.FabricLoaderImpl;

import java.nio.file.Path;

/** El cargador de mods. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** La carpeta config/ de la carpeta del juego. */
    Path getConfigDir();
}
