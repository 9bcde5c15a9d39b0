/*
 * Holds the one registry of effects: the static initializer creates an instance from each factory
 * in ControlEffects, CameraEffects, VisualEffects, SoundEffects, WorldEffects and SocialEffects
 * and stores it under its id. Because the map is a LinkedHashMap, all() and roll() walk effects in
 * registration order. Only one instance exists per id, so any fields an effect keeps are shared
 * across all its runs. roll() filters effects by config and canRun, then makes a weighted random
 * choice.
 */
package com.lordetra.notabug.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_5819;

/** Catálogo estático de efectos. */
public final class Effects {

    /**
     * Keyed by effect id; insertion order sets the order of all() and of the candidate walk in
     * roll.
     */
    private static final Map<String, ChaosEffect> BY_ID = new LinkedHashMap<>();

    static {
        // Controles / movimiento
        register(ControlEffects.reversedControls());
        register(ControlEffects.mirroredStrafe());
        register(ControlEffects.invertedMouse());
        register(ControlEffects.hyperMouse());
        register(ControlEffects.molassesMouse());
        register(ControlEffects.driftingAim());
        register(ControlEffects.spinAround());
        register(ControlEffects.stickyForward());
        register(ControlEffects.forcedSneak());
        register(ControlEffects.hiccups());
        register(ControlEffects.swappedJumpSneak());

        // Cámara
        register(CameraEffects.cameraShake());
        register(CameraEffects.earthquake());
        register(CameraEffects.dutchAngle());
        register(CameraEffects.barrelRoll());
        register(CameraEffects.dollyZoom());
        register(CameraEffects.tunnelVision());
        register(CameraEffects.pendulum());
        register(CameraEffects.nervousCamera());
        register(CameraEffects.upsideDown());
        register(CameraEffects.whiplash());
        register(CameraEffects.slowSpin());
        register(CameraEffects.fishEye());
        register(CameraEffects.cinematicCamera());

        // Visuales
        register(VisualEffects.jumpscare());
        register(VisualEffects.screenCrack());
        register(VisualEffects.phantomHit());
        register(VisualEffects.blackout());
        register(VisualEffects.fakeCrash());
        register(VisualEffects.invertColors());
        register(VisualEffects.creeperVision());
        register(VisualEffects.spiderVision());
        register(VisualEffects.blurVision());
        register(VisualEffects.hideHud());
        register(VisualEffects.thirdPersonFlip());
        register(VisualEffects.tvStatic());
        register(VisualEffects.rogueCursor());
        register(VisualEffects.cutscene());

        // Audio
        register(SoundEffects.creepySound());
        register(SoundEffects.funnySound());
        register(SoundEffects.ghostFootsteps());
        register(SoundEffects.hauntedJukebox());
        register(SoundEffects.partyJukebox());
        register(SoundEffects.creeperBehindYou());
        register(SoundEffects.heartbeat());
        register(SoundEffects.deafness());

        // Mundo / entorno
        register(WorldEffects.lightningStrike());
        register(WorldEffects.ghostMob());
        register(WorldEffects.watcher());
        register(WorldEffects.fakeTnt());
        register(WorldEffects.chickenRain());
        register(WorldEffects.distantExplosion());
        register(WorldEffects.phantomBreak());
        register(WorldEffects.ghostMiner());
        register(WorldEffects.intruder());

        // Chat / mensajes sociales
        register(SocialEffects.fakeChat());
        register(SocialEffects.toastStorm());
        register(SocialEffects.fakeToast());
        register(SocialEffects.fakeTitle());
        register(SocialEffects.windowTitle());
    }

    private Effects() {}

    private static void register(ChaosEffect effect) {
        // putIfAbsent returns the existing entry for a repeated id; throwing during class
        // initialization makes loading Effects fail instead of silently dropping the second
        // effect.
        if (BY_ID.putIfAbsent(effect.id(), effect) != null) {
            throw new IllegalStateException("Efecto duplicado: " + effect.id());
        }
    }

    public static List<ChaosEffect> all() {
        // An unmodifiable copy, so callers cannot change the registry through it.
        return List.copyOf(BY_ID.values());
    }

    public static ChaosEffect byId(String id) {
        // Returns null for an unknown id.
        return BY_ID.get(id);
    }

    /** Elige un efecto al azar entre los que están habilitados y pueden ejecutarse. */
    public static ChaosEffect roll(NotABugContext ctx, class_5819 random) {
        // An effect must pass both the config check and its own canRun; totalWeight sums only the
        // accepted ones.
        List<ChaosEffect> candidates = new ArrayList<>();
        int totalWeight = 0;
        for (ChaosEffect effect : BY_ID.values()) {
            if (ctx.config().allows(effect) && effect.canRun(ctx)) {
                candidates.add(effect);
                totalWeight += effect.weight();
            }
        }
        // Null when no effect is both allowed and runnable, so callers must handle the no-effect
        // case.
        if (candidates.isEmpty()) return null;

        // Walks the candidates, subtracting each weight until pick drops below zero. Example: with
        // weights 10, 8 and 6 (total 24) and pick 12, 12 - 10 = 2, then 2 - 8 = -6, so the second
        // effect is returned.
        int pick = random.method_43048(totalWeight);
        for (ChaosEffect effect : candidates) {
            pick -= effect.weight();
            if (pick < 0) return effect;
        }
        // Reached only if pick never went negative during the walk; returns the last candidate.
        return candidates.get(candidates.size() - 1);
    }
}
