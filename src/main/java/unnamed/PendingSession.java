package unnamed;

/**
 * One granted request on the owner lease: valid while owner.bin still holds the same scope,
 * fingerprint, generation and request id, and elapsedRealtime is before expiresMs. The worker
 * channels know it by requestId (the "worker" argument) and report scopeFingerprint as
 * authority_scope.
 */
public final class PendingSession {
    public final String scope;
    public final int boot;
    public final long generation;
    public final String requestId;
    public final long expiresMs;
    public final String scopeFingerprint;
    public final boolean ownerRequested;

    public PendingSession(String scope, int boot, long generation, String requestId, long expiresMs,
                          String scopeFingerprint, boolean ownerRequested) {
        this.scope = scope;
        this.boot = boot;
        this.generation = generation;
        this.requestId = requestId;
        this.expiresMs = expiresMs;
        this.scopeFingerprint = scopeFingerprint;
        this.ownerRequested = ownerRequested;
    }
}
