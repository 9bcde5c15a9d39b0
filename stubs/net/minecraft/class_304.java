// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Atajo de teclado: cuenta sus pulsaciones. */
public class class_304 {
    private final String translationKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    public String translationKey() {
        return translationKey;
    }

    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** Categoria de atajos. */
    public static final class class_11900 {
        private class_11900() {
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900();
        }
    }
}
