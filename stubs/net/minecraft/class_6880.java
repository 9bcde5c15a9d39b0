// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Entrada de registro: envuelve un valor. */
public interface class_6880<T> {
    T comp_349();
}
