// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El gestor de sonido: cada peticion se imprime. */
public class class_1144 {
    public void method_4873(class_1113 sound) {
        System.out.println("sonido: " + sound);
    }

    public void method_4870(class_1113 sound) {
        System.out.println("sonido parado: " + sound);
    }

    public void method_76570(class_3419 category, float volume) {
        System.out.println("volumen " + category + " = " + volume);
    }
}
