package unnamed;

import io.flutter.plugin.common.MethodChannel;

/**
 * The main engine's answer to a "refresh" for one notification session (TaskRunnable kind 20).
 * On success the engine works on the notification and reports back with "complete". A refresh it
 * refuses or does not know ends the session, unless a newer session has taken its place.
 */
public final class RefreshCallback implements MethodChannel.Result {
    public final PendingSession session;

    public RefreshCallback(PendingSession session) {
        this.session = session;
    }

    @Override
    public void success(Object result) {
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        end();
    }

    @Override
    public void notImplemented() {
        end();
    }

    private void end() {
        if (SessionRefresher.session == session) {
            SessionRefresher.reset();
        }
    }
}
