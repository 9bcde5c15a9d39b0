// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El jugador local, de pie sobre el suelo. */
public class class_746 extends class_1309 {
    public final class_743 field_3913;

    public class_746(String name, class_315 options) {
        super(name);
        this.field_3913 = new class_743(options);
        method_5814(0.5, class_638.GROUND, 0.5);
    }
}
