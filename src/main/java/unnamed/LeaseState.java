package unnamed;

/**
 * A live lease as acquireLeaseLocked reports it.
 */
public final class LeaseState {
    public final long expiresMs;
    public final long generation;
    public final int boot;
    public final String scope;

    public LeaseState(long expiresMs, long generation, int boot, String scope) {
        this.expiresMs = expiresMs;
        this.generation = generation;
        this.boot = boot;
        this.scope = scope;
    }
}
