// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Estado de un bloque: aire o solido. */
public class class_2680 {
    static final class_2680 AIR = new class_2680(0);
    static final class_2680 SOLID = new class_2680(1);
    private static final class_2498 STONE_SOUNDS = new class_2498(new class_3414("block.stone.hit"));
    final int rawId;

    private class_2680(int rawId) {
        this.rawId = rawId;
    }

    public boolean method_26215() {
        return rawId == 0;
    }

    public class_3610 method_26227() {
        return new class_3610();
    }

    public class_2498 method_26231() {
        return STONE_SOUNDS;
    }
}
