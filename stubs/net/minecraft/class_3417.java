// Stand-in for the game (Minecraft 1.21.11, not served here): plain, only what NotABug calls.
package net.minecraft;

/** Los sonidos del juego que usa la mod; cada uno se llama como su campo. */
public final class class_3417 {
    private class_3417() {
    }

    private static class_3414 sound(String name) {
        return new class_3414(name);
    }

    /**
     * A lambda stands in for the registry entry and only hands back the sound, with no key or
     * registry behind it, unlike the game's registered references.
     */
    private static class_6880<class_3414> entry(String name) {
        class_3414 sound = sound(name);
        return () -> sound;
    }

    /**
     * Each of these is a new, unregistered sound named after its own field, so printed names
     * differ from the game, whose sound events carry their registry identifiers.
     */
    public static final class_3414 field_14548 = sound("field_14548");
    public static final class_3414 field_14564 = sound("field_14564");
    public static final class_3414 field_14572 = sound("field_14572");
    public static final class_3414 field_14573 = sound("field_14573");
    public static final class_3414 field_14610 = sound("field_14610");
    public static final class_3414 field_14615 = sound("field_14615");
    public static final class_3414 field_14664 = sound("field_14664");
    public static final class_3414 field_14706 = sound("field_14706");
    public static final class_3414 field_14713 = sound("field_14713");
    public static final class_3414 field_14792 = sound("field_14792");
    public static final class_3414 field_14815 = sound("field_14815");
    public static final class_3414 field_14823 = sound("field_14823");
    public static final class_3414 field_14833 = sound("field_14833");
    public static final class_3414 field_14865 = sound("field_14865");
    public static final class_3414 field_14871 = sound("field_14871");
    public static final class_3414 field_14921 = sound("field_14921");
    public static final class_3414 field_14931 = sound("field_14931");
    public static final class_3414 field_14938 = sound("field_14938");
    public static final class_3414 field_14956 = sound("field_14956");
    public static final class_3414 field_14958 = sound("field_14958");
    public static final class_3414 field_14982 = sound("field_14982");
    public static final class_3414 field_15008 = sound("field_15008");
    public static final class_3414 field_15015 = sound("field_15015");
    public static final class_3414 field_15057 = sound("field_15057");
    public static final class_3414 field_15079 = sound("field_15079");
    public static final class_3414 field_15081 = sound("field_15081");
    public static final class_3414 field_15095 = sound("field_15095");
    public static final class_3414 field_15102 = sound("field_15102");
    public static final class_3414 field_15115 = sound("field_15115");
    public static final class_3414 field_15197 = sound("field_15197");
    public static final class_3414 field_15210 = sound("field_15210");
    public static final class_3414 field_15219 = sound("field_15219");
    public static final class_3414 field_19149 = sound("field_19149");
    public static final class_3414 field_38060 = sound("field_38060");
    public static final class_3414 field_38068 = sound("field_38068");
    public static final class_3414 field_38830 = sound("field_38830");
    public static final class_6880<class_3414> field_14624 = entry("field_14624");
    public static final class_6880<class_3414> field_15152 = entry("field_15152");
    public static final class_6880<class_3414> field_14654 = entry("field_14654");
    public static final class_6880<class_3414> field_14592 = entry("field_14592");
    public static final class_6880<class_3414> field_15169 = entry("field_15169");
    public static final class_6880<class_3414> field_14578 = entry("field_14578");
    public static final class_6880<class_3414> field_23968 = entry("field_23968");
    public static final class_6880<class_3414> field_14744 = entry("field_14744");
    public static final class_6880<class_3414> field_61064 = entry("field_61064");
    public static final class_6880<class_3414> field_35343 = entry("field_35343");
}
