// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Aviso del sistema (toast). */
public class class_370 {
    public static void method_27024(class_374 manager, class_9037 type, class_2561 title, class_2561 description) {
        System.out.println("aviso: " + title + (description == null ? "" : " | " + description));
    }

    /** Tipo de aviso. */
    public static class class_9037 {
    }
}
