// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Tipos de particula, por su nombre. */
public final class class_2398 {
    public static final class_2398 field_11221 = new class_2398("field_11221");
    public static final class_2398 field_11204 = new class_2398("field_11204");
    private final String name;

    private class_2398(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
