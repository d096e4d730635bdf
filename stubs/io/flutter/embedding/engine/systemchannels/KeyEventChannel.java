// Stand-in for the Flutter engine's KeyEventChannel (io.flutter.embedding.engine.systemchannels): how the
// framework's reply to a key event reaches the waiting handler.
package io.flutter.embedding.engine.systemchannels;

import java.util.Map;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    /** The reply is a map with "handled" (or a bare Boolean); anything else counts as not handled. */
    public static void a(EventResponseHandler handler, Object reply) {
        Object handled = reply instanceof Map ? ((Map<?, ?>) reply).get("handled") : reply;
        handler.onFrameworkResponse(Boolean.TRUE.equals(handled));
    }
}
