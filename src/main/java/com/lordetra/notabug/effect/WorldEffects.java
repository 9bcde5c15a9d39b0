/*
 * Builds a set of client-only ChaosEffect scares and pranks that place ghost entities, sounds,
 * particles, block cracks and screen shake around the player. Each factory returns a new anonymous
 * ChaosEffect whose fields hold what its start created, so tick and stop act on the entities or
 * targets of that one run. tick is driven by an elapsed tick count, and most effects schedule
 * their events by comparing it with fixed tick numbers. Two kinds of state are shared by all
 * effects: the GHOST_IDS counter, which hands out ids for entities and crack animations, and
 * NotABugState.shakeAmplitude, written by lightningStrike and distantExplosion. spawnGhost and
 * spawnBolt return null on failure, and each caller either checks that or passes the result to
 * null-tolerant code.
 */
package com.lordetra.notabug.effect;

import com.lordetra.notabug.NotABug;
import com.lordetra.notabug.NotABugState;
import com.lordetra.notabug.hud.NotABugOverlays;
import com.lordetra.notabug.hud.Overlays;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Efectos de "cosas que pasan en el mundo" que no son una sola sensación en
 * pantalla, sino entidades fantasma reales del mundo cliente: relámpagos, mobs,
 * una mina silenciosa detrás de ti, un intruso, TNT que va a explotar.
 *
 * Todos son visuales y locales: entidades cosméticas y eventos del mundo
 * cliente que no existen en el servidor.
 *
 * Todas las entidades se registran con ids negativos altos para no chocar con
 * las del servidor; cada efecto las limpia en {@code stop()}.
 */
public final class WorldEffects {

	private WorldEffects() {
	}

	/** Id decreciente para entidades fantasma (no chocan con ids del servidor). */
	private static final AtomicInteger GHOST_IDS = new AtomicInteger(-1_000_000);

	private static int nextGhostId() {
		// The first call returns -1,000,001 and each later call returns one lower. Being atomic,
		// the counter never hands out the same id twice, even if two threads call it at once.
		return GHOST_IDS.decrementAndGet();
	}

	// ====================================================================
	//  RAYO DE MENTIRA
	// ====================================================================

	public static ChaosEffect lightningStrike() {
		return new ChaosEffect("lightning_strike", Flavor.SCARE, 8) {

			// Holds the bolt from start so that stop can remove it. It stays null when spawnBolt
			// failed.
			private class_1538 bolt;

			@Override
			public int durationTicks(NotABugContext ctx) {
				return 55;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				// start re-reads player and level instead of relying on canRun. A null here
				// returns early and leaves bolt null, so stop has nothing to remove.
				if (player == null || level == null) {
					return;
				}
				double angle = ctx.random().method_43058() * Math.PI * 2;
				// The distance is 6 plus 6 times a random draw, at a random compass angle. A draw
				// of 0.5 puts the bolt 9 blocks from the player.
				double dist = 6.0 + ctx.random().method_43058() * 6.0;
				class_243 pos = player.method_73189().method_1031(Math.cos(angle) * dist, 0.0, Math.sin(angle) * dist);
				bolt = spawnBolt(ctx, level, pos);
				// The flash overlay lasts the full total, whether or not the bolt spawned.
				Overlays.add(NotABugOverlays.lightningFlash(), total);
				// El trueno lo da el sonido del rayo; si la entidad falló, se suple.
				if (bolt == null) {
					ctx.playAround(class_3417.field_14956, 1.0F, 1.0F, dist);
				}
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// Shake decays linearly over the first 20 ticks. With intensity 1, elapsed 0 gives
				// 1.4 and elapsed 10 gives 0.7; from 20 on it is held at 0.
				if (elapsed < 20) {
					NotABugState.shakeAmplitude = 1.4F * ctx.intensity() * (1.0F - elapsed / 20.0F);
				} else {
					NotABugState.shakeAmplitude = 0.0F;
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				// The shared shake is zeroed again because the effect may end before tick reaches
				// 20. Nulling bolt makes a second stop do nothing.
				NotABugState.shakeAmplitude = 0.0F;
				if (bolt != null) {
					bolt.method_31472();
					bolt = null;
				}
			}
		};
	}

	// ====================================================================
	//  MOB FANTASMA (DETRÁS DE TI)
	// ====================================================================

	public static ChaosEffect ghostMob() {
		return new ChaosEffect("ghost_mob", Flavor.SCARE, 7) {

			private class_1297 ghost;

			@Override
			public int durationTicks(NotABugContext ctx) {
				// Duration is 30 plus method_43048(30); a roll of 12 keeps the ghost for 42 ticks.
				return 30 + ctx.random().method_43048(30);
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				class_746 player = ctx.player();
				return player != null && ctx.mc().field_1687 != null && player.method_24828();
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				if (player == null || level == null) {
					return;
				}
				class_1299<?> type = ctx.pick(
						new class_1299<?>[] { class_1299.field_6046, class_1299.field_6091, class_1299.field_6051, class_1299.field_6137 });
				// The offset (sin, 0, -cos) of the yaw is the reverse of the forward direction
				// used in fakeTnt. At yaw 0 and dist 6 the ghost lands 6 blocks toward -z.
				float yawRad = player.method_36454() * (float) (Math.PI / 180.0);
				double dist = 5.0 + ctx.random().method_43058() * 2.0;
				// Justo detrás del jugador (a su espalda).
				class_243 pos = player.method_73189().method_1031(Math.sin(yawRad) * dist, 0.0, -Math.cos(yawRad) * dist);
				// A failed spawn leaves ghost null, so stop skips the removal.
				ghost = spawnGhost(ctx, level, type, pos);
				if (ghost != null) {
					// It faces the player's position, head and body too, so it looks at the
					// player's back.
					faceTowards(ghost, player.method_73189());
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				if (ghost != null) {
					ghost.method_31472();
					ghost = null;
				}
			}
		};
	}

	// ====================================================================
	//  VIGILANTE FANTASMA
	// ====================================================================

	public static ChaosEffect watcher() {
		return new ChaosEffect("watcher", Flavor.SCARE, 7) {

			private class_1297 mob;

			@Override
			public int durationTicks(NotABugContext ctx) {
				// Lasts 200 plus method_43048(120) ticks. The mob may vanish much earlier from
				// tick, and the remaining ticks then do nothing.
				return 200 + ctx.random().method_43048(120);
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				if (player == null || level == null) {
					return;
				}
				// Entre 60 y 100° a un lado de la mirada.
				double angle = (player.method_36454() + ctx.randomSign() * (60.0 + ctx.random().method_43058() * 40.0))
						* (Math.PI / 180.0);
				double dist = 12.0 + ctx.random().method_43058() * 6.0;
				// (-sin, +cos) matches the forward direction used by fakeTnt, so an offset of 0
				// would put the mob straight ahead.
				double x = player.method_23317() - Math.sin(angle) * dist;
				double z = player.method_23321() + Math.cos(angle) * dist;
				// The ground search starts from the player's feet height. If no block is found in
				// the column, the mob keeps that height.
				double y = findGroundY(level, x, player.method_23318(), z);
				mob = spawnGhost(ctx, level,
						ctx.pick(new class_1299<?>[] { class_1299.field_6091, class_1299.field_6051, class_1299.field_6137 }),
						new class_243(x, y, z));
				// faceTowards accepts a null mob, so a failed spawn needs no separate check here.
				faceTowards(mob, player.method_73189());
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				if (mob == null) {
					return;
				}
				class_746 player = ctx.player();
				if (player == null) {
					return;
				}
				// The vector runs from the player's eye point (method_33571, also used as the eye
				// in findSolidBlockBehind) to one block above the mob's position. method_1029 is
				// applied before the comparison below.
				class_243 toMob = mob.method_73189().method_1031(0, 1, 0).method_1020(player.method_33571()).method_1029();
				// En cuanto vuelves la mirada hacia él, lo esfumas (un parpadeo).
				if (elapsed > 30 && player.method_5828(1.0F).method_1026(toMob) > 0.965) {
					mob.method_31472();
					// Nulling mob makes later ticks return early and lets stop skip a second
					// removal.
					mob = null;
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				if (mob != null) {
					mob.method_31472();
					mob = null;
				}
			}
		};
	}

	// ====================================================================
	//  TNT FANTASMA
	// ====================================================================

	public static ChaosEffect fakeTnt() {
		return new ChaosEffect("fake_tnt", Flavor.SCARE, 6) {

			private class_1297 tnt;
			private class_243 pos;

			@Override
			public int durationTicks(NotABugContext ctx) {
				// 75 ticks leaves 16 ticks after the reveal at elapsed 59.
				return 75;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				class_746 player = ctx.player();
				return player != null && ctx.mc().field_1687 != null && player.method_24828();
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				if (player == null || level == null) {
					return;
				}
				// Justo delante de ti.
				float yawRad = player.method_36454() * (float) (Math.PI / 180.0);
				// The TNT is placed 1.6 blocks along (-sin, +cos) of the yaw; at yaw 0 that is z +
				// 1.6.
				pos = player.method_73189().method_1031(-Math.sin(yawRad) * 1.6, 0.0, Math.cos(yawRad) * 1.6);
				tnt = spawnGhost(ctx, level, class_1299.field_6063, pos);
				// method_6967(58) is applied only when the spawned entity is a class_1541. tick
				// reveals the fake at elapsed 59, one past this value.
				if (tnt instanceof class_1541 primed) {
					primed.method_6967(58);
				}
				ctx.playAt(class_3417.field_15079, pos.field_1352, pos.field_1351, pos.field_1350, 1.0F, 1.0F);
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// pos is null when start returned early. The level is re-read because it can be
				// gone by this tick.
				if (elapsed == 59 && pos != null && ctx.mc().field_1687 != null) {
					// La TNT desaparece con un humito: la mentira se revela justo
					// cuando iba a explotar. Pura falsa alarma.
					ctx.playAt(class_3417.field_15102, pos.field_1352, pos.field_1351, pos.field_1350, 0.7F, 1.3F);
					// Eight particles are spread up to 0.3 blocks either way horizontally and 0.5
					// to 1.0 blocks above pos.
					for (int i = 0; i < 8; i++) {
						ctx.mc().field_1687.method_8406(class_2398.field_11204,
								pos.field_1352 + (ctx.random().method_43058() - 0.5) * 0.6,
								pos.field_1351 + 0.5 + ctx.random().method_43058() * 0.5,
								pos.field_1350 + (ctx.random().method_43058() - 0.5) * 0.6,
								0, 0.02, 0);
					}
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				// Removal happens only while tnt passes method_5805. Both fields are cleared
				// either way, so a later stop is harmless.
				if (tnt != null && tnt.method_5805()) {
					tnt.method_31472();
				}
				tnt = null;
				pos = null;
			}
		};
	}

	// ====================================================================
	//  LLUVIA DE POLLOS
	// ====================================================================

	public static ChaosEffect chickenRain() {
		return new ChaosEffect("chicken_rain", Flavor.PRANK, 6) {

			// Owned by this effect instance. start appends only successful spawns, so every entry
			// is non-null.
			private final List<class_1297> chickens = new ArrayList<>();

			@Override
			public int durationTicks(NotABugContext ctx) {
				return 280;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				if (player == null || level == null) {
					return;
				}
				// Spawns 12 plus method_43048(7) chickens. For each one, a draw of 0.5 in both
				// places puts it 4.5 blocks out and 11 blocks up.
				int count = 12 + ctx.random().method_43048(7);
				for (int i = 0; i < count; i++) {
					double angle = ctx.random().method_43058() * Math.PI * 2;
					double dist = 2.0 + ctx.random().method_43058() * 5.0;
					class_243 pos = player.method_73189().method_1031(
							Math.cos(angle) * dist,
							8.0 + ctx.random().method_43058() * 6.0,
							Math.sin(angle) * dist);
					class_1297 chicken = spawnGhost(ctx, level, class_1299.field_6132, pos);
					if (chicken != null) {
						// Each chicken gets a random starting rotation so they do not all face one
						// way.
						chicken.method_36456(ctx.random().method_43057() * 360.0F);
						chickens.add(chicken);
					}
				}
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// Sounds play on elapsed 0, 9, 18 and so on. The empty check must come first
				// because chickens.size() is the bound for the pick below.
				if (chickens.isEmpty() || elapsed % 9 != 0) {
					return;
				}
				// Cacareos sueltos de un pollo al azar.
				class_1297 chicken = chickens.get(ctx.random().method_43048(chickens.size()));
				// Chickens that fail method_5805 stay in the list but are skipped, so that round
				// may make no sound.
				if (chicken.method_5805()) {
					// One roll in four picks field_15219, otherwise field_14871. Pitch is 0.8 plus
					// up to 0.4 times a draw.
					class_3414 sound = ctx.random().method_43048(4) == 0 ? class_3417.field_15219 : class_3417.field_14871;
					ctx.playAt(sound, chicken.method_23317(), chicken.method_23318(), chicken.method_23321(),
							0.7F, 0.8F + ctx.random().method_43057() * 0.4F);
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				// Every chicken is removed and the list cleared, so the same instance can start
				// again with an empty list.
				for (class_1297 chicken : chickens) {
					chicken.method_31472();
				}
				chickens.clear();
			}
		};
	}

	// ====================================================================
	//  EXPLOSIÓN DISTANTE
	// ====================================================================

	public static ChaosEffect distantExplosion() {
		return new ChaosEffect("distant_explosion", Flavor.SCARE, 7) {

			@Override
			public int durationTicks(NotABugContext ctx) {
				return 36;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_746 player = ctx.player();
				class_638 level = ctx.mc().field_1687;
				if (player == null || level == null) {
					return;
				}
				double angle = ctx.random().method_43058() * Math.PI * 2;
				// With a draw of 0.5, the flash is 28 blocks away and 2 blocks above the player's
				// feet.
				double dist = 22.0 + ctx.random().method_43058() * 12.0;
				double x = player.method_23317() + Math.cos(angle) * dist;
				double z = player.method_23321() + Math.sin(angle) * dist;
				double y = player.method_23318() + 2.0;
				// Solo el destello lejano y el estruendo: el temblor lo pone tick().
				level.method_8406(class_2398.field_11221, x, y, z, 1, 0, 0);
				ctx.playAt(class_3417.field_15152.comp_349(), x, y, z, 1.0F, 0.8F);
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// El temblor se va apagando a lo largo del efecto.
				NotABugState.shakeAmplitude = 1.5F * ctx.intensity() * (1.0F - elapsed / (float) total);
			}

			@Override
			public void stop(NotABugContext ctx) {
				// stop zeroes the shake in case the last tick left a small value.
				NotABugState.shakeAmplitude = 0.0F;
			}
		};
	}

	// ====================================================================
	//  ROTURA DE BLOQUE FALSA (DETRÁS DE TI)
	// ====================================================================

	public static ChaosEffect phantomBreak() {
		// Defines no durationTicks or tick of its own; all its work happens once in start.
		return new ChaosEffect("phantom_break", Flavor.SCARE, 8) {

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				class_638 level = ctx.mc().field_1687;
				// pos is null when there is no player or level, or no matching block 2 to 5 blocks
				// behind. Nothing happens then.
				class_2338 pos = findSolidBlockBehind(ctx, 2.0, 5.0);
				if (level == null || pos == null) {
					return;
				}
				// Evento de rotura del bloque: partículas y sonido, sin romperlo de verdad.
				level.method_8444(null, 2001, pos, class_2248.method_9507(level.method_8320(pos)));
			}
		};
	}

	// ====================================================================
	//  MINERO FANTASMA (DETRÁS DE TI)
	// ====================================================================

	public static ChaosEffect ghostMiner() {
		return new ChaosEffect("ghost_miner", Flavor.SCARE, 7) {

			private class_2338 target;
			private int minerId;

			@Override
			public int durationTicks(NotABugContext ctx) {
				return 110;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				// target may be null; mineTick and clearMining both accept that and do nothing.
				target = findSolidBlockBehind(ctx, 2.0, 6.0);
				// A fresh id for each run keeps this crack separate from other cracks and from
				// earlier runs.
				minerId = nextGhostId();
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// span is total - 15, which is 95 for the 110-tick duration. At elapsed 48 the
				// stage is min(9, 480/95) = 5, at 95 the crack is cleared, and the last 15 ticks
				// are silent.
				mineTick(ctx, target, minerId, elapsed, total - 15);
			}

			@Override
			public void stop(NotABugContext ctx) {
				// Clears the crack again in case the effect ends before elapsed reaches span.
				clearMining(ctx, target, minerId);
				target = null;
			}
		};
	}

	// ====================================================================
	//  INTRUSO
	// ====================================================================

	public static ChaosEffect intruder() {
		return new ChaosEffect("intruder", Flavor.SCARE, 5) {

			private String name;
			private class_2338 mineTarget;
			private int minerId;

			@Override
			public int durationTicks(NotABugContext ctx) {
				return 600;
			}

			@Override
			public boolean canRun(NotABugContext ctx) {
				return ctx.player() != null && ctx.mc().field_1687 != null;
			}

			@Override
			public void start(NotABugContext ctx, int total) {
				// One roll in six picks the first name; otherwise ctx.pick chooses between the
				// other two. The name is kept so that the leave message at elapsed 585 matches the
				// join message.
				name = ctx.random().method_43048(6) == 0 ? "Herobrine" : ctx.pick(new String[] { "Steve", "Alex" });
				// mineTarget is reset so that a stop before elapsed 210 has no block to clear.
				mineTarget = null;
				minerId = nextGhostId();
				ctx.chat(class_2561.method_43469("multiplayer.player.joined", class_2561.method_43470(name))
						.method_27692(class_124.field_1054));
			}

			@Override
			public void tick(NotABugContext ctx, int elapsed, int total) {
				// Se acerca en pasos (80–200): cada vez más cerca y más fuerte.
				if (elapsed >= 80 && elapsed <= 200 && elapsed % 7 == 0) {
					float progress = (elapsed - 80) / 120.0F;
					step(ctx, 9.0 - 7.0 * progress, 0.4F + 0.5F * progress);
				}
				// Y se pone a picar un bloque detrás de ti mientras lo escuchas.
				if (elapsed == 210) {
					// The block is chosen ten ticks before mining starts, from wherever the player
					// faces at that moment.
					mineTarget = findSolidBlockBehind(ctx, 2.0, 6.0);
				}
				if (elapsed >= 220 && elapsed <= 345) {
					// mineTick gets elapsed - 220 with span 110, so the crack clears at elapsed
					// 330; ticks 331 to 345 fall past span and do nothing.
					mineTick(ctx, mineTarget, minerId, elapsed - 220, 110);
				}
				if (elapsed == 380) {
					ctx.playAround(class_3417.field_14982, 0.8F, 1.0F, 3.0);
				}
				if (elapsed == 430) {
					ctx.playAround(class_3417.field_14823, 0.8F, 1.0F, 3.0);
				}
				// Se aleja en pasos: cada vez más lejos y más flojo.
				if (elapsed >= 470 && elapsed <= 560 && elapsed % 8 == 0) {
					float progress = (elapsed - 470) / 90.0F;
					step(ctx, 2.0 + 8.0 * progress, 0.8F - 0.6F * progress);
				}
				// Y se marcha del todo.
				if (elapsed == 585) {
					ctx.chat(class_2561.method_43469("multiplayer.player.left", class_2561.method_43470(name))
							.method_27692(class_124.field_1054));
				}
			}

			@Override
			public void stop(NotABugContext ctx) {
				// Clears the crack if the effect stops partway through mining.
				clearMining(ctx, mineTarget, minerId);
				mineTarget = null;
			}

			/** Un paso a cierta distancia. */
			private void step(NotABugContext ctx, double distance, float volume) {
				// Picks one of two sounds at random, with pitch 0.9 plus up to 0.2 more.
				ctx.playAround(ctx.random().method_43056() ? class_3417.field_14573 : class_3417.field_14921,
						volume, 0.9F + ctx.random().method_43057() * 0.2F, distance);
			}
		};
	}

	// ====================================================================
	//  UTILIDADES
	// ====================================================================

	/** Animación de rotura de un bloque, con id de minero propio. */
	private static void mineTick(NotABugContext ctx, class_2338 target, int minerId, int elapsed, int span) {
		class_638 level = ctx.mc().field_1687;
		// Ticks outside 0..span do nothing, which lets callers pass an offset elapsed together
		// with a fixed window.
		if (target == null || level == null || elapsed < 0 || elapsed > span) {
			return;
		}
		// When elapsed equals span, the crack is cleared instead of drawn.
		if (elapsed == span) {
			clearMining(ctx, target, minerId);
			return;
		}
		// The stage scales elapsed into 0..9. With span 110 and elapsed 55 it is 550/110 = 5, and
		// min keeps it at 9 at most.
		level.method_8517(minerId, target, Math.min(9, elapsed * 10 / span));
		// Every fourth tick plays a sound taken from the target's own state at the block centre,
		// at volume 0.45 and pitch 0.5.
		if (elapsed % 4 == 0) {
			class_3414 hit = level.method_8320(target).method_26231().method_10596();
			ctx.playAt(hit, target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
					0.45F, 0.5F);
		}
	}

	private static void clearMining(NotABugContext ctx, class_2338 target, int minerId) {
		if (target != null && ctx.mc().field_1687 != null) {
			// -1 lies outside the 0..9 stages that mineTick sends. It is passed with the same
			// minerId to end that particular crack.
			ctx.mc().field_1687.method_8517(minerId, target, -1);
		}
	}

	/** Crea un rayo cosmético (no daña). Devuelve null si la entidad no se pudo crear. */
	private static class_1538 spawnBolt(NotABugContext ctx, class_638 level, class_243 pos) {
		try {
			class_1538 bolt = class_1299.field_6112.method_5883(level, class_3730.field_16467);
			if (bolt == null) {
				return null;
			}
			bolt.method_29498(true);
			bolt.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
			// The negative id is set before method_53875 adds the entity, so the entity never
			// enters the level under the id method_5883 gave it.
			bolt.method_5838(nextGhostId());
			level.method_53875(bolt);
			return bolt;
		} catch (RuntimeException e) {
			// Any runtime failure is logged and turned into null, which lightningStrike answers
			// with a plain thunder sound.
			NotABug.LOGGER.warn("No se pudo crear el rayo de mentira", e);
			return null;
		}
	}

	/** Crea un mob fantasma en el punto indicado. Devuelve null si falla. */
	private static class_1297 spawnGhost(NotABugContext ctx, class_638 level, class_1299<?> type, class_243 pos) {
		try {
			class_1297 entity = type.method_5883(level, class_3730.field_16467);
			if (entity == null) {
				return null;
			}
			entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
			// The id comes from the same counter as the bolts and the miner ids, so no two ghosts
			// share an id.
			entity.method_5838(nextGhostId());
			level.method_53875(entity);
			return entity;
		} catch (RuntimeException e) {
			// Failure yields null, which each caller checks or passes to null-tolerant code.
			NotABug.LOGGER.warn("No se pudo crear el mob fantasma", e);
			return null;
		}
	}

	/** Hace que la entidad (y su cabeza) mire hacia el punto indicado. */
	private static void faceTowards(class_1297 entity, class_243 target) {
		if (entity == null) {
			return;
		}
		double dx = target.field_1352 - entity.method_23317();
		double dz = target.field_1350 - entity.method_23321();
		// atan2(-dx, dz) inverts the (-sin, +cos) forward direction used elsewhere: a target
		// straight along +z gives 0 degrees, and one along +x gives -90.
		float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
		entity.method_36456(yaw);
		// The head gets the same yaw, and so does field_6283 for class_1309 instances, so head and
		// body line up with the entity's rotation.
		entity.method_5847(yaw);
		if (entity instanceof class_1309 living) {
			living.field_6283 = yaw;
		}
	}

	/** Busca el suelo debajo de un punto (columna vertical), o devuelve {@code fallbackY}. */
	private static double findGroundY(class_638 level, double x, double fallbackY, double z) {
		// Scans 10 blocks down from fallbackY + 3. With fallbackY 64.0 it checks y 67 through 58,
		// and if the first block failing method_26215 is at 63, it returns 64.0.
		class_2338 top = class_2338.method_49637(x, fallbackY + 3.0, z);
		for (int dy = 0; dy < 10; dy++) {
			class_2338 pos = top.method_10087(dy);
			if (!level.method_8320(pos).method_26215()) {
				return pos.method_10264() + 1.0;
			}
		}
		// When the whole column passes method_26215, the original height is kept.
		return fallbackY;
	}

	/**
	 * Busca un bloque sólido justo detrás del jugador, para animarlo o romperlo.
	 * Null si el terreno no encaja.
	 */
	private static class_2338 findSolidBlockBehind(NotABugContext ctx, double minDist, double maxDist) {
		class_746 player = ctx.player();
		class_638 level = ctx.mc().field_1687;
		if (player == null || level == null) {
			return null;
		}
		float yawRad = player.method_36454() * (float) (Math.PI / 180.0);
		// Same behind direction as ghostMob: (sin, 0, -cos) of the yaw.
		class_243 back = new class_243(Math.sin(yawRad), 0.0, -Math.cos(yawRad));
		class_243 eye = player.method_33571();
		// Distances are tried nearest first and, at each one, eye level before the lower rows. For
		// (2, 5) that tests up to 12 positions, and the closest match wins.
		for (double dist = minDist; dist <= maxDist; dist += 1.0) {
			// A la altura de los ojos, un bloque abajo y dos bloques abajo.
			for (int dy = 0; dy >= -2; dy--) {
				class_2338 pos = class_2338.method_49637(
						eye.field_1352 + back.field_1352 * dist,
						eye.field_1351 + dy,
						eye.field_1350 + back.field_1350 * dist);
				class_2680 state = level.method_8320(pos);
				// A block is chosen only if it fails method_26215 and its method_26227 state
				// passes method_15769.
				if (!state.method_26215() && state.method_26227().method_15769()) {
					return pos;
				}
			}
		}
		return null;
	}
}
