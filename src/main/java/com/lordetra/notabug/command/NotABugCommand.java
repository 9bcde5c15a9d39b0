/*
 * Registers the client-side /notabug command tree and maps each subcommand onto the ChaosDirector
 * held by NotABugClient and its live NotABugConfig. Each handler fetches the director afresh,
 * reads or mutates that config object in place, persists changes with config.save(), and answers
 * through reply. Handlers return 1 when they did their job and 0 when an effect name is unknown or
 * nothing could be fired. Turning the mod off and reloading both call stopAll first, so running
 * effects end before the settings change.
 */
package com.lordetra.notabug.command;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.lordetra.notabug.ChaosDirector;
import com.lordetra.notabug.NotABugClient;
import com.lordetra.notabug.NotABugConfig;
import com.lordetra.notabug.effect.ChaosEffect;
import com.lordetra.notabug.effect.Effects;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2172;
import net.minecraft.class_2561;

/**
 * Comandos {@code /notabug ...} para controlar la mod sin tener que tocar el
 * fichero. Todos son del lado del cliente.
 */
public final class NotABugCommand {
    /**
     * Static-only holder; never instantiated.
     */
    private NotABugCommand() {}

    public static void register() {
        // Builds one literal root with an executor of its own (bare /notabug shows status) and a
        // literal child per subcommand. The argument types reject out-of-range input before any
        // handler runs: intensity must be 0.25 to 2.0, and each interval bound 5 to 3600. The two
        // bounds are checked separately, not against each other. The "now" and "disable"
        // suggestions list every registered effect id, while "enable" suggests only the ids
        // currently in disabledEffects.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> dispatcher.register(
                ClientCommandManager.literal("notabug")
                        .executes(NotABugCommand::status)
                        .then(ClientCommandManager.literal("on")
                                .executes(ctx -> setEnabled(ctx, true)))
                        .then(ClientCommandManager.literal("off")
                                .executes(ctx -> setEnabled(ctx, false)))
                        .then(ClientCommandManager.literal("panic")
                                .executes(NotABugCommand::panic))
                        .then(ClientCommandManager.literal("list")
                                .executes(NotABugCommand::list))
                        .then(ClientCommandManager.literal("reload")
                                .executes(NotABugCommand::reload))
                        .then(ClientCommandManager.literal("now")
                                .executes(NotABugCommand::fireRandom)
                                .then(ClientCommandManager.argument("efecto", StringArgumentType.word())
                                        .suggests((ctx, builder) -> class_2172.method_9265(
                                                Effects.all().stream().map(ChaosEffect::id).toList(), builder))
                                        .executes(NotABugCommand::fireNamed)))
                        .then(ClientCommandManager.literal("intensity")
                                .then(ClientCommandManager.argument("valor", FloatArgumentType.floatArg(0.25f, 2.0f))
                                        .executes(NotABugCommand::setIntensity)))
                        .then(ClientCommandManager.literal("interval")
                                .then(ClientCommandManager.argument("min", IntegerArgumentType.integer(5, 3600))
                                        .then(ClientCommandManager.argument("max", IntegerArgumentType.integer(5, 3600))
                                                .executes(NotABugCommand::setInterval))))
                        .then(ClientCommandManager.literal("disable")
                                .then(ClientCommandManager.argument("efecto", StringArgumentType.word())
                                        .suggests((ctx, builder) -> class_2172.method_9265(
                                                Effects.all().stream().map(ChaosEffect::id).toList(), builder))
                                        .executes(ctx -> setEffectEnabled(ctx, false))))
                        .then(ClientCommandManager.literal("enable")
                                .then(ClientCommandManager.argument("efecto", StringArgumentType.word())
                                        .suggests((ctx, builder) -> class_2172.method_9265(
                                                NotABugClient.director().config().disabledEffects, builder))
                                        .executes(ctx -> setEffectEnabled(ctx, true))))));
    }

    /**
     * Looked up on every call rather than cached, so after reload each handler sees whatever
     * config the director currently holds.
     */
    private static ChaosDirector director() {
        return NotABugClient.director();
    }

    /**
     * Wraps the plain message in a text component, applies the given class_124 style and sends it
     * as client-side feedback to the command source only.
     */
    private static void reply(CommandContext<FabricClientCommandSource> ctx, String message, class_124 color) {
        ctx.getSource().sendFeedback(class_2561.method_43470(message).method_27692(color));
    }

    /**
     * Prints the summary line, then the allowed families, then the currently running effect ids
     * and the disabled ids. The last two lines are skipped when their lists are empty.
     */
    private static int status(CommandContext<FabricClientCommandSource> ctx) {
        NotABugConfig config = director().config();
        reply(ctx,
                "notabug: " + (config.enabled ? "activado" : "desactivado")
                        + " | intensidad " + config.intensity
                        + " | cada " + config.minSeconds + "-" + config.maxSeconds + " s"
                        + " | proximo en ~" + director().secondsUntilNext() + " s",
                config.enabled ? class_124.field_1060 : class_124.field_1061);
        // Each allowed family adds its word, so with all three flags false this line still prints
        // as just "familias: ".
        reply(ctx,
                "familias: " + (config.allowScares ? "sustos " : "")
                        + (config.allowPranks ? "bromas " : "")
                        + (config.allowWeird ? "rarezas" : ""),
                class_124.field_1080);
        if (!director().activeIds().isEmpty()) {
            reply(ctx, "ahora mismo: " + String.join(", ", director().activeIds()), class_124.field_1054);
        }
        if (!config.disabledEffects.isEmpty()) {
            reply(ctx, "apagados: " + String.join(", ", config.disabledEffects), class_124.field_1080);
        }
        return 1;
    }

    /**
     * The flag is saved before stopAll, so the file reflects the new state even if stopping
     * effects throws.
     */
    private static int setEnabled(CommandContext<FabricClientCommandSource> ctx, boolean enabled) {
        NotABugConfig config = director().config();
        config.enabled = enabled;
        config.save();
        // Only turning off stops running effects; turning on just lets the director schedule new
        // ones.
        if (!enabled) {
            director().stopAll();
        }
        reply(ctx, "notabug " + (enabled ? "activado" : "desactivado"),
                enabled ? class_124.field_1060 : class_124.field_1061);
        return 1;
    }

    /**
     * Stops every running effect but leaves config.enabled untouched, so the director can still
     * fire again later.
     */
    private static int panic(CommandContext<FabricClientCommandSource> ctx) {
        director().stopAll();
        reply(ctx, "todo parado y devuelto a la normalidad", class_124.field_1060);
        return 1;
    }

    private static int list(CommandContext<FabricClientCommandSource> ctx) {
        NotABugConfig config = director().config();
        for (ChaosEffect effect : Effects.all()) {
            boolean on = config.allows(effect);
            reply(ctx, (on ? "+ " : "- ") + effect.id() + "  (" + effect.flavor().spanish() + ")",
                    on ? class_124.field_1068 : class_124.field_1063);
        }
        return 1;
    }

    /**
     * Stops effects under the old config, then swaps in a freshly loaded one; any unsaved
     * in-memory changes are discarded.
     */
    private static int reload(CommandContext<FabricClientCommandSource> ctx) {
        director().stopAll();
        director().setConfig(NotABugConfig.load());
        reply(ctx, "config recargada desde " + NotABugConfig.path(), class_124.field_1060);
        return 1;
    }

    /**
     * fireOne reports false when no effect is eligible, for example when every family is off or
     * every id is disabled.
     */
    private static int fireRandom(CommandContext<FabricClientCommandSource> ctx) {
        if (!director().fireOne()) {
            reply(ctx, "no hay ningun efecto disponible: revisa las familias y disabledEffects",
                    class_124.field_1061);
            return 0;
        }
        return 1;
    }

    /**
     * Looks the name up directly and hands the effect to trigger; config.allows is not consulted
     * here, whatever trigger itself checks.
     */
    private static int fireNamed(CommandContext<FabricClientCommandSource> ctx) {
        String id = StringArgumentType.getString(ctx, "efecto");
        ChaosEffect effect = Effects.byId(id);
        if (effect == null) {
            reply(ctx, "no existe el efecto '" + id + "'. Mira /notabug list", class_124.field_1061);
            return 0;
        }
        director().trigger(effect);
        return 1;
    }

    /**
     * Writes into the shared config object, so the director sees the new intensity at once without
     * setConfig.
     */
    private static int setIntensity(CommandContext<FabricClientCommandSource> ctx) {
        NotABugConfig config = director().config();
        config.intensity = FloatArgumentType.getFloat(ctx, "valor");
        config.save();
        reply(ctx, "intensidad = " + config.intensity, class_124.field_1060);
        return 1;
    }

    /**
     * The new bounds are stored as given, then the same config object is passed back through
     * setConfig, the path reload also uses.
     */
    private static int setInterval(CommandContext<FabricClientCommandSource> ctx) {
        NotABugConfig config = director().config();
        config.minSeconds = IntegerArgumentType.getInteger(ctx, "min");
        config.maxSeconds = IntegerArgumentType.getInteger(ctx, "max");
        config.save();
        director().setConfig(config);
        reply(ctx, "cada " + config.minSeconds + "-" + config.maxSeconds + " s", class_124.field_1060);
        return 1;
    }

    /**
     * Rejects names that match no registered effect, so typos never land in disabledEffects.
     */
    private static int setEffectEnabled(CommandContext<FabricClientCommandSource> ctx, boolean enabled) {
        String id = StringArgumentType.getString(ctx, "efecto");
        if (Effects.byId(id) == null) {
            reply(ctx, "no existe el efecto '" + id + "'. Mira /notabug list", class_124.field_1061);
            return 0;
        }
        NotABugConfig config = director().config();
        // Removing an absent id is harmless, and the contains check keeps disabling twice from
        // adding a duplicate entry.
        if (enabled) {
            config.disabledEffects.remove(id);
        } else if (!config.disabledEffects.contains(id)) {
            config.disabledEffects.add(id);
        }
        config.save();
        reply(ctx, id + (enabled ? " activado" : " apagado"),
                enabled ? class_124.field_1060 : class_124.field_1080);
        return 1;
    }
}
