// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** TNT encendida. */
public class class_1541 extends class_1297 {
    public class_1541(String name) {
        super(name);
    }

    public void method_6967(int fuse) {
    }
}
