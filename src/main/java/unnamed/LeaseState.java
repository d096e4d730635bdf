package unnamed;

/**
 * A live lease as acquireLeaseLocked reports it.
 */
public final class LeaseState {
    public LeaseState(long expiresMs, long generation, int boot, String scope) {
    }
}
