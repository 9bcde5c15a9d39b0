// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Las teclas de movimiento pulsadas en un tick. */
public record class_10185(boolean comp_3159, boolean comp_3160, boolean comp_3161, boolean comp_3162,
                          boolean comp_3163, boolean comp_3164, boolean comp_3165) {
    public static final class_10185 field_54098 = new class_10185(false, false, false, false, false, false, false);

    @Override
    public String toString() {
        String[] names = {"forward", "back", "left", "right", "jump", "sneak", "sprint"};
        boolean[] held = {comp_3159, comp_3160, comp_3161, comp_3162, comp_3163, comp_3164, comp_3165};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (held[i]) {
                out.append(out.length() == 0 ? "" : " ").append(names[i]);
            }
        }
        return out.length() == 0 ? "-" : out.toString();
    }
}
