/*
 * Opens the built jar under target and checks that the mod descriptor, the mixin config, the
 * English language file and two mod classes are inside. Every other file entry must sit under
 * com/lordetra/ or assets/, or end in .json. META-INF entries and directory entries are left out
 * before both checks.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

/** El jar que el jugador mete en mods/ lleva la mod y ningun sustituto. */
class ModJarIT {
    @Test
    void modJarHoldsTheModAndNoStandIn() throws Exception {
        try (JarFile jar = new JarFile("target/notabug-1.0.0.jar")) {
            List<String> names = jar.stream().map(e -> e.getName()).filter(n -> !n.startsWith("META-INF/") && !n.endsWith("/")).toList();
            for (String needed : List.of("fabric.mod.json", "notabug.mixins.json", "assets/notabug/lang/en_us.json",
                    "com/lordetra/notabug/NotABugClient.class", "com/lordetra/notabug/mixin/CameraMixin.class")) {
                assertTrue(names.contains(needed), needed);
            }
            // Any entry outside those three groups is listed, so the failure shows exactly which
            // files got into the jar.
            assertEquals(List.of(), names.stream().filter(n -> !n.startsWith("com/lordetra/") && !n.startsWith("assets/")
                    && !n.endsWith(".json")).toList());
        }
    }
}
