// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import java.util.Set;

/** Entrada por teclado: convierte las teclas mantenidas en la entrada de movimiento. */
public class class_743 extends class_744 {
    private final class_315 options;

    public class_743(class_315 options) {
        this.options = options;
    }

    public void method_3129() {
        Set<String> held = options.heldKeys;
        boolean forward = held.contains("forward");
        boolean back = held.contains("back");
        boolean left = held.contains("left");
        boolean right = held.contains("right");
        field_54155 = new class_10185(forward, back, left, right,
                held.contains("jump"), held.contains("sneak"), held.contains("sprint"));
        field_55868 = new class_241(impulse(left, right), impulse(forward, back)).method_35581();
    }

    private static float impulse(boolean positive, boolean negative) {
        return positive == negative ? 0.0F : positive ? 1.0F : -1.0F;
    }
}
