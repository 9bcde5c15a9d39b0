// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Sonidos de un tipo de bloque. */
public class class_2498 {
    private final class_3414 hit;

    class_2498(class_3414 hit) {
        this.hit = hit;
    }

    public class_3414 method_10596() {
        return hit;
    }
}
