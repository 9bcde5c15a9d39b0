package com.lordetra.notabug;

/**
 * Mutaciones de estado que los efectos dejan activadas mientras duran.
 *
 * Todo parte de lo neutro: {@link #reset()} lo devuelve ahi.
 */
public final class NotABugState {
    /**
     * All state is static and global. Effects set it, and reset returns every field to its
     * declared default.
     */
    private NotABugState() {
    }

    // -- controles ---------------------------------------------------------------
    /** W y S se intercambian. */
    public static boolean swapForwardBack;
    /** A y D se intercambian. */
    public static boolean swapLeftRight;
    /** El jugador avanza solo. */
    public static boolean forceForward;
    /** Agachado forzado. */
    public static boolean forceSneak;
    /** Salto forzado. */
    public static boolean forceJump;
    /** Correr forzado. */
    public static boolean forceSprint;
    /** Saltar y agacharse se intercambian. */
    public static boolean swapJumpSneak;

    // -- raton -------------------------------------------------------------------
    /** Se multiplica al movimiento horizontal del raton. */
    public static double mouseFactorX = 1.0;
    /** Se multiplica al movimiento vertical del raton. */
    public static double mouseFactorY = 1.0;

    // -- camara (grados por tick) ------------------------------------------------
    public static float driftYaw;
    /**
     * Added to the player's yaw and pitch every tick by ChaosDirector. Both at zero means no
     * change.
     */
    public static float driftPitch;
    /** Amplitud del temblor aplicado a la camara renderizada. */
    public static float shakeAmplitude;
    /**
     * Neutral here is 1, not 0, and reset matches that.
     */
    public static float shakeSpeed = 1.0f;
    /** Alabeo de la camara, en grados. */
    public static float roll;
    public static float rollSpinSpeed;

    /** Multiplicador del FOV (1.0 = sin cambio). */
    public static float fovMultiplier = 1.0f;

    /** Vuelve todos los intercambios y desviaciones al estado neutro. */
    public static void reset() {
        // Every field must be listed here with its declared default. A field left out would stay
        // altered after stopAll.
        swapForwardBack = false;
        swapLeftRight = false;
        forceForward = false;
        forceSneak = false;
        forceJump = false;
        forceSprint = false;
        swapJumpSneak = false;

        mouseFactorX = 1.0;
        mouseFactorY = 1.0;

        driftYaw = 0f;
        driftPitch = 0f;
        shakeAmplitude = 0f;
        shakeSpeed = 1f;
        roll = 0f;
        rollSpinSpeed = 0f;

        fovMultiplier = 1.0f;
    }
}
