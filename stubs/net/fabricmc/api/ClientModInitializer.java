// Stand-in for Fabric Loader (not served here): only what NotABug calls.
package net.fabricmc.api;

/** Punto de entrada de una mod en el cliente. */
public interface ClientModInitializer {
    void onInitializeClient();
}
