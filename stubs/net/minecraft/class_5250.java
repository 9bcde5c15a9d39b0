// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Texto modificable: lleva un color. */
public class class_5250 implements class_2561 {
    private final String text;
    private class_124 color;

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 color) {
        this.color = color;
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return color == null ? text : "(" + color + ") " + text;
    }
}
