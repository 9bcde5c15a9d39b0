// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** El renderizador: campo de vision y efecto de postprocesado. */
public class class_757 {
    private class_2960 postEffect;

    /** El campo de vision de las opciones. */
    public float method_3196(class_4184 camera, float partialTick, boolean useFovSetting) {
        return 70.0F;
    }

    private void method_62904(class_2960 id) {
        postEffect = id;
        System.out.println("efecto de postprocesado: " + id);
    }

    public void method_62905() {
        postEffect = null;
        System.out.println("efecto de postprocesado quitado");
    }

    public class_2960 postEffect() {
        return postEffect;
    }
}
