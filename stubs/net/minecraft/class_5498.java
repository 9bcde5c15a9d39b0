// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Perspectiva de la camara. */
public enum class_5498 {
    field_26664, field_26665, field_26666
}
