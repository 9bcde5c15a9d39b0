// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Reloj del juego en milisegundos: avanza 50 ms con cada tick. */
public final class class_156 {
    private static long millis = 1000L;

    private class_156() {
    }

    public static long method_658() {
        return millis;
    }

    static void advance(long ms) {
        millis += ms;
    }
}
