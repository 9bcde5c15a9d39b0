// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Entidad viva: con giro del cuerpo. */
public class class_1309 extends class_1297 {
    public float field_6283;

    public class_1309(String name) {
        super(name);
    }

    public boolean method_6101() {
        return false;
    }
}
