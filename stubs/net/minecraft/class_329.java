// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El HUD del juego: chat, barra de accion y titulos. */
public class class_329 {
    private final class_338 chat = new class_338();

    public class_338 method_1743() {
        return chat;
    }

    public void method_1758(class_2561 message, boolean tinted) {
        System.out.println("barra de accion: " + message);
    }

    public void method_34001(int fadeIn, int stay, int fadeOut) {
        System.out.println("tiempos del titulo: " + fadeIn + " " + stay + " " + fadeOut);
    }

    public void method_34004(class_2561 title) {
        System.out.println("titulo: " + title);
    }

    public void method_34002(class_2561 subtitle) {
        System.out.println("subtitulo: " + subtitle);
    }
}
