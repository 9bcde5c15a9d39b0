// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Tuberias de renderizado. */
public final class class_10799 {
    public static final class_10799 field_56883 = new class_10799();

    private class_10799() {
    }
}
