// Stand-in for Fabric API (not served here): only what NotABug calls; the game stand-in fires it.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Registro de elementos del HUD, dibujados en orden. */
public interface HudElementRegistry {
    Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    static Collection<HudElement> elements() {
        return new ArrayList<>(ELEMENTS.values());
    }
}
