package com.lordetra.notabug;

import com.lordetra.notabug.effect.ChaosEffect;
import com.lordetra.notabug.effect.Effects;
import com.lordetra.notabug.effect.NotABugContext;
import com.lordetra.notabug.hud.Overlays;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_746;

/**
 * Cerebro del modo de bromas. Corre una vez por tick de cliente:
 * <ul>
 *   <li>actualiza los efectos que siguen activos;</li>
 *   <li>aplica el estado continuo (deriva de camara);</li>
 *   <li>decide, con paciencia (90-300 s por defecto), cuando lanzar algo.</li>
 * </ul>
 */
public final class ChaosDirector {
    private final class_310 mc;
    private final class_5819 random = class_5819.method_43047();

    private final List<Running> running = new ArrayList<>();
    private NotABugConfig config;
    private NotABugContext context;
    /**
     * Ticks left before the next spontaneous effect. It counts down only while enabled, and
     * reaching zero always reschedules first.
     */
    private int ticksUntilNext;

    /** Un efecto en ejecucion y sus contadores. */
    private static final class Running {
        final ChaosEffect effect;
        final int total;
        int elapsed;

        Running(ChaosEffect effect, int total) {
            this.effect = effect;
            this.total = total;
        }
    }

    public ChaosDirector(class_310 mc, NotABugConfig config) {
        this.mc = mc;
        setConfig(config);
    }

    public NotABugConfig config() {
        return config;
    }

    public void setConfig(NotABugConfig config) {
        this.config = config;
        this.context = new NotABugContext(mc, random, config);
        scheduleNext();
    }

    public NotABugContext context() {
        return context;
    }

    /** Identificadores de los efectos en marcha. */
    public List<String> activeIds() {
        return running.stream().map(r -> r.effect.id()).toList();
    }

    /** Segundos hasta la siguiente broma espontanea. */
    public int secondsUntilNext() {
        // At 20 ticks per second, integer division rounds down: 59 ticks shows as 2 s. Math.max
        // keeps the shown value from going below zero.
        return Math.max(0, ticksUntilNext / 20);
    }

    /** Un paso de todo el sistema. Llamado desde el tick de cliente. */
    public void tick() {
        // With no player or world, running effects are stopped first so nothing carries over into
        // the next world.
        if (mc.field_1724 == null || mc.field_1687 == null) {
            if (!running.isEmpty()) {
                stopAll();
            }
            return;
        }
        // Running effects, overlays and drift keep advancing while disabled. The enabled flag only
        // gates new spontaneous effects.
        tickRunning();
        Overlays.tick();
        applyDrift(mc.field_1724);
        if (!config.enabled) {
            return;
        }
        // Pre-decrement: a countdown of N fires on the Nth enabled tick.
        if (--ticksUntilNext > 0) {
            return;
        }
        // Rescheduling happens before the trigger check. A blocked moment, such as an open screen,
        // skips this slot and waits a whole new interval instead of retrying every tick.
        scheduleNext();
        if (!canTriggerNow()) {
            return;
        }
        fireOne();
        // The combo rolls again. It can pick the same effect, which trigger then restarts.
        if (random.method_43057() < config.comboChance) {
            fireOne();
        }
    }

    private void tickRunning() {
        Iterator<Running> it = running.iterator();
        while (it.hasNext()) {
            Running current = it.next();
            current.elapsed++;
            // tick receives elapsed values 1..total, and stop runs one tick later, at total + 1.
            if (current.elapsed > current.total) {
                current.effect.stop(context);
                it.remove();
            } else {
                current.effect.tick(context, current.elapsed, current.total);
            }
        }
    }

    /** La deriva de camara se aplica directamente al jugador, como si fuera raton. */
    private void applyDrift(class_746 player) {
        if (NotABugState.driftYaw == 0f && NotABugState.driftPitch == 0f) {
            return;
        }
        player.method_36456(player.method_36454() + NotABugState.driftYaw);
        player.method_36457(class_3532.method_15363(player.method_36455() + NotABugState.driftPitch, -90f, 90f));
    }

    // -- disparo ----------------------------------------------------------------

    /** ¿Se puede tirar una broma ahora mismo? */
    private boolean canTriggerNow() {
        if (mc.field_1755 != null) {
            return false; // inventario, chat, menu...
        }
        if (config.onlyWhenFocused && !mc.method_1569()) {
            return false;
        }
        if (config.singlePlayerOnly && !mc.method_1496()) {
            return false;
        }
        class_746 player = mc.field_1724;
        return player != null && player.method_5805() && !player.method_7325();
    }

    /** Elige y lanza un efecto. {@code true} si algo llego a dispararse. */
    public boolean fireOne() {
        ChaosEffect effect = Effects.roll(context, random);
        if (effect == null) {
            return false;
        }
        trigger(effect);
        return true;
    }

    /** Lanza un efecto concreto, reiniciandolo si ya estaba en marcha. */
    public void trigger(ChaosEffect effect) {
        // Compared by identity. The old run is stopped before the restart so two runs of one
        // effect never overlap.
        running.removeIf(r -> {
            if (r.effect == effect) {
                r.effect.stop(context);
                return true;
            }
            return false;
        });
        int duration = effect.durationTicks(context);
        effect.start(context, duration);
        // An effect with zero duration only gets start. It is never tracked, so stop is never
        // called for it.
        if (duration > 0) {
            running.add(new Running(effect, duration));
        }
        if (config.announceEffects) {
            context.chat(class_2561.method_43470("[notabug] " + effect.id()).method_27692(class_124.field_1063));
        }
        NotABug.LOGGER.debug("notabug: {} ({} ticks)", effect.id(), duration);
    }

    // -- detencion ---------------------------------------------------------------

    /** Cancela TODO de golpe: tecla de panico, desconexion o apagado. */
    public void stopAll() {
        // Iterates over a copy, and each stop has its own try, so one failing effect does not
        // leave the rest active.
        for (Running current : List.copyOf(running)) {
            try {
                current.effect.stop(context);
            } catch (RuntimeException e) {
                NotABug.LOGGER.warn("Fallo al parar el efecto {}", current.effect.id(), e);
            }
        }
        running.clear();
        Overlays.clear();
        NotABugState.reset();
        mc.field_1773.method_62905();
        mc.field_1690.field_1842 = false;
        mc.method_1483().method_76570(class_3419.field_15250, 1f);
        mc.method_24288();
    }

    /** Pone el siguiente disparo a un intervalo aleatorio entre el minimo y el maximo. */
    private void scheduleNext() {
        int minTicks = config.minSeconds * 20;
        int maxTicks = config.maxSeconds * 20;
        // With the defaults of 90 and 300 s this gives 1800 + nextInt(4201), so 1800..6000 ticks
        // inclusive. Math.max keeps the bound at least 1.
        ticksUntilNext = minTicks + random.method_43048(Math.max(1, maxTicks - minTicks + 1));
    }
}
