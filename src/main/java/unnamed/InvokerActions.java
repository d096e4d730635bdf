package unnamed;

import android.content.Context;

/**
 * SwitchInvoker's two lock actions on a snapshot: primary applies it (setNotificationAccess),
 * secondary expires the hint it names (expireMatrixNotificationHint).
 */
public final class InvokerActions {
    public static Object primary(Context context, NotRetryable target, ErrorReporter3 save, RequestData state) {
        return NotificationAccessGate.updateFromSnapshotEntry(target.snapshot, context, state, save);
    }

    public static Object secondary(Context context, NotRetryable target, ErrorReporter3 save, RequestData state) {
        return NotificationAccessGate.getGenerationEntry(target.snapshot, context, state, save);
    }
}
