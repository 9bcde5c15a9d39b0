// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El mundo del cliente: solido por debajo de y = 64, aire encima; lo demas se imprime. */
public class class_638 {
    static final int GROUND = 64;

    public class_2680 method_8320(class_2338 pos) {
        return pos.method_10264() < GROUND ? class_2680.SOLID : class_2680.AIR;
    }

    public void method_53875(class_1297 entity) {
        System.out.println("entidad anadida: " + entity);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category,
                            float volume, float pitch, boolean useDistance) {
        System.out.println("sonido en " + new class_243(x, y, z) + ": " + sound + " volumen " + volume + " tono " + pitch);
    }

    public void method_8406(class_2398 particle, double x, double y, double z, double vx, double vy, double vz) {
        System.out.println("particula: " + particle + " en " + new class_243(x, y, z));
    }

    public void method_8444(class_1297 source, int event, class_2338 pos, int data) {
        System.out.println("evento del mundo " + event + " en " + pos + " dato " + data);
    }

    public void method_8517(int breakerId, class_2338 pos, int stage) {
        System.out.println("rotura de bloque #" + breakerId + " en " + pos + ": " + (stage < 0 ? "quitada" : "fase " + stage));
    }
}
