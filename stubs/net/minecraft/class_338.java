// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El chat. */
public class class_338 {
    public void method_1812(class_2561 message) {
        System.out.println("chat: " + message);
    }
}
