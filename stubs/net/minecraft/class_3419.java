// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Categorias de sonido. */
public enum class_3419 {
    field_15250, field_15251
}
