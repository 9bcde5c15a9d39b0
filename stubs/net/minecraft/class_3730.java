// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Motivo de aparicion de una entidad. */
public enum class_3730 {
    field_16467
}
