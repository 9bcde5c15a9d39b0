// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Un texto. Las claves de traduccion se muestran tal cual, con sus argumentos. */
public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key + " " + java.util.Arrays.toString(args));
    }
}
