/*
 * Exercises ChaosDirector both through played lines (tick, interval, leave, panic) and directly
 * through trigger, setConfig, secondsUntilNext and activeIds. A Probe effect counts its start and
 * stop calls. The same file checks the Effects.roll filter and the tick scaling of NotABugContext
 * that the director depends on. Every test starts from Game.reset with announcements switched on,
 * so a spontaneous effect shows up as a "[notabug]" chat line.
 */
package com.lordetra.notabug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lordetra.notabug.effect.ChaosEffect;
import com.lordetra.notabug.effect.Effects;
import com.lordetra.notabug.effect.Flavor;
import com.lordetra.notabug.effect.NotABugContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** El director en cada tick, y las reglas en que se apoya. */
class DirectorTest {
    /**
     * Calling Game here starts the game through its static block if no earlier test has done so.
     */
    private final ChaosDirector director = Game.director();

    /** Efecto de prueba que cuenta sus arranques y paradas. */
    private static final class Probe extends ChaosEffect {
        /**
         * Returned as-is from durationTicks, so 0 makes an effect that starts and finishes in one
         * call.
         */
        final int duration;
        /**
         * Makes stop throw after counting, to check that stopping everything carries on past one
         * failing effect.
         */
        final boolean failingStop;
        int starts;
        int stops;

        Probe(String id, int duration, boolean failingStop) {
            super(id, Flavor.WEIRD, 1);
            this.duration = duration;
            this.failingStop = failingStop;
        }

        @Override
        public int durationTicks(NotABugContext ctx) {
            return duration;
        }

        @Override
        public void start(NotABugContext ctx, int totalTicks) {
            // Counts only, with no effect on the game, so the tests see nothing but the director's
            // bookkeeping.
            starts++;
        }

        @Override
        public void stop(NotABugContext ctx) {
            // Counted before the throw, so a failing stop still shows up in stops.
            stops++;
            if (failingStop) {
                throw new IllegalStateException("falla a proposito");
            }
        }
    }

    @BeforeEach
    void reset() throws Exception {
        Game.reset();
        Game.config().announceEffects = true;
    }

    @Test
    void spontaneousPrankFiresWhenTheCountdownEnds() {
        // A fixed 5 s interval equals 100 ticks here: 99 ticks pass in silence and the hundredth
        // fires the prank.
        Game.play("/notabug interval 5 5");
        assertFalse(Game.play("tick 99").contains("[notabug]"));
        String out = Game.play("tick");
        assertTrue(out.contains("chat: (gris oscuro) [notabug] "), out);
    }

    @Test
    void noSpontaneousPrankWhileBlocked() {
        Game.play("/notabug interval 5 5");
        // Each pair blocks, lets 400 ticks (four whole intervals) pass with no prank, then
        // unblocks before the next gate.
        for (String[] gate : new String[][] {{"screen on", "screen off"}, {"focus off", "focus on"},
                {"/notabug off", "/notabug on"}}) {
            Game.play(gate[0]);
            assertFalse(Game.play("tick 400").contains("[notabug]"), gate[0]);
            Game.play(gate[1]);
        }
        Game.mc.field_1724.method_31472();
        assertFalse(Game.play("tick 400").contains("[notabug]"));
    }

    @Test
    void intervalStaysWithinItsBounds() {
        NotABugConfig config = Game.config();
        config.minSeconds = 5;
        config.maxSeconds = 6;
        Set<Integer> seen = new HashSet<>();
        // setConfig reschedules on each call; 500 draws make both ends appear, showing that 5 and
        // 6 are both reachable and nothing else is.
        for (int i = 0; i < 500; i++) {
            director.setConfig(config);
            seen.add(director.secondsUntilNext());
        }
        assertEquals(Set.of(5, 6), seen);
    }

    @Test
    void runningEffectTicksAndStopsAfterItsDuration() {
        // After 5 ticks the camera roll has already moved away from 0.
        Game.play("/notabug now whiplash", "tick 5");
        assertNotEquals(0f, NotABugState.roll);
        Game.play("tick 20");
        // 25 ticks in, whiplash is still listed; one more tick ends it and puts the roll back to
        // 0.
        assertEquals(List.of("whiplash"), director.activeIds());
        Game.play("tick");
        assertTrue(director.activeIds().isEmpty());
        assertEquals(0f, NotABugState.roll);
    }

    @Test
    void leavingTheWorldStopsEverything() {
        String out = Game.play("/notabug now ghost_mob", "/notabug now invert_colors", "leave");
        // Both effects hold world or render state, and leaving must remove the ghost entity and
        // the post effect together.
        assertTrue(out.contains("entidad quitada: ") && out.contains("efecto de postprocesado quitado"), out);
        assertTrue(director.activeIds().isEmpty());
        // With no world, even a 5 s interval over 200 ticks prints nothing but the chat replies
        // that replaceAll strips.
        assertEquals("", Game.play("/notabug interval 5 5", "tick 200").replaceAll("chat: .*\n", ""));
    }

    @Test
    void triggerRestartsARunningEffectInsteadOfDoublingIt() {
        Probe probe = new Probe("probe", 50, false);
        director.trigger(probe);
        // The second trigger stops the running copy before starting again: 2 starts, 1 stop, one
        // entry in the list.
        director.trigger(probe);
        assertEquals(2, probe.starts);
        assertEquals(1, probe.stops);
        assertEquals(List.of("probe"), director.activeIds());
    }

    @Test
    void stopAllGoesOnPastAFailingStop() {
        Probe failing = new Probe("failing", 50, true);
        Probe other = new Probe("other", 50, false);
        director.trigger(failing);
        director.trigger(other);
        // failing is stopped first and throws, yet other is still stopped and the list ends empty.
        Game.play("/notabug panic");
        assertEquals(1, other.stops);
        assertTrue(director.activeIds().isEmpty());
    }

    @Test
    void zeroDurationEffectsAreNeverTracked() {
        Probe instant = new Probe("instant", 0, false);
        // A zero duration starts the effect once, never lists it, and panic never stops it.
        director.trigger(instant);
        assertTrue(director.activeIds().isEmpty());
        Game.play("tick 5", "/notabug panic");
        assertEquals(1, instant.starts);
        assertEquals(0, instant.stops);
    }

    @Test
    void rollPicksOnlyAllowedRunnableEffectsAndNullWhenNone() {
        NotABugConfig config = new NotABugConfig();
        Set<String> kept = Set.of("fake_chat", "sticky_forward");
        // A fresh config, not the file, with every id except the two kept ones disabled.
        config.disabledEffects = Effects.all().stream().map(ChaosEffect::id).filter(id -> !kept.contains(id)).toList();
        class_5819 random = class_5819.method_43047();
        NotABugContext ctx = new NotABugContext(Game.mc, random, config);
        Set<String> rolled = new HashSet<>();
        // 100 rolls are enough for both kept ids to appear; the set equality also proves no other
        // id is ever rolled.
        for (int i = 0; i < 100; i++) {
            rolled.add(Effects.roll(ctx, random).id());
        }
        assertEquals(kept, rolled);
        // After leaving, sticky_forward can no longer run, so every roll gives fake_chat.
        Game.play("leave");
        for (int i = 0; i < 20; i++) {
            assertEquals("fake_chat", Effects.roll(ctx, random).id());
        }
        // With pranks off, fake_chat's family is blocked too, leaving nothing to roll and giving
        // null.
        config.allowPranks = false;
        assertNull(Effects.roll(ctx, random));
    }

    @Test
    void scaledAndRangeTicksFollowTheClampedIntensity() {
        NotABugConfig config = new NotABugConfig();
        NotABugContext ctx = new NotABugContext(Game.mc, class_5819.method_43047(), config);
        config.intensity = 3.0f;
        // 3.0 is clamped to 2.0, so 200 × 2 = 400; likewise 0.1 is raised to 0.25, so 200 × 0.25 =
        // 50.
        assertEquals(400, ctx.scaled(200));
        config.intensity = 0.1f;
        assertEquals(50, ctx.scaled(200));
        config.intensity = 0.25f;
        // 10 × 0.25 would be 2.5, but scaled returns 5.
        assertEquals(5, ctx.scaled(10));
        config.intensity = 1.0f;
        for (int i = 0; i < 200; i++) {
            int ticks = ctx.rangeTicks(8, 16);
            // At intensity 1, a range of 8-16 gives 160-320 ticks, 20 per second.
            assertTrue(ticks >= 160 && ticks <= 320, "ticks " + ticks);
        }
        // With the bounds reversed, the result is the first bound in ticks: 10 × 20 = 200.
        assertEquals(200, ctx.rangeTicks(10, 5));
    }
}
