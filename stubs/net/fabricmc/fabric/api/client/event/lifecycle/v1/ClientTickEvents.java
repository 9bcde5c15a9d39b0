// Stand-in for Fabric API (not served here): only what NotABug calls; the game stand-in fires it.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Eventos del tick de cliente. */
public final class ClientTickEvents {
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

    private ClientTickEvents() {
    }

    /** Al final de cada tick de cliente. */
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}
