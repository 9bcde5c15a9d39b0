// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import java.util.Random;

/** Fuente de aleatoriedad. */
public interface class_5819 {
    static class_5819 method_43047() {
        Random random = new Random();
        return new class_5819() {
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            public float method_43057() {
                return random.nextFloat();
            }

            public double method_43058() {
                return random.nextDouble();
            }

            public boolean method_43056() {
                return random.nextBoolean();
            }
        };
    }

    int method_43048(int bound);

    float method_43057();

    double method_43058();

    boolean method_43056();
}
