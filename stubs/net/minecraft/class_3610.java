// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Fluido de un bloque: aqui nunca hay. */
public class class_3610 {
    public boolean method_15769() {
        return true;
    }
}
