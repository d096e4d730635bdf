package unnamed;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

/**
 * The main engine's notification session (TaskRunnable kind 20 starts it): the worker channel
 * NotificationPlugin serves, the one pending session with its pointer, and the latest notification
 * that arrived meanwhile. Used on the main thread only.
 */
public class SessionRefresher extends PluginChannel {
    public static Context context;
    public static MethodChannel channel;
    public static PendingSession session;
    public static String pointer;
    /** (application context, pointer JSON) of the notification to start after this one. */
    public static NamedPayload pendingArgs;
    /** Ends the session when its 95 s are up. */
    public static final Runnable refreshTask = SessionRefresher::reset;

    public static boolean isReady() {
        return messenger != null && channel != null && context != null;
    }

    /**
     * Ends the current session, releasing its request in owner.bin, and starts the notification
     * that waited for it, if any.
     */
    public static void reset() {
        PendingSession ended = session;
        mainHandler.removeCallbacks(refreshTask);
        session = null;
        pointer = null;
        if (ended != null && context != null) {
            try {
                NotificationAccessGate.INSTANCE.clearPendingLocked(context, ended);
            } catch (Exception ignored) {
                // A request left behind expires with its session.
            }
        }
        NamedPayload next = pendingArgs;
        pendingArgs = null;
        if (next != null && isReady()) {
            mainHandler.post(new TaskRunnable(20, next.first, next.second));
        }
    }
}
