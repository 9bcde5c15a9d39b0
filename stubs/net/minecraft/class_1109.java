// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Sonido no posicional, con volumen y tono. */
public class class_1109 implements class_1113 {
    private final class_3414 sound;
    private final float volume;
    private final float pitch;

    private class_1109(class_3414 sound, float volume, float pitch) {
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, volume, pitch);
    }

    public static class_1109 method_4759(class_3414 sound) {
        return new class_1109(sound, 1.0F, 1.0F);
    }

    @Override
    public String toString() {
        return sound + " volumen " + volume + " tono " + pitch;
    }
}
