package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * The main engine's worker channel (MultiTypeHandler kind 29) side of SessionRefresher's session:
 * whether it still holds, and its "complete".
 */
public final class CallBridge extends SessionRefresher {
    /** The session is unexpired and still valid in owner.bin; a failing check counts as not. */
    public static boolean isActive() {
        PendingSession current = session;
        if (!isReady() || current == null || SystemClock.elapsedRealtime() >= current.expiresMs) {
            return false;
        }
        try {
            return NotificationAccessGate.INSTANCE.hasValidOwnership(context, current);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * As MatrixNotificationBackgroundService.finishJob: an allowed completion renews the lease and
     * shows (or, with a closed call key, cancels) the notification under the same checks; then
     * the session ends.
     */
    public static void recordCompletion(boolean allowed, Long callExpiresMs, String callKey, String callClosedKey) {
        PendingSession current = session;
        String json = pointer;
        if (current == null) {
            return;
        }
        if (allowed && isActive() && json != null) {
            try {
                JSONObject event = new JSONObject(json);
                if (event.getString("scope").equals(current.scope)
                        && (callExpiresMs == null || MatrixNotifier.isSha256Hex(callKey))
                        && (callClosedKey == null || (MatrixNotifier.isSha256Hex(callClosedKey) && callExpiresMs == null))) {
                    NotificationAccessGate.INSTANCE.tryRenew(context, current,
                            new BarcodeScanTask(callClosedKey, context, event, callExpiresMs, callKey));
                }
            } catch (Exception ignored) {
            }
        }
        reset();
    }
}
