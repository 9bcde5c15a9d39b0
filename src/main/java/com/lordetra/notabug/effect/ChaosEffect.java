package com.lordetra.notabug.effect;

/**
 * Un susto, una broma o una rareza puntual.
 *
 * <p>Ciclo de vida: {@link #start}, luego {@link #tick} durante
 * {@link #durationTicks} y al final {@link #stop}.
 */
public abstract class ChaosEffect {
    private final String id;
    private final Flavor flavor;
    private final int weight;

    protected ChaosEffect(String id, Flavor flavor, int weight) {
        // The id is typed as a single-word command argument, so it must contain no spaces.
        this.id = id;
        this.flavor = flavor;
        this.weight = weight;
    }

    public final String id() {
        return id;
    }

    public final Flavor flavor() {
        return flavor;
    }

    /** Peso base al sortear el efecto. */
    public final int weight() {
        return weight;
    }

    /** Ticks que dura. 0 = instantanea. */
    public int durationTicks(NotABugContext ctx) {
        return 0;
    }

    /** Si ahora mismo tiene sentido lanzarlo. */
    public boolean canRun(NotABugContext ctx) {
        return true;
    }

    public void start(NotABugContext ctx, int totalTicks) {}

    public void tick(NotABugContext ctx, int ticksElapsed, int totalTicks) {}

    /**
     * Camera effects use this to put the shared state they changed back to neutral.
     */
    public void stop(NotABugContext ctx) {}
}
