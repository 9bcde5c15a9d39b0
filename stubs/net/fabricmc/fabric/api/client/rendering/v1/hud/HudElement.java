// Stand-in for Fabric API (not served here): only what NotABug calls; the game stand-in fires it.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Algo que se dibuja en el HUD en cada fotograma. */
public interface HudElement {
    void render(class_332 context, class_9779 tickCounter);
}
