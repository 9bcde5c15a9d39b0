// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** La camara: su rotacion sale del yaw y pitch. */
public class class_4184 {
    private static final Vector3f field_52123 = new Vector3f(0.0F, 0.0F, -1.0F);
    private static final Vector3f field_52124 = new Vector3f(0.0F, 1.0F, 0.0F);
    private static final Vector3f field_52125 = new Vector3f(-1.0F, 0.0F, 0.0F);
    private final Quaternionf field_21518 = new Quaternionf();
    private final Vector3f field_18714 = new Vector3f();
    private final Vector3f field_18715 = new Vector3f();
    private final Vector3f field_18716 = new Vector3f();

    public void method_19325(float yaw, float pitch) {
        field_21518.rotationYXZ((float) Math.PI - (float) Math.toRadians(yaw), -(float) Math.toRadians(pitch), 0.0F);
        field_52123.rotate(field_21518, field_18714);
        field_52124.rotate(field_21518, field_18715);
        field_52125.rotate(field_21518, field_18716);
    }

    /** Yaw, pitch y roll leidos del cuaternion, en grados. */
    public float[] angles() {
        Vector3f euler = field_21518.getEulerAnglesYXZ(new Vector3f());
        float yaw = 180.0F - (float) Math.toDegrees(euler.y);
        return new float[] {(yaw % 360.0F + 540.0F) % 360.0F - 180.0F,
                -(float) Math.toDegrees(euler.x), (float) Math.toDegrees(euler.z)};
    }
}
