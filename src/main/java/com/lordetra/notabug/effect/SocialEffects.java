/*
 * Builds effects that show text through the local client: chat lines, toasts, titles and the
 * window title. Most of them act once in start; toast_storm spreads five toasts over its ticks,
 * and window_title is the only one with a stop, which undoes its title change.
 */
package com.lordetra.notabug.effect;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_370;

/** Efectos sociales: mensajes que solo ves tú. */
public final class SocialEffects {

    private SocialEffects() {}

    public static ChaosEffect fakeChat() {
        return new ChaosEffect("fake_chat", Flavor.PRANK, 11) {
            @Override public void start(NotABugContext ctx, int duration) {
                // Messages come from the config; an empty list makes the effect do nothing instead
                // of drawing from an empty range.
                List<String> pool = ctx.config().chatMessages;
                if (pool.isEmpty()) return;
                String raw = pool.get(ctx.random().method_43048(pool.size()));
                // Every {player} placeholder is replaced with the player's name, or with "tu" when
                // there is no player, so "{player} left" shows the current name followed by "
                // left".
                String name = ctx.player() != null ? ctx.player().method_5477().getString() : "tu";
                ctx.chat(class_2561.method_43470(raw.replace("{player}", name)));
            }
        };
    }

    public static ChaosEffect fakeToast() {
        return new ChaosEffect("fake_toast", Flavor.PRANK, 8) {
            @Override public void start(NotABugContext ctx, int duration) {
                // Each row holds a title and a second line; an empty second entry is passed as
                // null, so that toast shows only its title.
                String[][] options = new String[][] {
                    {"Progreso conseguido!", "Notarlo a tiempo"},
                    {"Guardando el mundo...", "No apagues el ordenador"},
                    {"Conexion inestable", "Reconectando en 3..."},
                    {"Espacio en disco bajo", "Quedan 0 bytes"},
                    {"Alguien te esta mirando", ""}
                };
                String[] chosen = ctx.pick(options);
                class_370.method_27024(ctx.mc().method_1566(), new class_370.class_9037(),
                    class_2561.method_43470(chosen[0]),
                    chosen[1].isEmpty() ? null : class_2561.method_43470(chosen[1]));
            }
        };
    }

    public static ChaosEffect toastStorm() {
        return new ChaosEffect("toast_storm", Flavor.PRANK, 6) {
            // Built fresh in start and indexed by tick, so tick depends on start having run first.
            private String[][] queue;
            // A fixed 55 ticks, not scaled by intensity, which still covers the last toast at
            // elapsed 42.
            @Override public int durationTicks(NotABugContext ctx) { return 55; }
            @Override public void start(NotABugContext ctx, int duration) {
                queue = new String[][] {
                    {"Descarga completada", "no has descargado nada"},
                    {"Nuevo logro", "Leer avisos"},
                    {"Recordatorio", "bebe agua"},
                    {"Actualizacion disponible", "no"},
                    {"Todo en orden", "de momento"}
                };
            }
            @Override public void tick(NotABugContext ctx, int elapsed, int duration) {
                // A toast appears when elapsed ends in 2 and elapsed / 10 is a valid index:
                // elapsed 2, 12, 22, 32 and 42 show rows 0 to 4, and later ticks show nothing.
                if (elapsed % 10 == 2 && elapsed / 10 < queue.length) {
                    String[] toast = queue[elapsed / 10];
                    class_370.method_27024(ctx.mc().method_1566(), new class_370.class_9037(),
                        class_2561.method_43470(toast[0]), class_2561.method_43470(toast[1]));
                }
            }
        };
    }

    public static ChaosEffect fakeTitle() {
        return new ChaosEffect("fake_title", Flavor.PRANK, 7) {
            @Override public void start(NotABugContext ctx, int duration) {
                // Each row holds a title and a subtitle; an empty subtitle is still passed as
                // empty text, unlike fake_toast, which passes null.
                String[][] options = new String[][] {
                    {"Detras de ti", ""},
                    {"Nivel 2", "Ahora en serio"},
                    {"Guardado automatico", "no"},
                    {"Has ganado", "es broma"},
                    {"Modo dificil activado", "por mi"}
                };
                String[] chosen = ctx.pick(options);
                ctx.mc().field_1705.method_34001(5, 40, 10);
                ctx.mc().field_1705.method_34004(class_2561.method_43470(chosen[0]).method_27692(class_124.field_1068));
                ctx.mc().field_1705.method_34002(class_2561.method_43470(chosen[1]).method_27692(class_124.field_1080));
                ctx.playUi(class_3417.field_15015, 0.5f, 0.6f);
            }
        };
    }

    public static ChaosEffect windowTitle() {
        return new ChaosEffect("window_title", Flavor.WEIRD, 5) {
            // 20 to 40 seconds before scaling, the longest range in this file.
            @Override public int durationTicks(NotABugContext ctx) { return ctx.rangeTicks(20, 40); }
            @Override public void start(NotABugContext ctx, int duration) {
                String[] titles = new String[] {
                    "Minecraft* 1.21.11 (no cierres)",
                    "Minecraft 1.21.11 - te veo",
                    "Minecraft 1.21.11 (2 jugadores)",
                    "Notepad",
                    "Minecraft 1.21.11 - guardando... 3%"
                };
                // The chosen string goes to method_24286 on the object returned by method_22683().
                ctx.mc().method_22683().method_24286(ctx.pick(titles));
            }
            @Override public void stop(NotABugContext ctx) {
                // stop calls method_24288 on the client instead of saving and rewriting the
                // previous title itself.
                ctx.mc().method_24288();
            }
        };
    }
}
