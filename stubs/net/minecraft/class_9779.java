// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Contador de ticks del renderizado. */
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
