// Stand-in for Fabric API (not served here): only what NotABug calls; the game stand-in fires it.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

import java.util.ArrayList;
import java.util.List;

/** Registro de atajos de teclado de las mods. */
public final class KeyBindingHelper {
    private static final List<class_304> KEYS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 key) {
        KEYS.add(key);
        return key;
    }

    /** El atajo registrado con esa clave de traduccion, o null. */
    public static class_304 find(String translationKey) {
        return KEYS.stream().filter(k -> k.translationKey().equals(translationKey)).findFirst().orElse(null);
    }
}
