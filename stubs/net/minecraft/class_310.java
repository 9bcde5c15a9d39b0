// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

/** El cliente: un mundo de un jugador, la ventana con el foco y ninguna pantalla abierta. */
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public Object field_1755;
    public final class_329 field_1705 = new class_329();
    public final class_757 field_1773 = new class_757();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public boolean focused = true;
    private final class_1144 sounds = new class_1144();
    private final class_374 toasts = new class_374();
    private final class_1041 window = new class_1041();
    private final class_4184 camera = new class_4184();

    public class_310() {
        instance = this;
        join();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public boolean method_1569() {
        return focused;
    }

    public boolean method_1496() {
        return true;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public class_374 method_1566() {
        return toasts;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_24288() {
        window.method_24286("Minecraft 1.21.11");
    }

    /** Entra en un mundo nuevo. */
    public void join() {
        field_1687 = new class_638();
        field_1724 = new class_746("Jugador", field_1690);
    }

    /** Sale del mundo: primero avisa de la desconexion. */
    public void leave() {
        ClientPlayConnectionEvents.DISCONNECT.handlers().forEach(h -> h.onPlayDisconnect(null, this));
        field_1724 = null;
        field_1687 = null;
    }

    /** Un tick de cliente: el reloj avanza, el jugador lee sus teclas y luego el final del tick. */
    public void method_1574() {
        class_156.advance(50L);
        if (field_1724 != null) {
            field_1724.field_3913.method_3129();
        }
        ClientTickEvents.END_CLIENT_TICK.handlers().forEach(h -> h.onEndTick(this));
    }

    /** Un fotograma: camara, campo de vision y HUD; lo devuelve y, si se pide, lo guarda. */
    public class_332 frame(Path png) throws IOException {
        if (field_1724 != null) {
            class_746 p = field_1724;
            class_241 move = p.field_3913.movement();
            System.out.println(String.format(Locale.ROOT, "jugador: %s | movimiento %.2f %.2f | yaw %.1f pitch %.1f",
                    p.field_3913.field_54155, move.field_1343, move.field_1342, p.method_36454(), p.method_36455()));
            camera.method_19325(p.method_36454(), p.method_36455());
            float[] angles = camera.angles();
            System.out.println(String.format(Locale.ROOT, "camara: yaw %.1f pitch %.1f roll %.1f | fov %.1f",
                    angles[0], angles[1], angles[2], field_1773.method_3196(camera, 0.0F, true)));
        }
        System.out.println("postprocesado: " + field_1773.postEffect() + " | perspectiva " + field_1690.method_31044()
                + " | hud oculto " + field_1690.field_1842 + " | camara suave " + field_1690.field_1914
                + " | ventana " + window.title());
        class_332 g = new class_332(480, 270);
        if (!field_1690.field_1842) {
            HudElementRegistry.elements().forEach(e -> e.render(g, ignoreFreeze -> 0.0F));
        }
        if (png != null) {
            g.save(png);
            System.out.println("imagen: " + png);
        }
        return g;
    }
}
