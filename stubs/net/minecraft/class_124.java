// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Colores del texto, con su nombre. */
public enum class_124 {
    field_1054("amarillo"), field_1060("verde"), field_1061("rojo"),
    field_1063("gris oscuro"), field_1068("blanco"), field_1080("gris");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public String toString() {
        return colorName;
    }
}
