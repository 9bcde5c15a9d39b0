// Stand-in for Fabric API (not served here): only what NotABug calls; the game stand-in fires it.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2172;
import net.minecraft.class_2561;

/** Origen de los comandos del cliente: responde en el chat. */
public interface FabricClientCommandSource extends class_2172 {
    void sendFeedback(class_2561 message);

    void sendError(class_2561 message);
}
