package unnamed;

/**
 * The one screen-sharing session (PluginHolder.config). A start waits for PrivateScreenCaptureService
 * to run in the foreground, which answers it true; stop answers a waiting start false. All of it runs
 * on the main thread.
 */
public final class ScreenCaptureState {
    /** Starts the service for a session id. */
    public final ErrorReporter3 startService;
    public final Action stopService;
    /** Tells Dart that a running session ended. */
    public final ErrorReporter3 notifyStopped;
    public String sessionId;
    /** Bit 1 adds the camera and bit 2 the microphone to the service's type. */
    public int captureFlags;
    public boolean awaitingStart;
    public boolean active;
    public PendingReply pendingReply;

    public ScreenCaptureState(ErrorReporter3 startService, Action stopService, ErrorReporter3 notifyStopped) {
        this.startService = startService;
        this.stopService = stopService;
        this.notifyStopped = notifyStopped;
    }

    /** False when the id is missing or another session is held; otherwise reply is answered later. */
    public final boolean start(String sessionId, int captureFlags, PendingReply reply) {
        if (sessionId == null || this.sessionId != null) {
            return false;
        }
        this.sessionId = sessionId;
        this.captureFlags = captureFlags;
        this.awaitingStart = true;
        this.active = false;
        this.pendingReply = reply;
        try {
            this.startService.invoke(sessionId);
        } catch (RuntimeException e) {
            stop(sessionId);
        }
        return true;
    }

    /**
     * Ends the named session, if it is the current one: a waiting start is answered false, and a
     * running one stops the service and tells Dart "stopped".
     */
    public final void stop(String sessionId) {
        if (this.sessionId == null || !this.sessionId.equals(sessionId)) {
            return;
        }
        boolean wasActive = this.active;
        this.sessionId = null;
        this.captureFlags = 0;
        this.awaitingStart = false;
        this.active = false;
        PendingReply reply = this.pendingReply;
        this.pendingReply = null;
        if (reply != null) {
            reply.complete(Boolean.FALSE);
        }
        if (wasActive) {
            this.stopService.invoke();
            this.notifyStopped.invoke(sessionId);
        }
    }
}
