// Stand-in for Fabric Loader's mixin bootstrap: applies fabric.mod.json's mixin configs with the real Mixin.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Applies the mixin configs listed in fabric.mod.json through a java.lang.instrument agent that
 * rewrites classes as they load, unlike Fabric Loader, which applies mixins inside its own class
 * loader. Classes from the bootstrap loader, redefinitions and the listed library packages are
 * left as they are. Any failure in a transform halts the JVM with status 1.
 */
public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/", "com/google/common/", "com/google/gson/", "org/slf4j/", "org/junit/", "org/opentest4j/",
        "org/apiguardian/", "org/apache/maven/", "net/fabricmc/loader/impl/"};

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        for (JsonElement config : FabricLoaderImpl.modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        MixinService service = (MixinService) org.spongepowered.asm.service.MixinService.getService();
        IMixinTransformer transformer = service.transformerFactory.createTransformer();
        PrintStream err = System.err; // the process's own stderr, which surefire later swaps for a buffered one
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || redefined != null || name == null || skipped(name)) {
                    return null;
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] result = transformer.transformClassBytes(dotted, dotted, bytes);
                    return result == bytes ? null : result;
                } catch (Throwable t) {
                    err.println("Mixin failed on " + name + ", stopping:");
                    t.printStackTrace(err);
                    err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
