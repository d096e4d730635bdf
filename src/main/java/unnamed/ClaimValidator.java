package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The rules of the owner lease: whether a claim for a pending session is accepted, which
 * diagnostic stages may be named, and whether a worker's request belongs to its session.
 */
public final class ClaimValidator {
    /** Labels of the native stages. */
    public static final LinkedHashSet<String> knownEvents = new LinkedHashSet<>();
    /** Stages a worker may report in "complete" besides those matched by registry: the same labels. */
    public static final LinkedHashSet<String> freshEvents = knownEvents;
    /** Worker-side stages: "dart_" and a short lowercase name. */
    public static final PatternHolder registry = new PatternHolder(Pattern.compile("dart_[a-z0-9_]{1,48}"));

    static {
        for (ExportStep step : ExportStep.values()) {
            knownEvents.add(step.label());
        }
    }

    /**
     * Returns null when the claim is accepted, else the requirement it fails. A claim needs the
     * stored live lease for this scope on this boot, a deadline still ahead, no other live request,
     * and the right owner: this process when ownerRequested, no live owner otherwise.
     */
    public static String validateClaim(RequestData state, String scope, int bootCount, long elapsedRealtime,
                                       long leaseDeadlineElapsedMs, boolean ownerProcess, boolean requestActive,
                                       String requestId, boolean ownerRequested, int pid, String startTime) {
        if (bootCount < 0 || state.boot != bootCount || !state.scope.equals(scope)) {
            return "lease";
        }
        if (elapsedRealtime < 0L || elapsedRealtime >= state.expiresMs || leaseDeadlineElapsedMs <= elapsedRealtime) {
            return "expired";
        }
        if (requestActive) {
            return "request";
        }
        boolean owner = ownerProcess && state.ownerPid == pid && state.ownerStartTime.equals(startTime)
                && state.ownerBoot == bootCount;
        return (ownerRequested ? owner : !ownerProcess) ? null : "owner";
    }

    /**
     * The (room_id, session_id) a worker asks about, or null unless the arguments name this
     * worker, the pointer's room and a session id.
     */
    public static NamedPayload resolveInbound(String worker, String roomId, Map arguments) {
        if (arguments == null || roomId == null || !worker.equals(arguments.get("worker"))
                || !roomId.equals(arguments.get("room_id"))) {
            return null;
        }
        Object sessionId = arguments.get("session_id");
        return sessionId instanceof String && ((String) sessionId).length() > 0 ? new NamedPayload(roomId, sessionId) : null;
    }
}
