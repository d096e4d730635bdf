package unnamed;

/**
 * The owner lease as kept in owner.bin: the lease (scope, boot, expiry, generation), the owner
 * process, the one pending request and the scope's fingerprint. Processes are named by pid and
 * /proc start time, so a reused pid never matches.
 */
public final class RequestData {
    public final String scope;
    public final int boot;
    public final long expiresMs;
    public final long generation;
    public final int ownerPid;
    public final String ownerStartTime;
    public final int ownerBoot;
    public final String requestId;
    public final int requestPid;
    public final String requestStartTime;
    public final int requestBoot;
    public final long requestExpiresMs;
    public final String scopeFingerprint;

    public RequestData(String scope, int boot, long expiresMs, long generation, int ownerPid, String ownerStartTime,
                       int ownerBoot, String requestId, int requestPid, String requestStartTime, int requestBoot,
                       long requestExpiresMs, String scopeFingerprint) {
        this.scope = scope;
        this.boot = boot;
        this.expiresMs = expiresMs;
        this.generation = generation;
        this.ownerPid = ownerPid;
        this.ownerStartTime = ownerStartTime;
        this.ownerBoot = ownerBoot;
        this.requestId = requestId;
        this.requestPid = requestPid;
        this.requestStartTime = requestStartTime;
        this.requestBoot = requestBoot;
        this.requestExpiresMs = requestExpiresMs;
        this.scopeFingerprint = scopeFingerprint;
    }

    /**
     * A copy with some fields replaced. Bit i of mask (fields in declaration order, scope is bit 0)
     * keeps field i of state and ignores the value given for it.
     */
    public static RequestData copy(RequestData state, String scope, int boot, long expiresMs, long generation, int ownerPid,
                                   String ownerStartTime, int ownerBoot, String requestId, int requestPid,
                                   String requestStartTime, int requestBoot, long requestExpiresMs,
                                   String scopeFingerprint, int mask) {
        return new RequestData((mask & 1) != 0 ? state.scope : scope, (mask & 2) != 0 ? state.boot : boot,
                (mask & 4) != 0 ? state.expiresMs : expiresMs, (mask & 8) != 0 ? state.generation : generation,
                (mask & 16) != 0 ? state.ownerPid : ownerPid, (mask & 32) != 0 ? state.ownerStartTime : ownerStartTime,
                (mask & 64) != 0 ? state.ownerBoot : ownerBoot, (mask & 128) != 0 ? state.requestId : requestId,
                (mask & 256) != 0 ? state.requestPid : requestPid,
                (mask & 512) != 0 ? state.requestStartTime : requestStartTime,
                (mask & 1024) != 0 ? state.requestBoot : requestBoot,
                (mask & 2048) != 0 ? state.requestExpiresMs : requestExpiresMs,
                (mask & 4096) != 0 ? state.scopeFingerprint : scopeFingerprint);
    }
}
