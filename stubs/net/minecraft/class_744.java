// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** La entrada de movimiento del jugador. */
public class class_744 {
    public class_10185 field_54155 = class_10185.field_54098;
    protected class_241 field_55868 = class_241.field_1340;

    public class_241 movement() {
        return field_55868;
    }
}
