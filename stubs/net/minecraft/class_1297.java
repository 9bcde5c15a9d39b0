// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Una entidad: posicion, giro, id y si sigue viva. */
public class class_1297 {
    private final String name;
    private int id;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private boolean removed;

    public class_1297(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        // Eye height is a fixed 1.62 here, whereas the game reads it from the entity's current
        // pose and dimensions.
        return new class_243(x, y + 1.62, z);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public void method_5847(float headYaw) {
    }

    /** Hacia donde mira: yaw 0 es +z, yaw 90 es -x, pitch positivo mira abajo. */
    public class_243 method_5828(float partialTick) {
        // partialTick is ignored, so the current yaw and pitch are used; the game interpolates
        // them between the last and current tick.
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad),
                Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /** Gira con el raton: 0.15 grados por unidad, el pitch entre -90 y 90. */
    public void method_5872(double dx, double dy) {
        yaw += (float) dx * 0.15F;
        pitch = class_3532.method_15363(pitch + (float) dy * 0.15F, -90.0F, 90.0F);
    }

    public boolean method_24828() {
        return true;
    }

    public boolean method_5799() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_7325() {
        return false;
    }

    public void method_31472() {
        removed = true;
        System.out.println("entidad quitada: " + this);
    }

    @Override
    public String toString() {
        return name + " #" + id + " en " + method_73189();
    }
}
