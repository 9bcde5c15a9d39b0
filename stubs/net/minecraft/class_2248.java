// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Bloques. */
public class class_2248 {
    public static int method_9507(class_2680 state) {
        return state.rawId;
    }
}
