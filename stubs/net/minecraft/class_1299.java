// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

import java.util.function.Function;

/** Tipos de entidad, por su nombre. */
public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> field_6046 = new class_1299<>("field_6046", class_1309::new);
    public static final class_1299<class_1309> field_6091 = new class_1299<>("field_6091", class_1309::new);
    public static final class_1299<class_1309> field_6051 = new class_1299<>("field_6051", class_1309::new);
    public static final class_1299<class_1309> field_6137 = new class_1299<>("field_6137", class_1309::new);
    public static final class_1299<class_1309> field_6132 = new class_1299<>("field_6132", class_1309::new);
    public static final class_1299<class_1541> field_6063 = new class_1299<>("field_6063", class_1541::new);
    public static final class_1299<class_1538> field_6112 = new class_1299<>("field_6112", class_1538::new);

    private final String name;
    private final Function<String, T> factory;

    private class_1299(String name, Function<String, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T method_5883(class_638 world, class_3730 reason) {
        // The world and reason are ignored, and a new entity is always returned, unlike the game,
        // which can return null.
        return factory.apply(name);
    }
}
