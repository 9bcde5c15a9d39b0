package com.lordetra.notabug;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.lordetra.notabug.effect.ChaosEffect;
import com.lordetra.notabug.effect.Flavor;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

/** Todo lo ajustable, persistido como JSON en {@code config/notabug.json}. */
public class NotABugConfig {
    /**
     * Pretty printing keeps the file readable for hand editing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Interruptor general: ¿sigue habiendo bromas? */
    public boolean enabled = true;
    /** Intervalo minimo entre bromas espontaneas, en segundos. */
    public int minSeconds = 90;
    /** Intervalo maximo entre bromas espontaneas, en segundos. */
    public int maxSeconds = 300;
    /** Escala global de agresividad de los efectos. */
    public float intensity = 1.0f;

    public boolean allowScares = true;
    public boolean allowPranks = true;
    public boolean allowWeird = true;
    /** Ids de efectos concretos que nunca tocaran. */
    public List<String> disabledEffects = new ArrayList<>();

    /** Solo en mundo local. */
    public boolean singlePlayerOnly = false;
    /** No bromear si la ventana del juego no tiene el foco. */
    public boolean onlyWhenFocused = true;

    /** Mostrar en el chat que efecto se ha lanzado. */
    public boolean announceEffects = false;

    /** Probabilidad de que una broma llegue acompanada de un segundo efecto. */
    public float comboChance = 0.15f;

    /** Lineas fingidas de "otros jugadores" para el chat falso. */
    public List<String> chatMessages = new ArrayList<>(Arrays.asList(
            "§e<Herobrine> te he visto",
            "§eSteve se ha unido a la partida",
            "§eSteve ha abandonado la partida",
            "§7{player} se cayo al vacio",
            "§7{player} intento nadar en lava",
            "§e<Alex> ¿has oido eso?",
            "§7No mires atras.",
            "§7Guardando mundo...",
            "§c[Servidor] Reiniciando en 10 segundos",
            "§7{player} ha dormido bien",
            "§e<Herobrine> deja de cavar",
            "§7Se ha detectado un bloque que no pusiste tu"));

    /** Si el config admite este efecto (categoria no apagada y id no vetado). */
    public boolean allows(ChaosEffect effect) {
        // The per-id veto wins even when the effect's category is enabled.
        if (disabledEffects.contains(effect.id())) {
            return false;
        }
        return switch (effect.flavor()) {
            case SCARE -> allowScares;
            case PRANK -> allowPranks;
            case WEIRD -> allowWeird;
        };
    }

    /** Si una categoria entera esta encendida. */
    public boolean allows(Flavor flavor) {
        return switch (flavor) {
            case SCARE -> allowScares;
            case PRANK -> allowPranks;
            case WEIRD -> allowWeird;
        };
    }

    /** Deja los valores dentro de rangos sanos (tambien tras editar el JSON a mano). */
    public void sanitize() {
        // The minimum is at least 5 s, and the maximum is raised to meet it. For example, min 120
        // with max 60 becomes a fixed 120 s interval.
        this.minSeconds = Math.max(5, this.minSeconds);
        this.maxSeconds = Math.max(this.minSeconds, this.maxSeconds);
        // intensity is kept to 0.25..2.0 and comboChance to 0..1.
        this.intensity = class_3532.method_15363(this.intensity, 0.25f, 2.0f);
        this.comboChance = class_3532.method_15363(this.comboChance, 0f, 1f);
        // An explicit null in the JSON would replace the list default. Later code calls contains
        // on these lists.
        if (this.disabledEffects == null) {
            this.disabledEffects = new ArrayList<>();
        }
        if (this.chatMessages == null) {
            this.chatMessages = new ArrayList<>();
        }
    }

    public static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("notabug.json");
    }

    /**
     * Carga desde disco; si no existe, escribe los valores por defecto y si esta
     * rota, los usa sin escribirlos.
     */
    public static NotABugConfig load() {
        Path path = path();
        // The first run writes the defaults to disk.
        if (!Files.exists(path)) {
            NotABugConfig fresh = new NotABugConfig();
            fresh.save();
            return fresh;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            // Fields absent from the file keep their declared defaults.
            NotABugConfig loaded = GSON.fromJson(reader, NotABugConfig.class);
            // Gson yields null for an empty file.
            if (loaded == null) {
                loaded = new NotABugConfig();
            }
            loaded.sanitize();
            return loaded;
        } catch (IOException | JsonSyntaxException e) {
            NotABug.LOGGER.warn("No se pudo leer {}, se usan los valores por defecto", path, e);
            return new NotABugConfig();
        }
    }

    public void save() {
        // Sanitizing first means out-of-range values are never written.
        sanitize();
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            NotABug.LOGGER.warn("No se pudo guardar {}", path, e);
        }
    }
}
