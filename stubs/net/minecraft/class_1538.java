// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Rayo. */
public class class_1538 extends class_1297 {
    public class_1538(String name) {
        super(name);
    }

    public void method_29498(boolean cosmetic) {
    }
}
