// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Opciones del juego, que guardan sus valores. */
public class class_315 {
    public boolean field_1842;
    public boolean field_1914;
    private class_5498 perspective = class_5498.field_26664;
    /** Teclas de movimiento mantenidas: forward back left right jump sneak sprint. */
    public final Set<String> heldKeys = new HashSet<>();

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
